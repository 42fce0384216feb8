package belvera.android.library;

import java.io.ByteArrayInputStream;

/**
 * The crash reporter's bundled data blocks, by number. This build bundles none, so each block
 * opens as an empty stream.
 */
public final class NativeBelveRa {
    public ByteArrayInputStream openStream(int block) {
        return new ByteArrayInputStream(new byte[0]);
    }
}
