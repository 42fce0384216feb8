package unnamed;

/** An immutable list, as LogTags hands them out. */
public final class ListHolder extends ListTemplate {
    /**
     * Only the first size items show through; the array is passed on as is.
     */
    public ListHolder(Object[] items, int size) {
        super(items, size);
    }
}
