/*
 * A WHILE node: condition then body scope, no token.
 */
package ast;

public class WhileASTNode extends CondASTNode {
    public WhileASTNode(ASTNode cond, ScopeASTNode body) {
        super(ASTNodeType.WHILE, cond, body);
    }
}
