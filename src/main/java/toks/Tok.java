/*
 * An immutable token: a kind and its text, from which nodes take names and literal values.
 */
package toks;

public class Tok {
    private final TokType type;
    private final String val;

    public Tok(TokType type, String val) {
        this.type = type;
        this.val = val;
    }

    public TokType getType() {
        return type;
    }

    public String getVal() {
        return val;
    }
}
