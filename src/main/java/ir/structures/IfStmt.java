/*
 * A structure typed IF that adds nothing to IRStruct.
 */
package ir.structures;

import ir.utils.ByteVect;

public class IfStmt extends IRStruct {
    public IfStmt(ByteVect id, IRStruct parent) {
        super(id, parent, IRStructType.IF);
    }
}
