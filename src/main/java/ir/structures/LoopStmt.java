/*
 * A structure typed LOOP that adds nothing to IRStruct.
 */
package ir.structures;

import ir.utils.ByteVect;

public class LoopStmt extends IRStruct {
    public LoopStmt(ByteVect id, IRStruct parent) {
        super(id, parent, IRStructType.LOOP);
    }
}
