/*
 * A conditional jump printed with its target id, e.g. '4 COND_JMP 7'; accept calls
 * visitCondJmpInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class CondJmpInstr extends JmpInstr {
    public CondJmpInstr(ByteVect id, Opcode opcode, IRStruct parent, ByteVect targetId) {
        super(id, opcode, parent, targetId);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitCondJmpInstr(this);
    }
}
