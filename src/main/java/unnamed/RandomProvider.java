/*
 * Supplies a Random taken from randomPool, which is built with 4, and throws NullPointerException
 * if the pool yields null.
 */
package unnamed;

import java.util.Objects;
import java.util.Random;

public final class RandomProvider extends RandomBase {
  public final CipherThreadLocal randomPool = new CipherThreadLocal(4);

  @Override
  public final Random nextRandom() {
    return (Random) Objects.requireNonNull(randomPool.get());
  }
}
