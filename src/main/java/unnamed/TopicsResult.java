package unnamed;

import java.util.List;

/** The topics an ad-targeting request got back, plain and encrypted. */
public record TopicsResult(List<TopicRecord> topics, List<EncryptedTopicRecord> encryptedTopics) {
}
