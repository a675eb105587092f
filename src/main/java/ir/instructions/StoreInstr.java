/*
 * A store printed with name and ref, e.g. '2 STORE_VAR a 1', which in the listing follows the load
 * of the stored value; accept calls visitStoreInstr.
 */
package ir.instructions;

import ir.structures.IIRStructVisitor;
import ir.structures.IRStruct;
import ir.utils.ByteVect;

public class StoreInstr extends RefInstr {
    public StoreInstr(ByteVect id, Opcode opcode, IRStruct parent, String name, ByteVect ref) {
        super(id, opcode, parent, name, ref);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        visitor.visitStoreInstr(this);
    }
}
