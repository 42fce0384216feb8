/*
 * Holds one ExtractorState in a final field that the constructor sets once.
 */
package unnamed;

public final class ExtractorHolder {
    public final ExtractorState extractor;

    public ExtractorHolder(ExtractorState extractor) {
        this.extractor = extractor;
    }
}
