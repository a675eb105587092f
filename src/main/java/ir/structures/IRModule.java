/*
 * The structure typed MODULE at the root; its toString is the full listing.
 */
package ir.structures;

import ir.utils.ByteVect;

public class IRModule extends IRStruct {
    public IRModule(ByteVect id, IRStruct parent) {
        super(id, parent, IRStructType.MODULE);
    }
}
