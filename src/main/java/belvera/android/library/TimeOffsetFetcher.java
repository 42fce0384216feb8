/*
 * Estimates the offset between this device's clock and a server clock by sending HTTP HEAD
 * requests and parsing a JSON object carried in a response header. fetchTimeOffset drives the
 * flow: it queries the primary URL through fetchHeaderJson, falls back to or combines that with
 * readNativeJson, turns the JSON into a TrafficCounter via buildTimeSample, and saves its
 * addresses, timestamp and offset in a PreferenceStore. refreshIfStale is a separate 30-second
 * throttle kept in a PreferenceStore. fetchTimeOffset and readNativeJson catch every Throwable, so
 * their callers get null instead of an exception.
 */
package belvera.android.library;

import android.content.Context;
import android.os.SystemClock;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseProvider;
import unnamed.PreferenceStore;
import unnamed.TrafficCounter;

public final class TimeOffsetFetcher extends BaseProvider {
    /**
     * Held weakly so this fetcher does not keep the Context alive; fetchTimeOffset returns null
     * once it has been collected.
     */
    public final WeakReference contextRef;

    public TimeOffsetFetcher(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Returns null only when both objects are null. The primary object, when present, supplies the
     * timing values; each present object contributes its address string. A missing key makes
     * getLong or getString throw JSONException.
     */
    public static TrafficCounter buildTimeSample(JSONObject primaryJson,
                                                 long referenceMs, JSONObject secondaryJson, long secondaryReferenceMs) throws JSONException {
        if (primaryJson == null && secondaryJson == null) {
            return null;
        }
        TrafficCounter result = null;

        if (primaryJson != null) {
            // The header value is in seconds, so it is scaled to milliseconds before subtracting
            // the local reference, e.g. 100 s becomes 100000 ms and a reference of 99400 gives
            // 600.
            long value = primaryJson.getLong(new String(new byte[]{})) * 1000L;
            result = new TrafficCounter(
                    value,
                    value - referenceMs
            );
            result.primaryIp = primaryJson.getString(new String(new byte[]{105, 112}));
        }

        if (secondaryJson != null) {
            // The secondary object supplies timing only when there was no primary object;
            // otherwise it only adds its address.
            if (result == null) {
                long value = secondaryJson.getLong(new String(new byte[]{})) * 1000L;
                result = new TrafficCounter(value, value - secondaryReferenceMs);
            }
            result.secondaryIp = secondaryJson.getString(new String(new byte[]{105, 112}));
        }

        return result;
    }

    /**
     * Configures a HEAD request with 10-second connect and read timeouts, then returns the first
     * value of one response header parsed as JSON, or null if that header is absent.
     */
    public static JSONObject fetchHeaderJson(HttpURLConnection connection) throws ProtocolException, JSONException {
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("HEAD");
        connection.setDoInput(false);
        connection.setDoOutput(false);

        // The connection is opened here, so every setting above must be applied before this call.
        Map<String, List<String>> headers = connection.getHeaderFields();
        if (headers != null) {
            List<String> headerValues = headers.get(new String(new byte[]{}));
            if (headerValues != null && headerValues.size() > 0) {
                return new JSONObject(headerValues.get(0));
            }
        }
        return null;
    }

    /**
     * Returns true and pushes the stored mark to now + 30000 when the stored value is more than 30
     * s from now. With a mark at now + 30000, calls up to 60 s later return false (difference at
     * most 30000), and a call at +61000 gives 31000 and returns true. Math.abs also catches a
     * stored value far ahead of the clock.
     */
    public static boolean refreshIfStale(PreferenceStore store) {
        long now = SystemClock.elapsedRealtime();
        long stored = store.getLong(0L, store.throttleKey);
        if (Math.abs(stored - now) > 30000L) {
            store.putLong(now + 30000L, store.throttleKey, true);
            return true;
        }
        return false;
    }

    /**
     * Opens a stream and a HEAD connection, then closes them in reverse order; any failure,
     * including a blank URL string, yields null.
     */
    public static JSONObject readNativeJson() {
        try {
            String nativeKey = new String(new byte[]{});
            if (nativeKey.trim().isEmpty()) {
                return null;
            }
            ByteArrayInputStream hourglass = new NativeBelveRa().openStream(2);
            JSONObject json;
            try {
                HttpURLConnection request = (HttpURLConnection) new URL(nativeKey).openConnection();
                try {
                    json = fetchHeaderJson(request);
                } catch (Throwable thr) {
                    try {
                        request.disconnect();
                    } catch (Throwable closeThr) {
                        thr.addSuppressed(closeThr);
                    }
                    throw thr;
                }
                request.disconnect();
            } catch (Throwable thr) {
                try {
                    hourglass.close();
                } catch (Throwable closeThr) {
                    thr.addSuppressed(closeThr);
                }
                throw thr;
            }
            hourglass.close();
            return json;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final TrafficCounter fetchTimeOffset() {
        if (contextRef.get() == null) {
            return null;
        }

        JSONObject primaryJson;
        // Wall time and a monotonic nano reading are both taken so the duration of the request can
        // be measured independently of wall-clock jumps.
        long primaryTime = System.currentTimeMillis();
        long primaryNano = System.nanoTime();

        try {
            String primaryUrl = new String(new byte[]{});
            if (primaryUrl.trim().isEmpty()) {
                primaryJson = null;
            } else {
                HttpURLConnection request = (HttpURLConnection) new URL(primaryUrl).openConnection();
                try {
                    primaryJson = fetchHeaderJson(request);
                } catch (Throwable thr) {
                    try {
                        request.disconnect();
                    } catch (Throwable closeThr) {
                        thr.addSuppressed(closeThr);
                    }
                    throw thr;
                }
                request.disconnect();
            }
        } catch (Throwable ignored) {
            primaryJson = null;
        }

        try {
            // Subtracts the request duration from the start time, e.g. start 5000 ms with a 200 ms
            // request gives 4800.
            long adjustedTime = primaryTime - Math.round(Math.abs(System.nanoTime() - primaryNano) / 1000000.0);

            // When the primary address resolves to IPv6, the primary JSON is passed in the
            // secondary position, so the result has only secondaryIp set and the second request is
            // skipped.
            if (primaryJson != null && InetAddress.getByName(
                    primaryJson.getString(new String(new byte[]{105, 112}))) instanceof Inet6Address) {
                TrafficCounter result = buildTimeSample(null, primaryTime, primaryJson, adjustedTime);
                PreferenceStore store = new PreferenceStore((Context) contextRef.get());
                String key = store.ipKey;
                if (result != null) {
                    store.putString(key, (String) result.primaryIp, false);
                    store.putString(key, (String) result.secondaryIp, false);
                    store.putLong(result.timestamp, store.timestampKey, false);
                    store.putLong(result.offset, store.offsetKey, true);
                }
                return result;
            }

            long secondaryTime = System.currentTimeMillis();
            long secondaryNano = System.nanoTime();
            JSONObject nativeJson = readNativeJson();
            // The same duration correction is applied to the second request's start time.
            secondaryTime -= Math.round(Math.abs(System.nanoTime() - secondaryNano) / 1000000.0);
            // Both samples are combined; if the primary request failed, the second request's JSON
            // and time decide the result.
            TrafficCounter result = buildTimeSample(primaryJson, adjustedTime, nativeJson, secondaryTime);
            PreferenceStore store = new PreferenceStore((Context) contextRef.get());
            String key = store.ipKey;
            if (result != null) {
                store.putString(key, (String) result.primaryIp, false);
                store.putString(key, (String) result.secondaryIp, false);
                store.putLong(result.timestamp, store.timestampKey, false);
                store.putLong(result.offset, store.offsetKey, true);
            }
            return result;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
