package unnamed;

/** One topic the platform gave for ad targeting: its id and the versions of the taxonomy and model. */
public record TopicRecord(int topicId, long taxonomyVersion, long modelVersion) {
}
