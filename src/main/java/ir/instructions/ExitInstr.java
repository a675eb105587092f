/*
 * An operand-less instruction printed as id and opcode, e.g. '10 EXIT' at the end of a module's
 * listing; accept calls visitExitInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class ExitInstr extends Instruction {
    public ExitInstr(ByteVect id, Opcode opcode, IRStruct parent) {
        super(id, opcode, parent);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitExitInstr(this);
    }
}
