/*
 * Ranks results by chaining isLocal before isExplicit through ju4.a.
 */
package unnamed;

public final class ResultRank implements Comparable {
  public final boolean isExplicit;
  public final boolean isLocal;

  public ResultRank(CategoryTypeFilter f, int searchTerm) {
    // Reads the low bit of bitField0_, so 5 gives true and 4 gives false.
    this.isExplicit = 1 == (f.bitField0_ & 1);
    this.isLocal = RankUtil.isLocalRank(searchTerm, false);
  }

  @Override
  public final int compareTo(Object o) {
    // Because Comparable is raw, a non-ResultRank argument throws ClassCastException.
    ResultRank other = (ResultRank) o;
    return ju4.a
        .d(isLocal, other.isLocal)
        .d(isExplicit, other.isExplicit)
        .e();
  }
}
