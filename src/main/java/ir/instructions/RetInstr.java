/*
 * An operand-less return printed e.g. '6 RET' after a function body; accept calls visitRetInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class RetInstr extends Instruction {
    public RetInstr(ByteVect id, Opcode opcode, IRStruct parent) {
        super(id, opcode, parent);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitRetInstr(this);
    }
}
