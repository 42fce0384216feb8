package unnamed;

/**
 * Type d'un message, avec sa valeur numérique.
 */
public enum MessageType implements NumberedEnum {
  /**
   * getNumber returns these explicit values, so reordering the constants does not change them.
   */
  UNKNOWN(0),

  DATA_MESSAGE(1),

  TOPIC(2),

  DISPLAY_NOTIFICATION(3);

  public final int value;

  MessageType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }
}
