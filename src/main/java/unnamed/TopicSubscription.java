package unnamed;

import java.util.Set;

/**
 * A change to the push topics: kind 0 subscribes to the topic, kind 1 unsubscribes.
 */
public final class TopicSubscription {
    public final String topic;
    public final int kind;

    public TopicSubscription(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    /**
     * Adding a present topic or removing an absent one leaves the set unchanged; any kind but 0
     * unsubscribes.
     */
    public void applyTo(Set<String> topics) {
        if (kind == 0) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
    }
}
