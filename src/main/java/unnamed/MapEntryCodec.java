/*
 * Encodes one map entry as a two-field message, key as field 1 and value as field 2, and predicts
 * its byte size. The constructor records the key and value FieldTypes in an EventBuilder, and
 * writeTo and computeSize both read the types back from it, so an entry is sized with the same
 * types used to write it. computeSize mirrors the two writes: for each side it adds a varint tag
 * size and a payload size chosen by the FieldType ordinal.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzll;

import java.nio.charset.Charset;

/** Writes key/value entries of a map field and computes their encoded size. */
public final class MapEntryCodec {
  public final EventBuilder metadata;

  public MapEntryCodec(FieldType keyType, FieldType valueType) {
    metadata = new EventBuilder(keyType, valueType, 20, false);
  }

  /**
   * The types are cast from the EventBuilder's fields, so metadata must hold FieldType values
   * there, as this codec's constructor stores them, or the cast fails.
   */
  public static void writeTo(ProtoWriter output, EventBuilder metadata, Object key, Object value)
      throws zzll {
    FieldWriter.writeField(output, (FieldType) metadata.keyType, /* fieldNumber= */ 1, key);
    FieldWriter.writeField(output, (FieldType) metadata.valueType, /* fieldNumber= */ 2, value);
  }

  /**
   * The result covers only the entry's contents (key tag, key, value tag, value); no outer tag or
   * length prefix for the entry itself is added here.
   */
  public static int computeSize(EventBuilder metadata, Object key, Object value) {
    FieldType keyType = (FieldType) metadata.keyType;
    FieldType valueType = (FieldType) metadata.valueType;
    int writerState = FieldWriter.state;
    // Preset to 8 because the value switch assigns nothing for ordinals 0, 5 and 15 (a Double and
    // two Long kinds), whose payload is therefore counted as 8 bytes.
    int valueSize = 8;
    // Tag of field 1; a group also needs its end tag.
    int keyTagSize = ProtoWriter.computeUInt32SizeNoTag(8);
    FieldType group = FieldType.GROUP;
    // A group key counts its tag twice, so for example 1 byte becomes 2.
    if (keyType == group) {
      ProtoMessage message = (ProtoMessage) key;
      Charset charset = ProtoInternal.CHARSET;
      keyTagSize += keyTagSize;
    }
    ValueKind intKind = ValueKind.INT;
    int keySize;
    int length;
    int lengthSize;
    // Each case casts the key to the Java type its ordinal expects, so a mismatched key throws
    // ClassCastException; in the fixed-width cases the getClass() call also makes a null key throw
    // NullPointerException before the constant width is used.
    switch (keyType.ordinal()) {
      case 0:
        {
          ((Double) key).getClass();
          keySize = 8;
          break;
        }
      case 1:
        {
          ((Float) key).getClass();
          keySize = 4;
          break;
        }
      case 2:
        keySize = ProtoWriter.computeUInt64SizeNoTag((Long) key);
        break;
      case 3:
        keySize = ProtoWriter.computeUInt64SizeNoTag((Long) key);
        break;
      case 4:
        keySize = ProtoWriter.computeInt32SizeNoTag(((Integer) key).intValue());
        break;
      case 5:
        {
          ((Long) key).getClass();
          keySize = 8;
          break;
        }
      case 6:
        {
          ((Integer) key).getClass();
          keySize = 4;
          break;
        }
      case 7:
        {
          ((Boolean) key).getClass();
          keySize = 1;
          break;
        }
      case 8:
        // A ProtoBytes is sized as varint length plus payload, e.g. 300 bytes need a 2-byte
        // prefix, 302 in all; anything else here is treated as a String.
        if (key instanceof ProtoBytes) {
          length = ((ProtoBytes) key).size();
          lengthSize = ProtoWriter.computeUInt32SizeNoTag(length);
          keySize = length + lengthSize;
          break;
        }
        keySize = ProtoWriter.computeStringSizeNoTag((String) key);
        break;
      case 9:
        // Ordinal 9 counts only the message's serialized size with no length prefix, whereas
        // ordinal 10 adds the varint length in front.
        keySize = ((GeneratedProtoMessage) (ProtoMessage) key).getSerializedSize();
        break;
      case 10:
        length = ((GeneratedProtoMessage) (ProtoMessage) key).getSerializedSize();
        lengthSize = ProtoWriter.computeUInt32SizeNoTag(length);
        keySize = length + lengthSize;
        break;
      case 11:
        // Ordinal 11 accepts a ProtoBytes or a raw byte[]; either way the size is length prefix
        // plus length.
        if (key instanceof ProtoBytes) {
          length = ((ProtoBytes) key).size();
          lengthSize = ProtoWriter.computeUInt32SizeNoTag(length);
          keySize = length + lengthSize;
          break;
        }
        length = ((byte[]) key).length;
        lengthSize = ProtoWriter.computeUInt32SizeNoTag(length);
        keySize = length + lengthSize;
        break;
      case 12:
        keySize = ProtoWriter.computeUInt32SizeNoTag((Integer) key);
        break;
      case 13:
        // An enum key may arrive as a ProtoEnum or as its Integer number; both are sized from the
        // same int.
        keySize = key instanceof ProtoEnum
            ? ProtoWriter.computeInt32SizeNoTag(((ProtoEnum) key).getNumber())
            : ProtoWriter.computeInt32SizeNoTag(((Integer) key).intValue());
        break;
      case 14:
        {
          ((Integer) key).getClass();
          keySize = 4;
          break;
        }
      case 15:
        {
          ((Long) key).getClass();
          keySize = 8;
          break;
        }
      case 16:
        {
          // Zigzag mapping (n >> 31) ^ (2n) keeps small negatives short: -1 becomes 1 and 1
          // becomes 2, both 1 byte, while 64 becomes 128, which needs 2 bytes.
          int intValue = (Integer) key;
          keySize = ProtoWriter.computeUInt32SizeNoTag(intValue >> 31 ^ intValue + intValue);
          break;
        }
      case 17:
        {
          long longValue = (Long) key;
          keySize = ProtoWriter.computeUInt64SizeNoTag(longValue >> 63 ^ longValue + longValue);
          break;
        }
      default:
        // Unknown ordinals go to ErrorUtils.fail; the return 0 after it lets the method compile.
        ErrorUtils.fail("There is no way to get here, but the compiler thinks otherwise.");
        return 0;
    }
    int keyEntrySize = keySize + keyTagSize;
    // Tag of field 2; a group also needs its end tag.
    int valueTagSize = ProtoWriter.computeUInt32SizeNoTag(16);
    // The value side repeats the key logic with tag 16 for field 2, counted twice likewise for a
    // group value.
    if (valueType == group) {
      ProtoMessage message = (ProtoMessage) value;
      Charset charset = ProtoInternal.CHARSET;
      valueTagSize += valueTagSize;
    }
    int valueLength;
    int valueLengthSize;
    switch (valueType.ordinal()) {
      case 0:
        {
          ((Double) value).getClass();
          break;
        }
      case 1:
        {
          ((Float) value).getClass();
          valueSize = 4;
          break;
        }
      case 2:
        valueSize = ProtoWriter.computeUInt64SizeNoTag((Long) value);
        break;
      case 3:
        valueSize = ProtoWriter.computeUInt64SizeNoTag((Long) value);
        break;
      case 4:
        valueSize = ProtoWriter.computeInt32SizeNoTag(((Integer) value).intValue());
        break;
      case 5:
        {
          ((Long) value).getClass();
          break;
        }
      case 6:
        {
          ((Integer) value).getClass();
          valueSize = 4;
          break;
        }
      case 7:
        {
          ((Boolean) value).getClass();
          valueSize = 1;
          break;
        }
      case 8:
        if (value instanceof ProtoBytes) {
          valueLength = ((ProtoBytes) value).size();
          valueLengthSize = ProtoWriter.computeUInt32SizeNoTag(valueLength);
          valueSize = valueLengthSize + valueLength;
          break;
        }
        valueSize = ProtoWriter.computeStringSizeNoTag((String) value);
        break;
      case 9:
        valueSize = ((GeneratedProtoMessage) (ProtoMessage) value).getSerializedSize();
        break;
      case 10:
        valueLength = ((GeneratedProtoMessage) (ProtoMessage) value).getSerializedSize();
        valueLengthSize = ProtoWriter.computeUInt32SizeNoTag(valueLength);
        valueSize = valueLengthSize + valueLength;
        break;
      case 11:
        if (value instanceof ProtoBytes) {
          valueLength = ((ProtoBytes) value).size();
          valueLengthSize = ProtoWriter.computeUInt32SizeNoTag(valueLength);
          valueSize = valueLengthSize + valueLength;
          break;
        }
        valueLength = ((byte[]) value).length;
        valueLengthSize = ProtoWriter.computeUInt32SizeNoTag(valueLength);
        valueSize = valueLengthSize + valueLength;
        break;
      case 12:
        valueSize = ProtoWriter.computeUInt32SizeNoTag((Integer) value);
        break;
      case 13:
        valueSize = value instanceof ProtoEnum
            ? ProtoWriter.computeInt32SizeNoTag(((ProtoEnum) value).getNumber())
            : ProtoWriter.computeInt32SizeNoTag(((Integer) value).intValue());
        break;
      case 14:
        {
          ((Integer) value).getClass();
          valueSize = 4;
          break;
        }
      case 15:
        {
          ((Long) value).getClass();
          break;
        }
      case 16:
        {
          int intValue = (Integer) value;
          valueSize = ProtoWriter.computeUInt32SizeNoTag(intValue >> 31 ^ intValue + intValue);
          break;
        }
      case 17:
        {
          long longValue = (Long) value;
          valueSize = ProtoWriter.computeUInt64SizeNoTag(longValue >> 63 ^ longValue + longValue);
          break;
        }
      default:
        ErrorUtils.fail("There is no way to get here, but the compiler thinks otherwise.");
        return 0;
    }
    // Example: a key under ordinal 6 and a Boolean value under ordinal 7 give 4 + 1 for the key
    // and 1 + 1 for the value, 7 bytes.
    return valueSize + valueTagSize + keyEntrySize;
  }
}
