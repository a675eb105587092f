/*
 * Maps a data type name to a three-byte ref; names that are not registered give null.
 */
package ir.type_refs;

import java.util.HashMap;
import java.util.Map;

import ir.utils.ByteVect;

public class TypeRefTable {
    private final Map<String, ByteVect> typeRefs = new HashMap<>();

    // The built-in data types take the refs 1 to 4.
    public TypeRefTable() {
        ByteVect typeRef = new ByteVect(3, (byte) 0);
        for (final String dtype : new String[] {"int", "float", "bool", "str"}) {
            // Adding before the put skips 0, so int gets 1 and float gets 2, as in '9 LOAD_DTYPE
            // float 2'.
            typeRef = typeRef.add((byte) 1);
            typeRefs.put(dtype, typeRef);
        }
    }

    public ByteVect getTypeRef(String dtype) {
        return typeRefs.get(dtype);
    }
}
