/*
 * Value type wrapping a non-null name, compared and hashed by that name alone. A null name is
 * reported to ErrorLog first, and then throw null raises a NullPointerException. toString gives,
 * for a name of UTF-8, Encoding{name="UTF-8"}.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            ErrorLog.report("name is null");
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (this != obj) {
            if (obj instanceof Encoding) {
                equals = this.name.equals(((Encoding) obj).name);
            } else {
                equals = false;
            }
            if (!equals) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAll(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
