/*
 * Base of every IR element, whether instruction or structure: it has an id, a fixed parent, and a
 * next-sibling link. IRStruct.addChild sets that link as it appends, so siblings can be walked
 * without the parent's list.
 */
package ir.components;

import ir.structures.IIRStructVisitor;
import ir.utils.ByteVect;

public abstract class IRComponent {
    private final ByteVect id;
    private final IRComponent parent;
    private IRComponent next;

    public IRComponent(ByteVect id, IRComponent parent) {
        this.id = id;
        this.parent = parent;
    }

    public ByteVect getId() {
        return id;
    }

    public IRComponent getParent() {
        return parent;
    }

    // The next sibling in the parent, null for the last child.
    public IRComponent getNext() {
        return next;
    }

    public void setNext(IRComponent next) {
        this.next = next;
    }

    public abstract void accept(IIRStructVisitor visitor);
}
