/*
 * An IF node: condition then body scope, no token.
 */
package ast;

public class IfASTNode extends CondASTNode {
    public IfASTNode(ASTNode cond, ScopeASTNode body) {
        super(ASTNodeType.IF, cond, body);
    }
}
