/*
 * A jump out of an if-else branch, printed with its target, e.g. '6 IF_ELSE_BREAK 19' pointing
 * past the whole chain; accept calls visitIfElseBreakInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class IfElseBreakInstr extends JmpInstr {
    public IfElseBreakInstr(ByteVect id, Opcode opcode, IRStruct parent, ByteVect targetId) {
        super(id, opcode, parent, targetId);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitIfElseBreakInstr(this);
    }
}
