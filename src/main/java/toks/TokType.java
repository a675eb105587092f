/*
 * Token kinds; OpcodeTable maps the operator kinds to opcodes of the same name.
 */
package toks;

public enum TokType {
    ID, LITERAL,
    ADD, SUB, MUL, DIV, MOD, EQ, NEQ, LT, LTE, GT, GTE, AND, OR, NOT, NEG
}
