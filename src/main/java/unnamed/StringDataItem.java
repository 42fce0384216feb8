/*
 * Models one string-data entry of an output section. Its layout is the string's UTF-16 length as
 * an unsigned varint, then the encoded bytes, then one zero byte. The constructor computes the
 * size from that layout, and encode writes the same layout, annotating each part first when
 * annotation is on. Items of this kind are ordered by comparing their string constants.
 */
package unnamed;

public final class StringDataItem extends SectionItem {
   public final StringConstant source;

   public StringDataItem(StringConstant source) {
      // Example: "abc" with 3 encoded bytes gives 1 + 3 + 1 = 5 when the length fits in one varint
      // byte.
      super(1, VarInts.unsignedSize(source.value.length()) + source.bytes.size + 1);
      this.source = source;
   }

   @Override
   public final void writeTo(OutputFile out) {
   }

   @Override
   public final ItemKind getItemType() {
      return ItemKind.TYPE_STRING_DATA_ITEM;
   }

   @Override
   public final int compareSameType(SectionItem other) {
      StringDataItem item = (StringDataItem)other;
      return this.source.compareWith(item.source);
   }

   @Override
   public final void encode(OutputFile out, AnnotatedBuffer output) {
      StringConstant source = this.source;
      ByteBlock bytes = source.bytes;
      int length = source.value.length();
      // Annotation spans match the write below: the varint width, then the bytes plus their
      // terminator.
      if (output.annotates()) {
         output.annotate(VarInts.unsignedSize(length), "utf16_size: ".concat(ResultUtils.formatNumber(length)));
         output.annotate(bytes.size + 1, source.toQuotedString());
      }

      output.writeUnsigned(length);
      int byteLength = bytes.size;
      int offset = output.cursor;
      int end = byteLength + offset;
      // A growable buffer is enlarged to fit. A fixed buffer that is too small fails before any
      // string byte is copied, although the length varint has already been written.
      if (output.growable) {
         output.ensureCapacity(end);
      } else if (end > output.data.length) {
         AnnotatedBuffer.throwBounds();
         throw null;
      }

      byte[] buffer = output.data;
      int free = buffer.length - offset;
      int size = bytes.size;
      // The cursor moves past the copied bytes only when the buffer has room for all of them.
      // Otherwise the copy is refused.
      if (free >= size) {
         System.arraycopy(bytes.data, 0, buffer, offset, size);
         output.cursor = end;
         // terminating zero byte
         output.writeByte(0);
      } else {
         ErrorListener.fail("(out.length - offset) < size()");
      }
   }
}
