package unnamed;

import java.io.IOException;

/** Writes a message through a writer holder. */
public interface MessageSerializer {
    /**
     * The writer arrives inside a holder rather than directly.
     */
    void writeTo(Object message, ObjectHolder writer) throws IOException;
}
