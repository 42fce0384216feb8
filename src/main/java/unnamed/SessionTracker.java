/*
 * Maps playback events to tracked sessions, each with a random id, a window index and an optional
 * period key, kept in a map by id. updateState moves the current key to the session matching each
 * event and then calls onRequest, which marks sessions created and activates the current one. For
 * content, activation starts a new metrics session on the listener. Events older than a threshold
 * are ignored; the threshold is the current session's sequence number, or lastAcked plus one when
 * it has none. An empty timeline resolves the current session.
 */
package unnamed;

import android.util.Base64;

import java.util.HashMap;
import java.util.Random;

public final class SessionTracker {

    public static final Random RANDOM = new Random();

    public final WindowInfo requestBuffer = new WindowInfo();

    /**
     * Scratch period reused for timeline lookups; the methods that touch it run under this
     * object's lock.
     */
    public final PeriodInfo responseBuffer = new PeriodInfo();

    public final HashMap<String, TrackedSession> entries = new HashMap<>();

    public String currentKey;

    public long lastAcked = -1;

    public MediaTimeline policy = MediaTimeline.EMPTY;

    public PlaybackMetricsListener listener;

    public final synchronized String resolveKey(MediaTimeline p, MediaPeriodKey key) {
        // Looks up the window of the key's period and returns the id of the matching session,
        // creating one if needed.
        return findOrCreateEntry(p.getPeriod(key.periodUid, responseBuffer).windowIndex, key).id;
    }

    public final void onRequest(PlaybackEvent req) {
        long rt = MediaUtil.convertTime(0L);
        synchronized (this) {
            if (this.listener == null) {
                // A listener must be set before events arrive; without one this throws a
                // NullPointerException.
                throw null;
            }
            MediaTimeline p = req.timeline;
            if (!p.isEmpty()) {
                MediaPeriodKey reqKey = req.periodKey;
                if (reqKey != null) {
                    long key = reqKey.windowSequenceNumber;
                    if (key != -1) {
                        TrackedSession curEntry = this.entries.get(this.currentKey);
                        // Example: with no current session and lastAcked 4 the threshold is 5, so
                        // an event with sequence number 3 is dropped.
                        long ack = (curEntry == null || curEntry.windowSequenceNumber == -1) ? (lastAcked + 1) : curEntry.windowSequenceNumber;
                        if (key < ack) {
                            return;
                        }
                    }
                    TrackedSession entry = this.entries.get(this.currentKey);
                    if (entry != null && entry.windowSequenceNumber == -1 && entry.windowIndex != req.windowIndex) {
                        return;
                    }
                }
                TrackedSession entry = findOrCreateEntry(req.windowIndex, reqKey);
                if (this.currentKey == null) {
                    this.currentKey = entry.id;
                }
                if (reqKey != null && reqKey.isAd()) {
                    Object adUnitId = reqKey.periodUid;
                    long rtr = reqKey.windowSequenceNumber;
                    int nextAdIndex = reqKey.adGroupIndex;
                    // For an ad, a second session is also ensured, keyed by the ad's uid, sequence
                    // number and group index.
                    TrackedSession entry2 = findOrCreateEntry(req.windowIndex, new MediaPeriodKey(adUnitId, rtr, nextAdIndex));
                    if (!entry2.created) {
                        entry2.created = true;
                        PeriodInfo p1 = this.responseBuffer;
                        p.getPeriod(adUnitId, p1);
                        p1.adState.groupAt(nextAdIndex);
                        Math.max(0L, rt + rt);
                    }
                }
                if (!entry.created) {
                    entry.created = true;
                }
                if (!entry.id.equals(this.currentKey) || entry.active) {
                    return;
                }
                PlaybackMetricsListener listener = this.listener;
                entry.active = true;
                String str = entry.id;
                MediaPeriodKey reqKey2 = req.periodKey;
                // Ad periods do not start a metrics session; content ends the previous one and
                // starts a fresh builder under this id.
                if (reqKey2 == null || !reqKey2.isAd()) {
                    listener.finishSession();
                    listener.sessionId = str;
                    listener.metricsBuilder = MetricsCompat.wrapBuilder(MetricsCompat.createBuilder(MetricsApi.newInstance()));
                    listener.onSessionTimeline(req.timeline, reqKey2);
                }
            }
        }
    }

    public final synchronized void updateState(PlaybackEvent event) {
        if (event.timeline.isEmpty()) {
            if (this.currentKey != null) {
                onResolved(this.entries.get(this.currentKey));
            }
            return;
        }
        TrackedSession currentEntry2 = this.entries.get(this.currentKey);
        this.currentKey = findOrCreateEntry(event.windowIndex, event.periodKey).id;
        // onRequest is synchronized on this same object; the lock is reentrant, so this call does
        // not block.
        onRequest(event);
        MediaPeriodKey reqKey = event.periodKey;
        if (reqKey != null) {
            long key = reqKey.windowSequenceNumber;
            if (reqKey.isAd()) {
                // The same ad as in the previous current session, with the same sequence number,
                // group and index, adds nothing more.
                if (currentEntry2 != null && currentEntry2.windowSequenceNumber == key) {
                    MediaPeriodKey previousKey = currentEntry2.adPeriodKey;
                    if (previousKey != null && previousKey.adGroupIndex == reqKey.adGroupIndex && previousKey.adIndexInGroup == reqKey.adIndexInGroup) {
                        return;
                    }
                }
                findOrCreateEntry(event.windowIndex, new MediaPeriodKey(key, reqKey.periodUid));
            }
        }
    }

    public final void onResolved(TrackedSession entry) {
        long timestamp = entry.windowSequenceNumber;
        // Only a session that had a sequence number and was marked created advances lastAcked.
        if (timestamp != -1 && entry.created) {
            this.lastAcked = timestamp;
        }
        this.currentKey = null;
    }

    public final TrackedSession findOrCreateEntry(int windowIndex, MediaPeriodKey eventTime) {
        long bestOverall = Long.MAX_VALUE;
        TrackedSession bestFuture = null;
        for (TrackedSession entry : this.entries.values()) {
            MediaPeriodKey key = entry.adPeriodKey;

            // A session without a sequence number in this window adopts the event's number once
            // that number reaches its tracker's threshold.
            if (entry.windowSequenceNumber == -1 && windowIndex == entry.windowIndex && eventTime != null) {
                SessionTracker tracker = entry.tracker;
                long k = eventTime.windowSequenceNumber;
                TrackedSession previousEntry = tracker.entries.get(tracker.currentKey);
                long ack = (previousEntry == null || previousEntry.windowSequenceNumber == -1) ? (tracker.lastAcked + 1) : previousEntry.windowSequenceNumber;
                if (k >= ack) {
                    entry.windowSequenceNumber = k;
                }
            }

            long k;
            if (eventTime != null && (k = eventTime.windowSequenceNumber) != -1) {
                // With a sequence number, a content session matches only a non-ad event with the
                // same number, and an ad session needs the same number, group and index; without
                // one, matching is by window index alone.
                if (key == null ? eventTime.isAd() || k != entry.windowSequenceNumber : k != key.windowSequenceNumber || eventTime.adGroupIndex != key.adGroupIndex || eventTime.adIndexInGroup != key.adIndexInGroup) {
                    continue;
                }
            } else if (windowIndex != entry.windowIndex) {
                continue;
            }
            long n = entry.windowSequenceNumber;
            // The match with the smallest sequence number wins; a match without one (-1) replaces
            // the best and then keeps later numbered matches out. On a tie, a later ad match
            // replaces an earlier ad match. Example: matches numbered 5 and then 3 return the one
            // numbered 3.
            if (n != -1 && n >= bestOverall) {
                if (n == bestOverall) {
                    String label = MediaUtil.LABEL;
                    if (bestFuture.adPeriodKey != null && key != null) {
                        bestFuture = entry;
                    }
                }
                continue;
            }
            bestFuture = entry;
            bestOverall = n;
        }
        if (bestFuture == null) {
            byte[] randomId = new byte[12];
            RANDOM.nextBytes(randomId);
            // Flags 10 are URL_SAFE and NO_WRAP, so 12 random bytes give a 16-character id with no
            // padding or line break.
            String id = Base64.encodeToString(randomId, 10);
            bestFuture = new TrackedSession(this, id, windowIndex, eventTime);
            this.entries.put(id, bestFuture);
        }
        return bestFuture;
    }
}
