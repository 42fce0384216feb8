package unnamed;

import java.security.MessageDigest;

/** A data source that can feed a range of its bytes to digests. */
public interface DigestListener {
    /**
     * Feeds length bytes starting at offset to every digest in the array.
     */
    void updateDigests(MessageDigest[] digests, long offset, int length);

    long capacity2();
}
