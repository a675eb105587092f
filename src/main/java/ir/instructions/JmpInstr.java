/*
 * Base for jumps: the target can be replaced after construction through setTargetId, and toString
 * appends it after the id and opcode, e.g. '17 UNCOND_JMP 11'.
 */
package ir.instructions;

import ir.structures.IRStruct;
import ir.utils.ByteVect;

public abstract class JmpInstr extends Instruction {
    private ByteVect targetId;

    public JmpInstr(ByteVect id, Opcode opcode, IRStruct parent, ByteVect targetId) {
        super(id, opcode, parent);
        this.targetId = targetId;
    }

    public void setTargetId(ByteVect targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return super.toString() + " " + targetId;
    }
}
