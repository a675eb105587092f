/*
 * A structure typed FUNCTION that adds nothing to IRStruct.
 */
package ir.structures;

import ir.utils.ByteVect;

public class IRFunction extends IRStruct {
    public IRFunction(ByteVect id, IRStruct parent) {
        super(id, parent, IRStructType.FUNCTION);
    }
}
