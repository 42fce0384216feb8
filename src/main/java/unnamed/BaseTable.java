package unnamed;

/** A table over the database object its subclass reads it as. */
public abstract class BaseTable {
    public final Object database;

    protected BaseTable(Object database) {
        // Stored as given; subclasses cast it to the type they read.
        this.database = database;
    }
}
