package unnamed;

/** A filter configured by format, buffer size and option. */
public record ConfiguredFilter(FilterFormats format, int bufferSize, FilterOption option) implements StreamFilter {
}
