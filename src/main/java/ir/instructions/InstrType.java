/*
 * Instruction kinds; OpcodeTable turns each into the Opcode of the same name.
 */
package ir.instructions;

public enum InstrType {
    CALL, MAKE_FUN, RET, EXIT, COND_JMP, UNCOND_JMP, LOOP_BREAK, IF_ELSE_BREAK
}
