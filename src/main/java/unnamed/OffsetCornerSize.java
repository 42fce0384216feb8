package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSize} that offsets the size returned by another {@link CornerSize} */
public final class OffsetCornerSize implements CornerSize {
  public final CornerSize delegate;
  public final float offset;

  /**
   * @param offset to offset the corner by, can be a positive or negative value
   * @param delegate the delegate instance
   */
  public OffsetCornerSize(float offset, CornerSize delegate) {
    // Flatten nested OffsetCornerSize instances into a single one.
    while (delegate instanceof OffsetCornerSize) {
      offset += ((OffsetCornerSize) delegate).offset;
      delegate = ((OffsetCornerSize) delegate).delegate;
    }

    this.delegate = delegate;
    this.offset = offset;
  }

  @Override
  public final float getCornerSize(RectF bounds) {
    return Math.max(0, delegate.getCornerSize(bounds) + offset);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }

    OffsetCornerSize that = (OffsetCornerSize) o;
    return delegate.equals(that.delegate) && offset == that.offset;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, offset});
  }
}
