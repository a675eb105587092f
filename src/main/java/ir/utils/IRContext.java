/*
 * Bundles the opcode, type and literal tables so one instance serves all of a pass's lookups. A
 * fresh one knows only the four built-in types and no literals.
 */
package ir.utils;

import ir.instructions.OpcodeTable;
import ir.literal_refs.LiteralRefTable;
import ir.type_refs.TypeRefTable;

public class IRContext {
    private final OpcodeTable opcodeTable = new OpcodeTable();
    private final TypeRefTable typeRefTable = new TypeRefTable();
    private final LiteralRefTable literalRefTable = new LiteralRefTable();

    public OpcodeTable getOpcodeTable() {
        return opcodeTable;
    }

    public TypeRefTable getTypeRefTable() {
        return typeRefTable;
    }

    public LiteralRefTable getLiteralRefTable() {
        return literalRefTable;
    }
}
