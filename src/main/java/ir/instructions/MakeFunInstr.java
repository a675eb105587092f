/*
 * Opens a function definition: only the function's name follows the opcode, e.g. '3 MAKE_FUN f',
 * and the body's instructions come after it in the listing; accept calls visitMakeFunInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class MakeFunInstr extends Instruction {
    private final String funName;

    public MakeFunInstr(ByteVect id, Opcode opcode, IRStruct parent, String funName) {
        super(id, opcode, parent);
        this.funName = funName;
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitMakeFunInstr(this);
    }

    @Override
    public String toString() {
        return super.toString() + " " + funName;
    }
}
