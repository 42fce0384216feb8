package unnamed;

/** A constant that has a type, so a register can hold it. */
public abstract class TypedValueConstant extends ConstantEntry implements RegisterType {
    /** The value in escaped form, as in source code. */
    public abstract String escapeValue();

    /** The name of its encoding. */
    public abstract String getEncoding();

    @Override
    public abstract ValueType getType();

    /**
     * The words a register takes equal the width of the constant's type; it is final so subclasses
     * keep this.
     */
    @Override
    public final int getWordCount() {
        return getType().getWidth();
    }

    /**
     * Shows the value as it is written in source.
     */
    @Override
    public String toHumanString() {
        return escapeValue();
    }
}
