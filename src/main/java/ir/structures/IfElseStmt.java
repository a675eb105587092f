/*
 * A structure typed IF_ELSE that adds nothing to IRStruct.
 */
package ir.structures;

import ir.utils.ByteVect;

public class IfElseStmt extends IRStruct {
    public IfElseStmt(ByteVect id, IRStruct parent) {
        super(id, parent, IRStructType.IF_ELSE);
    }
}
