/*
 * One method reporting the serialized size of a given value as an int.
 */
package unnamed;

public interface Sizeable
{
    int serializedSize(final Object value);
}
