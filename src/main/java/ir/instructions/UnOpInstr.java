/*
 * An operand-less unary operator printed e.g. '2 NEG' just after its operand's load; accept calls
 * visitUnOpInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class UnOpInstr extends Instruction {
    public UnOpInstr(ByteVect id, Opcode opcode, IRStruct parent) {
        super(id, opcode, parent);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitUnOpInstr(this);
    }
}
