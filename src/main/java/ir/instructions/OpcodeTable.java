/*
 * Maps an enum constant to an opcode. The seven node types that load or store a named value have
 * fixed opcodes, such as VAR_ID to LOAD_VAR. Every other key goes to Opcode.valueOf of its name,
 * which throws IllegalArgumentException when no opcode bears it.
 */
package ir.instructions;

import ast.ASTNodeType;

public class OpcodeTable {
    public Opcode getOpcode(Enum<?> key) {
        if (key instanceof ASTNodeType nodeType) {
            switch (nodeType) {
                case VAR_ID: return Opcode.LOAD_VAR;
                case CONST_ID: return Opcode.LOAD_CONST;
                case PARAM: return Opcode.LOAD_PARAM;
                case DTYPE: return Opcode.LOAD_DTYPE;
                case LITERAL: return Opcode.LOAD_LITERAL;
                case VAR_DEF: return Opcode.STORE_VAR;
                case CONST_DEF: return Opcode.STORE_CONST;
                default: break;
            }
        }
        // operator token types and instruction types share their opcode's name
        return Opcode.valueOf(key.name());
    }
}
