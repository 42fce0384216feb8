/*
 * Holds fields as parallel tag and value arrays in insertion order, and writes them in the
 * protobuf wire format. Each tag packs a field number above a three-bit wire type, and that type
 * picks the value's cast and encoding: Long for varint and fixed64, ByteData for length-delimited,
 * a nested UnknownFieldSet for a group and Integer for fixed32. addField appends only on a mutable
 * set, and getSerializedSize computes the total once and keeps it in memoizedSize.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzll;
import com.google.android.gms.internal.measurement.zzmq;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set that is not mutable; addField on it calls Assertions.fail and adds nothing.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    // Le nombre de champs dans cet ensemble (et la partie utilisée des tableaux ci-dessous).
    public int count;

    // Le tag de chaque champ.
    public int[] tags;

    // La valeur de chaque champ, au même indice que son tag.
    public Object[] values;

    /**
     * Contient true si des champs peuvent être ajoutés à cet ensemble.
     */
    public boolean mutable;

    // Taille sérialisée mémorisée, -1 tant qu'elle n'a pas été calculée.
    public int memoizedSize = -1;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Crée une nouvelle instance mutable.
     */
    public static UnknownFieldSet newMutableInstance() {
        // Starts with room for 8 fields before any growth.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /**
     * Écrit le contenu de cet ensemble vers le {@link CodedWriter} spécifié.
     */
    public final void writeTo(CodedWriter writer) throws zzll {
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            Object value = values[i];
            // Example: tag 26 is binary 11010, so field number 3 with wire type 2.
            int fieldNumber = tag >>> 3;
            switch (tag & 0x7) {
                case 0: // varint
                    ((CodedOutput) writer.output).writeVarint64(fieldNumber, (Long) value);
                    break;
                case 1: // fixed64
                    ((CodedOutput) writer.output).writeFixed64(fieldNumber, (Long) value);
                    break;
                case 2: { // délimité par sa longueur
                    ByteData data = (ByteData) value;
                    CodedOutput output = (CodedOutput) writer.output;
                    // The tag is rebuilt from the field number with type 2, so tag 26 writes the
                    // byte 26 before the data.
                    output.writeVarint32NoTag(fieldNumber << 3 | 2);
                    output.writeBytesNoTag(data);
                    break;
                }
                // The nested set is written between a start tag of type 3 and an end tag of type 4
                // with the same field number.
                case 3: // groupe, encadré par un tag de début et un tag de fin
                    ((CodedOutput) writer.output).writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(writer);
                    ((CodedOutput) writer.output).writeTag(fieldNumber, 4);
                    break;
                case 5: // fixed32
                    ((CodedOutput) writer.output).writeFixed32(fieldNumber, (Integer) value);
                    break;
                // Wire types 4, 6 and 7 are not handled; the error is reported and no later fields
                // are written.
                default:
                    ErrorLog.report(new zzmq());
                    return;
            }
        }
    }

    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < count; i++) {
            int tag = tags[i];
            int fieldNumber = tag >>> 3;
            switch (tag & 0x7) {
                case 0: // varint
                    final long number = (Long) values[i];
                    // Example: field 16 shifts to 128, which takes two varint bytes, while field
                    // 15 shifts to 120 and takes one.
                    size += CodedOutput.varint32Size(fieldNumber << 3);
                    size += CodedOutput.varint64Size(number);
                    break;
                case 1: // fixed64
                    ((Long) values[i]).longValue();
                    size += CodedOutput.varint32Size(fieldNumber << 3) + 8;
                    break;
                case 2: // délimité par sa longueur
                    final ByteData data = (ByteData) values[i];
                    final int tagSize = CodedOutput.varint32Size(fieldNumber << 3);
                    final int bytesLength = data.size();
                    // SizeHelper combines the tag size, the length prefix and the payload length
                    // into the running total.
                    size = SizeHelper.addDelimitedSize(bytesLength, bytesLength, tagSize, size);
                    break;
                case 3: // groupe : tag de début, contenu, tag de fin
                    final int groupTagSize = CodedOutput.varint32Size(fieldNumber << 3);
                    // The tag is counted twice, once for the start tag and once for the end tag,
                    // plus the nested set's own size.
                    size += groupTagSize + groupTagSize + ((UnknownFieldSet) values[i]).getSerializedSize();
                    break;
                case 5: // fixed32
                    ((Integer) values[i]).intValue();
                    size += CodedOutput.varint32Size(fieldNumber << 3) + 4;
                    break;
                default:
                    Logger.report(new zzmq());
                    // Returns 0 without storing it, so memoizedSize stays -1 and the next call
                    // computes the size again.
                    return 0;
            }
        }

        memoizedSize = size;
        return size;
    }

    public final void addField(int tag, Object field) {
        if (!mutable) {
            Assertions.fail();
            return;
        }
        // Growing first keeps index count inside both arrays.
        ensureCapacity(count + 1);
        tags[count] = tag;
        values[count] = field;
        count++;
    }

    public final void ensureCapacity(int minCapacity) {
        if (minCapacity > tags.length) {
            // La capacité augmente selon une règle similaire à celle de ArrayList.
            int newCapacity = count + (count / 2);
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            if (newCapacity < 8) {
                newCapacity = 8;
            }

            // Both arrays get the same new length; count does not change and the new slots hold 0
            // and null.
            tags = Arrays.copyOf(tags, newCapacity);
            values = Arrays.copyOf(values, newCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }

        UnknownFieldSet other = (UnknownFieldSet) obj;
        int count = this.count;
        // Only the first count slots are compared, so spare capacity does not matter and sets with
        // different array lengths can be equal.
        if (count != other.count) {
            return false;
        }

        int[] tags = this.tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < count; i++) {
            if (tags[i] != otherTags[i]) {
                return false;
            }
        }

        Object[] values = this.values;
        Object[] otherValues = other.values;
        int n = this.count;
        for (int i = 0; i < n; i++) {
            // Values use their own equals, so nested sets are compared field by field,
            // recursively.
            if (!values[i].equals(otherValues[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        int hashCode = (count + 527);
        int[] tags = this.tags;
        int tagsHashCode = 17;
        for (int i = 0; i < count; i++) {
            tagsHashCode = tagsHashCode * 31 + tags[i];
        }
        // Example: an empty set gives (527 × 31 + 17) × 31 + 17 = 506991, and only slots below
        // count ever change it, which keeps it consistent with equals.
        hashCode = hashCode * 31 + tagsHashCode;

        // Combinaison avec le hash des valeurs.
        hashCode *= 31;
        int valuesHashCode = 17;
        Object[] values = this.values;
        int n = this.count;
        for (int j = 0; j < n; j++) {
            valuesHashCode = valuesHashCode * 31 + values[j].hashCode();
        }
        hashCode = hashCode + valuesHashCode;

        return hashCode;
    }
}
