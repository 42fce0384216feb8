/*
 * Wraps a key type URL string as a value, so that two instances are equal and hash alike exactly
 * when their URL text matches; toString gives the text back.
 */
package unnamed;

/** A key type URL such as "type.googleapis.com/google.crypto.tink.AesGcmKey". */
public final class TypeUrl implements HolderDelegate {
    public final String url;

    public TypeUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeUrl && url.equals(((TypeUrl) other).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
