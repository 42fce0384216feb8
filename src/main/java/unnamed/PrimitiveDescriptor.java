/*
 * Answers the SerialDescriptor queries from the two constructor values: name and kind come back as
 * given, element lookups throw, nullability is false and annotations are empty.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

/** Serial descriptor of a primitive type: a name and a kind, no elements. */
public final class PrimitiveDescriptor implements SerialDescriptor {
    public final String serialName;
    public final DescriptorKind kind;

    public PrimitiveDescriptor(String serialName, DescriptorKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public DescriptorKind getKind() {
        return kind;
    }

    @Override
    public String getElementName(int index) {
        // Any index, even 0, throws, because a primitive has no elements; the message names this
        // descriptor.
        throw new IndexOutOfBoundsException("Primitive descriptor " + serialName + " has no elements");
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public List<Annotation> getAnnotations() {
        // The shared immutable empty list, so callers cannot add annotations to it.
        return Collections.emptyList();
    }
}
