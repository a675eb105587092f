/*
 * An IR node owning an ordered list of instructions and nested structures. accept and toString
 * both walk that list in insertion order, so a nested structure's lines print in its place.
 */
package ir.structures;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ir.components.IRComponent;
import ir.utils.ByteVect;

public abstract class IRStruct extends IRComponent {
    private final IRStructType structType;
    private final List<IRComponent> children = new ArrayList<>();

    public IRStruct(ByteVect id, IRStruct parent, IRStructType structType) {
        super(id, parent);
        this.structType = structType;
    }

    public IRStructType getStructType() {
        return structType;
    }

    public void addChild(IRComponent child) {
        // The former last child links to the new one: adding A, B, C sets A's next to B and B's to
        // C, and leaves C's null.
        if (!children.isEmpty()) children.get(children.size() - 1).setNext(child);
        children.add(child);
    }

    @Override
    public void accept(IIRStructVisitor visitor) {
        for (final IRComponent child : children) child.accept(visitor);
    }

    // The listing of every instruction inside, one a line.
    @Override
    public String toString() {
        return children.stream().map(Object::toString).collect(Collectors.joining("\n"));
    }
}
