package unnamed;

/** A value a register can hold: its type and how many registers it takes. */
public interface RegisterType extends TypedValue2 {
    /**
     * 2 for long and double in RegisterCategory, otherwise 1.
     */
    int getWordCount();

    RegisterCategory getType();
}
