/*
 * The visitor side of ASTNode.accept: one method per node kind, each given the node and returning
 * the node that should stand in its place. ASTPass gives the composite kinds a default that walks
 * their children and leaves the remaining kinds to concrete passes.
 */
package ast;

public interface IASTVisitor {
    ASTNode visitVarId(ASTNode node);

    ASTNode visitConstId(ASTNode node);

    ASTNode visitParam(ASTNode node);

    ASTNode visitDtype(ASTNode node);

    ASTNode visitLiteral(ASTNode node);

    ASTNode visitVarDecl(ASTNode node);

    ASTNode visitConstDecl(ASTNode node);

    ASTNode visitParamDecl(ASTNode node);

    ASTNode visitVarDef(ASTNode node);

    ASTNode visitConstDef(ASTNode node);

    ASTNode visitUnOp(ASTNode node);

    ASTNode visitBinOp(ASTNode node);

    ASTNode visitFunCall(ASTNode node);

    ASTNode visitFunDef(ASTNode node);

    ASTNode visitRet(ASTNode node);

    ASTNode visitBreak(ASTNode node);

    ASTNode visitCont(ASTNode node);

    ASTNode visitScope(ASTNode node);

    ASTNode visitIfElse(ASTNode node);

    ASTNode visitIf(ASTNode node);

    ASTNode visitWhile(ASTNode node);
}
