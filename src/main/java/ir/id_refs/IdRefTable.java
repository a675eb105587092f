package ir.id_refs;

import java.util.HashMap;
import java.util.Map;

import ir.utils.ByteVect;

public class IdRefTable {
    private final IdRefTable parent;
    private final Map<String, ByteVect> idRefs = new HashMap<>();

    public IdRefTable(IdRefTable parent) {
        this.parent = parent;
    }

    public void registerIdRef(String id, ByteVect idRef) {
        // Registering the same id again in this table replaces the first ref; an entry here
        // shadows one in an outer table.
        idRefs.put(id, idRef);
    }

    // Looks the id up here, then in the enclosing tables; null when none holds it.
    public ByteVect getClosureIdRef(String id) {
        final ByteVect idRef = idRefs.get(id);
        return idRef != null || parent == null ? idRef : parent.getClosureIdRef(id);
    }
}
