package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** The builder of a protobuf-lite message of the ads and messaging code. */
public class FutureDelegate extends DefaultInstanceBuilder {
    /** The message being built, as copyOnWrite last left it. */
    public GeneratedMessageLite message;

    public FutureDelegate(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        // Starts at the builder's instance, so a read before any change sees that instance.
        this.message = instance;
    }

    /** Makes the message being built ready for changes. */
    public final void copyOnWrite() {
        // Only points message at instance. No copy is made, so changes land on instance itself.
        message = instance;
    }

    public final void prepare() {
        copyOnWrite();
    }

    /** Merges the details into the message being built; a message's fields are appended as wire data. */
    public final FutureDelegate merge(Object details) {
        // Null details throw before anything changes.
        Objects.requireNonNull(details);
        copyOnWrite();
        // Details of any other type are accepted but change nothing.
        if (details instanceof GeneratedMessageLite) {
            byte[] own = instance.wireData;
            byte[] added = ((GeneratedMessageLite) details).wireData;
            // Concatenated protobuf wire data parses as a merge. For example, own 3 bytes plus
            // added 2 gives 5, with added at offsets 3 and 4.
            byte[] merged = Arrays.copyOf(own, own.length + added.length);
            System.arraycopy(added, 0, merged, own.length, added.length);
            instance.wireData = merged;
        }
        return this;
    }
}
