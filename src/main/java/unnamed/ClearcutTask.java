package unnamed;

/** Logs ad events through a map source on the ads executor. */
public record ClearcutTask(MapSource source, FlagsSource flags) {
}
