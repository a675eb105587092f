package ast;

// The shared shape of if and while nodes: a condition, then a body scope.
abstract class CondASTNode extends ASTNode {
    CondASTNode(ASTNodeType nodeType, ASTNode cond, ScopeASTNode body) {
        // These nodes carry no token; the setters replace children in place, keeping cond at 0 and
        // body at 1.
        super(nodeType, null, cond, body);
    }

    public ASTNode getCondNode() {
        return getChildren().get(0);
    }

    public void setCondNode(ASTNode cond) {
        getChildren().set(0, cond);
    }

    public ASTNode getBodyNode() {
        return getChildren().get(1);
    }

    public void setBodyNode(ScopeASTNode body) {
        getChildren().set(1, body);
    }
}
