/*
 * Wraps an nf5 message by handing it to FutureDelegate and adds no members of its own.
 */
package unnamed;

public final class SessionConfigBuilder extends FutureDelegate {
  public SessionConfigBuilder(final nf5 source) {
    super(source);
  }

}
