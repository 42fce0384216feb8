/*
 * Mutable holder for one String value, null until a caller assigns it.
 */
package unnamed;

public final class StringHolder {
    public String value;
}
