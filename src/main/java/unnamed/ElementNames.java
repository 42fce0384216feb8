package unnamed;

import java.util.Objects;

/** Checks that an element name can be resolved for a descriptor in an encoding context. */
public final class ElementNames {
    private ElementNames() {
    }

    /**
     * Only checks. A null context or serial name throws NullPointerException; nothing is returned.
     */
    public static void resolve(EncodingContext context, SerialDescriptor descriptor) {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(descriptor.getSerialName(), "serial name");
    }
}
