/*
 * Wraps shaded protobuf byte data through ProtoMessageBase; clone delegates to copy, and getBytes
 * returns the inherited defaultInstance field.
 */
package unnamed;

public final class ByteStringHolder extends ProtoMessageBase implements ByteStringSource
{

    public ByteStringHolder(com.google.crypto.tink.shaded.protobuf.e data)
    {
        super(data);
    }
    
    @Override
    public Object clone()
    {
        return copy();
    }
    
    @Override
    public com.google.crypto.tink.shaded.protobuf.e getBytes()
    {
        return defaultInstance;
    }
    
}
