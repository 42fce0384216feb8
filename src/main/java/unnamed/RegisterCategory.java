package unnamed;

/** A type as the compiler sees it: its descriptor name and basic kind. */
public class RegisterCategory implements RegisterType {
    /** The kinds of a long and of a double, which take two registers. */
    public static final int KIND_DOUBLE = 4;
    public static final int KIND_LONG = 7;

    public final String name;
    public final int kind;

    public RegisterCategory(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public final int getWidth() {
        // Long and double take two registers; e.g. kind 7 gives 2, and any other kind gives 1.
        return kind == KIND_DOUBLE || kind == KIND_LONG ? 2 : 1;
    }

    @Override
    public final int getWordCount() {
        return getWidth();
    }

    @Override
    public final RegisterCategory getType() {
        // A category is its own type.
        return this;
    }

    @Override
    public final String toHumanString() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
