/*
 * Builds the syntax tree of a small program by hand, lowers it to an IR module and prints the
 * listing. The helpers wrap names in ID tokens, literal text in LITERAL tokens and operators in
 * tokens whose text is the operator's enum name. All three statements go into one root scope,
 * which IRStructBuilder lowers with a fresh IRContext. The returned module then goes through
 * JmpTargetResolver before printing, the same order the tests use.
 */
import static ast.ASTNodeType.*;

import ast.ASTNode;
import ast.ASTNodeType;
import ast.BinASTNode;
import ast.IfASTNode;
import ast.ScopeASTNode;
import ast.WhileASTNode;

import ir.dravinia.IRStructBuilder;
import ir.dravinia.JmpTargetResolver;
import ir.structures.IRModule;
import ir.utils.IRContext;

import toks.Tok;
import toks.TokType;

// Lowers fun sq(n): int { ret n * n; } var x = sq(2); while (x < 10) { if (x == 4) { break; } else { continue; } }
// and prints the listing.
public class Example {

    // A node whose token holds a name, or none.
    private static ASTNode node(ASTNodeType type, String name, ASTNode... children) {
        return new ASTNode(type, name == null ? null : new Tok(TokType.ID, name), children);
    }

    private static ASTNode lit(String val) {
        return new ASTNode(LITERAL, new Tok(TokType.LITERAL, val));
    }

    private static ASTNode binOp(TokType op, ASTNode left, ASTNode right) {
        return new BinASTNode(BIN_OP, new Tok(op, op.name()), left, right);
    }

    public static void main(String[] args) {
        final ASTNode sq = node(FUN_DEF, "sq", node(PARAM_DECL, "n"), node(DTYPE, "int"),
                new ScopeASTNode(node(RET, null, binOp(TokType.MUL, node(PARAM, "n"), node(PARAM, "n")))));
        // A VAR_DEF has two children, the declared name first and then the value, here the call
        // sq(2).
        final ASTNode x = new BinASTNode(VAR_DEF, null, node(VAR_DECL, "x"), node(FUN_CALL, "sq", lit("2")));
        final ASTNode ifElse = node(IF_ELSE, null,
                new IfASTNode(binOp(TokType.EQ, node(VAR_ID, "x"), lit("4")), new ScopeASTNode(node(BREAK, null))),
                new ScopeASTNode(node(CONT, null)));
        final ASTNode loop = new WhileASTNode(binOp(TokType.LT, node(VAR_ID, "x"), lit("10")), new ScopeASTNode(ifElse));

        final IRModule module = new IRStructBuilder().runPass(new ScopeASTNode(sq, x, loop), new IRContext());
        new JmpTargetResolver().runPass(module);
        System.out.println(module);
    }
}
