/*
 * A tokenless SCOPE node whose children are its statements in order.
 */
package ast;

public class ScopeASTNode extends ASTNode {
    public ScopeASTNode(ASTNode... children) {
        super(ASTNodeType.SCOPE, null, children);
    }
}
