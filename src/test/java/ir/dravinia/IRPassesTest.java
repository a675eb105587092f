/*
 * Lowers hand-built syntax trees through IRStructBuilder, then JmpTargetResolver, and compares the
 * module's whole listing. Each test gets a fresh IRContext, so it starts with an empty literal
 * table. Expected listings are written on one line, with '; ' standing for each line break.
 */
package ir.dravinia;

import static ast.ASTNodeType.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ast.ASTNode;
import ast.ASTNodeType;
import ast.BinASTNode;
import ast.IfASTNode;
import ast.ScopeASTNode;
import ast.WhileASTNode;

import ir.structures.IRModule;
import ir.utils.IRContext;

import toks.Tok;
import toks.TokType;

// Each test lowers a small program as the README's example does and checks the listing.
public class IRPassesTest {

    private static ASTNode node(ASTNodeType type, String name, ASTNode... children) {
        return new ASTNode(type, name == null ? null : new Tok(TokType.ID, name), children);
    }

    private static ASTNode lit(String val) {
        return new ASTNode(LITERAL, new Tok(TokType.LITERAL, val));
    }

    private static ASTNode x() {
        return node(VAR_ID, "x");
    }

    private static ASTNode defX() {
        return new BinASTNode(VAR_DEF, null, node(VAR_DECL, "x"), lit("0"));
    }

    private static void assertListing(String listing, ASTNode... statements) {
        final IRModule module = new IRStructBuilder().runPass(new ScopeASTNode(statements), new IRContext());
        new JmpTargetResolver().runPass(module);
        // IRStruct.toString joins with newlines and adds none at the end, so '1 A; 2 EXIT' becomes
        // exactly two lines.
        assertEquals(listing.replace("; ", "\n"), module.toString());
    }

    // var a = 1; const b = 1; { var a = b; a; } a; float
    @Test
    public void declarationsAndLoads() {
        // The literal 1 keeps ref 1 both times it is loaded. a is 1 and b is 2, while the inner a
        // gets 3 and its load uses it. The load after the scope sees the outer a again, and float
        // is type ref 2.
        assertListing("1 LOAD_LITERAL 1 1; 2 STORE_VAR a 1; 3 LOAD_LITERAL 1 1; 4 STORE_CONST b 2; "
                + "5 LOAD_CONST b 2; 6 STORE_VAR a 3; 7 LOAD_VAR a 3; 8 LOAD_VAR a 1; 9 LOAD_DTYPE float 2; 10 EXIT",
                new BinASTNode(VAR_DEF, null, node(VAR_DECL, "a"), lit("1")),
                new BinASTNode(CONST_DEF, null, node(CONST_DECL, "b"), lit("1")),
                new ScopeASTNode(new BinASTNode(VAR_DEF, null, node(VAR_DECL, "a"), node(CONST_ID, "b")),
                        node(VAR_ID, "a")),
                node(VAR_ID, "a"), node(DTYPE, "float"));
    }

    // -2 + 3
    @Test
    public void operators() {
        final ASTNode neg = new ASTNode(UN_OP, new Tok(TokType.NEG, "-"), lit("2"));
        // Operands come before their operator: NEG follows the load of 2, and ADD follows both
        // operands. The literals take refs 1 and 2 in order of first use.
        assertListing("1 LOAD_LITERAL 2 1; 2 NEG; 3 LOAD_LITERAL 3 2; 4 ADD; 5 EXIT",
                new BinASTNode(BIN_OP, new Tok(TokType.ADD, "+"), neg, lit("3")));
    }

    // var x = 0; fun f(n) { ret f(n); } f(x);
    @Test
    public void functions() {
        final ASTNode body = new ScopeASTNode(node(RET, null, node(FUN_CALL, "f", node(PARAM, "n"))));
        // The body follows MAKE_FUN f. With x as 1, n is 2 and f is 3, and the recursive call in
        // the body already uses 3.
        assertListing("1 LOAD_LITERAL 0 1; 2 STORE_VAR x 1; 3 MAKE_FUN f; 4 LOAD_PARAM n 2; 5 CALL f 3; 6 RET; "
                + "7 LOAD_VAR x 1; 8 CALL f 3; 9 EXIT",
                defX(), node(FUN_DEF, "f", node(PARAM_DECL, "n"), body), node(FUN_CALL, "f", x()));
    }

    // var x = 0; if (x) { x; } else if (x) { x; } else { while (x) { if (x) { break; } continue; } } x;
    @Test
    public void controlFlow() {
        final ASTNode innerIf = node(IF_ELSE, null, new IfASTNode(x(), new ScopeASTNode(node(BREAK, null))));
        final ASTNode loop = new WhileASTNode(x(), new ScopeASTNode(innerIf, node(CONT, null)));
        final ASTNode chain = node(IF_ELSE, null, new IfASTNode(x(), new ScopeASTNode(x())),
                new IfASTNode(x(), new ScopeASTNode(x())), new ScopeASTNode(loop));
        // Each if's COND_JMP goes to the next branch's first instruction (4 to 7, 8 to 11), and
        // each if body ends with IF_ELSE_BREAK 19, just past the chain. In the loop, COND_JMP 19
        // exits and the inner if skips to 17. break becomes LOOP_BREAK 19, continue becomes
        // UNCOND_JMP 11 back to the condition load, and 18 is the loop's own jump back.
        assertListing("1 LOAD_LITERAL 0 1; 2 STORE_VAR x 1; 3 LOAD_VAR x 1; 4 COND_JMP 7; 5 LOAD_VAR x 1; "
                + "6 IF_ELSE_BREAK 19; 7 LOAD_VAR x 1; 8 COND_JMP 11; 9 LOAD_VAR x 1; 10 IF_ELSE_BREAK 19; "
                + "11 LOAD_VAR x 1; 12 COND_JMP 19; 13 LOAD_VAR x 1; 14 COND_JMP 17; 15 LOOP_BREAK 19; "
                + "16 IF_ELSE_BREAK 17; 17 UNCOND_JMP 11; 18 UNCOND_JMP 11; 19 LOAD_VAR x 1; 20 EXIT",
                defX(), chain, x());
    }
}
