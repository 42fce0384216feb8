package unnamed;

/** Registry entry tying a key type URL to the formatter of its templates. */
public final class TemplateEntry {
    /**
     * The key type URL this entry is registered under, paired with its formatter.
     */
    public final TypeUrl typeUrl;
    public final KeyFormatter formatter;

    public TemplateEntry(TypeUrl typeUrl, KeyFormatter formatter) {
        this.typeUrl = typeUrl;
        this.formatter = formatter;
    }
}
