/*
 * A node with exactly two children, left then right in the child list; getLeft reads index 0.
 */
package ast;

import toks.Tok;

public class BinASTNode extends ASTNode {
    public BinASTNode(ASTNodeType nodeType, Tok tok, ASTNode left, ASTNode right) {
        super(nodeType, tok, left, right);
    }

    public ASTNode getLeft() {
        return getChildren().get(0);
    }
}
