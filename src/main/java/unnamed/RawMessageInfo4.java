/*
 * Keeps a default message, an encoded info string and its object table. It decodes a leading
 * integer from the string into flags, which getKind maps to one of three kinds.
 */
package unnamed;

public final class RawMessageInfo4
  {
    public final androidx.datastore.preferences.protobuf.a defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;


    public RawMessageInfo4(androidx.datastore.preferences.protobuf.e message, String encoded, Object[] values)
      {
        defaultInstance = message;
        info = encoded;
        objects = values;
        int value = encoded.charAt(0);
        int info = value;
        int index = 0;

        // chars from 0xD800 up carry 13 bits each; the first char below 0xD800 ends the number
        if (value >= 55296)
          {
            value &= 8191;
            int shift = 13;
            while (1 != 0)
            {
              index++;
              char nxt = encoded.charAt(index);
              if (nxt < '\ud800') 
                {
                // For example, a first char of 0xD801 leaves value 1, and a next char of 5 gives 1
                // | 5 << 13 = 40961.
                info = value | nxt << shift;
                break;
              }
              value |= (nxt & '\u1fff') << shift;
              shift += 13;
            }
          }

        flags = info;
      }

      public final int getKind()
        {
            int kind;
            // Bit 0 is tested before bit 2: flags 5 give 1, flags 4 give 3 and flags 0 give 2.
            if ((this.flags & 0x1) != 0) kind = 1;
            else
          if ((this.flags & 0x4) == 0x4) kind = 3;
        
        else kind = 2;      
    return kind;
        }

}
