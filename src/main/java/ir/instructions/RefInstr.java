package ir.instructions;

import ir.structures.IRStruct;
import ir.utils.ByteVect;

// An instruction whose operand is a name and the ref it stands for.
public abstract class RefInstr extends Instruction {
    private final String name;
    private final ByteVect ref;

    public RefInstr(ByteVect id, Opcode opcode, IRStruct parent, String name, ByteVect ref) {
        super(id, opcode, parent);
        this.name = name;
        this.ref = ref;
    }

    @Override
    public String toString() {
        // Prints as id, opcode, name and ref, e.g. "2 STORE_VAR a 1".
        return super.toString() + " " + name + " " + ref;
    }
}
