package unnamed;

/** The custom-render part of an ad config: which template renders which format. */
public final class CustomRenderInfo {
    public final String templateId;
    public final String formatId;

    /**
     * Both ids are kept as strings, exactly as given.
     */
    public CustomRenderInfo(String templateId, String formatId) {
        this.templateId = templateId;
        this.formatId = formatId;
    }
}
