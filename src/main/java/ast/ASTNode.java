/*
 * A syntax tree node made of a kind, an optional token and an ordered list of children, with
 * double dispatch to a visitor. accept calls the one visitor method matching the kind and returns
 * its result. A visit can therefore hand back a different node to take this one's place, which is
 * how ASTPass rewrites children.
 */
package ast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toks.Tok;

public class ASTNode {
    private final ASTNodeType nodeType;
    private final Tok tok;
    private final List<ASTNode> children;

    public ASTNode(ASTNodeType nodeType, Tok tok, ASTNode... children) {
        this.nodeType = nodeType;
        this.tok = tok;
        // A fresh ArrayList rather than the varargs array itself, so passes can set children in
        // place without touching the caller's array.
        this.children = new ArrayList<>(Arrays.asList(children));
    }

    public ASTNodeType getNodeType() {
        return nodeType;
    }

    public Tok getTok() {
        return tok;
    }

    public List<ASTNode> getChildren() {
        return children;
    }

    public ASTNode accept(IASTVisitor visitor) {
        // No default branch: a switch expression over an enum compiles only when every constant is
        // covered, so adding a node type forces a case here.
        return switch (nodeType) {
            case VAR_ID -> visitor.visitVarId(this);
            case CONST_ID -> visitor.visitConstId(this);
            case PARAM -> visitor.visitParam(this);
            case DTYPE -> visitor.visitDtype(this);
            case LITERAL -> visitor.visitLiteral(this);
            case VAR_DECL -> visitor.visitVarDecl(this);
            case CONST_DECL -> visitor.visitConstDecl(this);
            case PARAM_DECL -> visitor.visitParamDecl(this);
            case VAR_DEF -> visitor.visitVarDef(this);
            case CONST_DEF -> visitor.visitConstDef(this);
            case UN_OP -> visitor.visitUnOp(this);
            case BIN_OP -> visitor.visitBinOp(this);
            case FUN_CALL -> visitor.visitFunCall(this);
            case FUN_DEF -> visitor.visitFunDef(this);
            case RET -> visitor.visitRet(this);
            case BREAK -> visitor.visitBreak(this);
            case CONT -> visitor.visitCont(this);
            case SCOPE -> visitor.visitScope(this);
            case IF_ELSE -> visitor.visitIfElse(this);
            case IF -> visitor.visitIf(this);
            case WHILE -> visitor.visitWhile(this);
        };
    }
}
