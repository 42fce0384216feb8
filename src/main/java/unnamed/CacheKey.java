/*
 * Immutable key pairing a KeyData with a boolean; equals and hashCode use both, so equal pairs
 * find the same cache entry.
 */
package unnamed;

public final class CacheKey {

  public final KeyData key;

  public final boolean flag;

  public CacheKey(KeyData key, boolean syntheticFlag) {
    this.key = key;
    this.flag = syntheticFlag;
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof CacheKey) {
      CacheKey strictCacheKey = (CacheKey) object;
      return strictCacheKey.key.equals(key) && strictCacheKey.flag == flag;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The key hash is mixed with 1000003 before the flag hash is xored in, so one key with true
    // and with false usually hashes apart.
    return ((1000003 ^ key.hashCode())
        * 1000003)
        ^ Boolean.valueOf(flag).hashCode();
  }
}
