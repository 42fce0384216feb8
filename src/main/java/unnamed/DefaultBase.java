/*
 * Final subclass that adds no members, so all its behavior comes from AbstractBase.
 */
package unnamed;

public final class DefaultBase extends AbstractBase {}
