package unnamed;

/**
 * Holds an interned string together with its modified UTF-8 encoding.
 */
public final class StringConstant extends TypedValueConstant {

  /** Underlying value. */
  public final String value;

  /** UTF-8 encoded value of {@link #value}. */
  public final ByteArrayData bytes;

  static {
    // Instance vide construite au chargement de la classe.
    new StringConstant("");
  }

  /**
   * Constructs an instance with the given value.
   *
   * @param value non-null; value
   */
  public StringConstant(String value) {
    if (value == null) {
      ErrorLog.reportNull("string == null");
      // throw null raises a NullPointerException after the report.
      throw null;
    }

    this.value = value.intern();

    int length = value.length();
    // Each char needs at most 3 bytes, so 2 chars need a 6-byte buffer, later trimmed to pos.
    byte[] buf = new byte[length * 3];
    int pos = 0;
    /*
     * Convert utf16 to non-strict modified UTF-8, similar to
     * DataOutput.writeUTF(). Supports NUL and non-paired surrogates.
     */
    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      // NUL skips this branch and becomes 0xC0 0x80, so the encoded bytes never contain a zero
      // byte.
      if (c != 0 && c < 0x80) {
        buf[pos++] = (byte) c;
      } else if (c < 0x0800) {
        buf[pos++] = (byte) (0xc0 /* MUTF8_2BYTE_LEAD_BYTE */
            | ((c >> 6) & 0x1f) /* MUTF8_PAYLOAD_BYTE_MASK */);
        buf[pos++] = (byte) (0x80
            /* MUTF8_CONTINUATION_BYTE */ | ((c) & 0x3f) /* MUTF8_PAYLOAD_BYTE_MASK */);
      } else /* (c > 0x07FF) */ {
        // Surrogates are encoded one by one, so a supplementary character takes 6 bytes.
        buf[pos++] = (byte) (0xe0 /* MUTF8_3BYTE_LEAD_BYTE */
            | ((c >> 12) & 0xf) /* MUTF8_2BYTE_LEAD_MASK */);
        buf[pos++] = (byte) (0x80 /* MUTF8_CONTINUATION_BYTE */
            | ((c >> 6) & 0x3f) /* MUTF8_PAYLOAD_BYTE_MASK */);
        buf[pos++] = (byte) (0x80 /* MUTF8_CONTINUATION_BYTE */
            | ((c) & 0x3f) /* MUTF8_PAYLOAD_BYTE_MASK */);
      }
    }

    byte[] arr = new byte[pos];
    System.arraycopy(buf, 0, arr, 0, pos);

    this.bytes = new ByteArrayData(arr);
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof StringConstant)) {
      return false;
    }

    StringConstant otherString = (StringConstant) other;

    // Equality and hashCode both use only value, so the two stay consistent.
    return value.equals(otherString.value);
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return "string{\"" + escapeValue() + "\"}";
  }

  @Override
  public final String escapeValue() {
    String value = this.value;
    int length = value.length();
    StringBuilder sb = new StringBuilder(length * 3 / 2);

    for (int i = 0; i < length; i++) {
      char c = value.charAt(i);
      if ((c >= 0x20) && (c < 0x7f)) {
        /*
         * Les caractères affichables ASCII ont une valeur de 0x20 à
         * 0x7e inclus, à l'exception de: guillemet simple, guillemet
         * double, backslash dont chacun a son propre échappement.
         */
        if (c == '\'' || c == '"' || c == '\\') {
          sb.append('\\');
        }
        sb.append(c);
        continue;
      }

      switch (c) {
      case '\n':
        sb.append("\\n");
        break;
      case '\r':
        sb.append("\\r");
        break;
      case '\t':
        sb.append("\\t");
        break;
      default: {
        // Reached for control characters and 0x7f; for example, 0x7f becomes \177.
        if (c <= 0x7f) {
          /*
           * Les autres caractères ASCII non imprimables sont
           * échappés avec les représentations octales, en utilisant
           * aussi peu de chiffres qu'il faut.
           *
           * Les caractères en dehors de la plage ASCII sont
           * échappés en hexadécimal sur quatre chiffres.
           */
          boolean zeroDigitNeeded;
          if (i < length - 1) {
            char nextChar = value.charAt(i + 1);
            // If an octal digit follows, all three digits are written so the escape cannot absorb
            // it. For example, 0x01 followed by '7' gives \0017, not \17.
            zeroDigitNeeded = (nextChar >= '0') && (nextChar <= '7');
          } else {
            zeroDigitNeeded = false;
          }
          sb.append('\\');
          boolean wroteDigit = false;
          for (int bit = 6; bit >= 0; bit -= 3) {
            char digit = (char) (('0' + ((c >> bit) & 0x7)));
            /*
             * Only emit the digit if it is not '0', or if
             * it *is* '0' but a later (more significant)
             * digit is non-zero. Handle the special case of
             * requiring an extra 0 digit for disambiguation.
             */
            if ((digit != '0') || wroteDigit || zeroDigitNeeded) {
              sb.append(digit);
              wroteDigit = true;
            }
          }
          // A lone 0x00 with no digit after it still gets a single 0, giving \0.
          if (!wroteDigit) {
            // Cas particulier pour la valeur 0x00.
            sb.append('0');
          }
        } else {
          sb.append("\\u");
          sb.append(Character.forDigit(c >> 12, 16));
          sb.append(Character.forDigit((c >> 8) & 0x0f, 16));
          sb.append(Character.forDigit((c >> 4) & 0x0f, 16));
          sb.append(Character.forDigit(c & 0x0f, 16));
        }
      }
      }
    }

    return sb.toString();
  }

  /**
   * Returns the quoted string form, using escapes where necessary.
   *
   * @return the quoted string form
   */
  public final String toQuotedString() {
    return "\"" + escapeValue() + "\"";
  }

  @Override
  public final ValueType getType() {
    return ValueType.STRING;
  }

  @Override
  public final String getEncoding() {
    return "utf8";
  }

  @Override
  public final int compareSameType(ConstantEntry other) {
    // The cast assumes the caller passes another StringConstant.
    StringConstant otherString = (StringConstant) other;
    return value.compareTo(otherString.value);
  }
}
