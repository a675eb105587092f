/*
 * Maps literal text to its ref: looking up unregistered text returns null, and registering the
 * same text again replaces the old ref.
 */
package ir.literal_refs;

import java.util.HashMap;
import java.util.Map;

import ir.utils.ByteVect;

public class LiteralRefTable {
    private final Map<String, ByteVect> literalRefs = new HashMap<>();

    public ByteVect getLiteralRef(String literal) {
        return literalRefs.get(literal);
    }

    public void registerLiteralRef(String literal, ByteVect literalRef) {
        literalRefs.put(literal, literalRef);
    }
}
