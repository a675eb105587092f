package ir.instructions;

import ir.components.IRComponent;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public abstract class Instruction extends IRComponent {
    private final Opcode opcode;

    public Instruction(ByteVect id, Opcode opcode, IRStruct parent) {
        super(id, parent);
        this.opcode = opcode;
    }

    // The id and the opcode; subclasses append their operands.
    @Override
    public String toString() {
        // ByteVect prints as an unsigned decimal, so this reads like "4 ADD".
        return getId() + " " + opcode;
    }
}
