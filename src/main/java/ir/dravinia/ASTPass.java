/*
 * Base for passes over the syntax tree, giving the composite node kinds a default that visits
 * every child and keeps the node itself. Each child is replaced by whatever its own visit returns,
 * so a subclass can rewrite a subtree just by returning another node. The kinds not handled here
 * stay abstract, so every concrete pass must supply them.
 */
package ir.dravinia;

import java.util.List;

import ast.ASTNode;
import ast.IASTVisitor;

import ir.utils.IRContext;

public abstract class ASTPass implements IASTVisitor {

    protected IRContext context;

    // Visits the children in order, putting what each visit returns in its place.
    private ASTNode visitChildren(ASTNode node) {
        final List<ASTNode> children = node.getChildren();
        // Replaces by index with set, so the list never changes size during the walk and a
        // rewritten child is stored where the old one was.
        for (int i = 0; i < children.size(); i++) children.set(i, children.get(i).accept(this));
        return node;
    }

    @Override
    public ASTNode visitVarDef(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitConstDef(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitUnOp(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitBinOp(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitFunCall(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitFunDef(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitRet(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitScope(ASTNode node) {
        return visitChildren(node);
    }

    @Override
    public ASTNode visitIfElse(ASTNode node) {
        return visitChildren(node);
    }
}
