/*
 * Holds two unrelated jobs whose untyped fields are cast by each method to whatever the chosen
 * constructor stored. Built from a JsonWriter, it streams JSON: beginNested opens a structure and
 * may return a cached encoder for the new mode, encodeElement writes separators and keys, the
 * encode methods write values, and endStructure closes with the mode's end char. Built from an
 * activity and preferences, buildServerList decrypts the stored server list, merges health data,
 * filters it, fills two automatic entries and saves the result. Built from an executor and
 * listener, it opens asset streams and posts results. Calling a method on an instance from a
 * different constructor fails with ClassCastException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;

import app.AppConstant;
import app.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class JsonStreamEncoder {
    /**
     * In encoder mode, true makes encodeInt and encodeLong write through writeRaw instead of as
     * bare digits; encodeElement sets it for map keys. In list-builder mode it holds the no-ads
     * flag read at construction, which buildServerList uses to admit VIP servers as automatic
     * candidates.
     */
    public boolean forceQuoting;
    /**
     * JsonWriter for the encoder, the Executor for the asset constructor, or the activity used as
     * a Context by buildServerList.
     */
    public final Object writer;
    /**
     * EncodingContext, EventListener or ServerSelectCallback, depending on the constructor.
     */
    public final Object encodingContext;
    /**
     * Discriminator key waiting to be written by the next beginNested; the file path in the asset
     * constructor; the category-name list that buildServerList clears and refills.
     */
    public Serializable pendingName;
    /**
     * EncoderOptions for the encoder, the destination File, or the filtered server list.
     */
    public final Object options;
    /**
     * WriteMode selecting separators and brackets, the SDK-dependent version tag, or the
     * ObjectHolder used for the favourite checks.
     */
    public final Object writeMode;
    /**
     * Serial name written with the pending discriminator key; in list-builder mode, the full
     * server list.
     */
    public Serializable pendingTag;
    /**
     * Encoders cached by WriteMode ordinal and shared between parent and child encoders; in
     * list-builder mode, the SharedPreferences.
     */
    public Object children;

    /**
     * Stores the executor, listener, path and destination in the shared fields and picks a version
     * tag from the running SDK level.
     */
    public JsonStreamEncoder(AssetManager assets, Executor executor, EventListener customListener, String filePath, File destination) {
        this.forceQuoting = false;
        this.writer = executor;
        this.encodingContext = customListener;
        this.pendingName = filePath;
        this.options = destination;
        int sdkVersion = Build.VERSION.SDK_INT;
        byte[] versionTag;
        // SDK 31 and above all share one tag; for example, a device on SDK 29 falls into the 28 to
        // 30 case and gets versionTag010.
        if (sdkVersion >= 31) {
            versionTag = BaseSerializer.versionTag015;
        } else {
            switch (sdkVersion) {
                case 24:
                case 25:
                    versionTag = BaseSerializer.versionTag001;
                    break;
                case 26:
                    versionTag = BaseSerializer.versionTag005;
                    break;
                case 27:
                    versionTag = BaseSerializer.versionTag009;
                    break;
                case 28:
                case 29:
                case 30:
                    versionTag = BaseSerializer.versionTag010;
                    break;
                default:
                    // Levels below 24 have no tag, so writeMode is null for them and later readers
                    // must allow for that.
                    versionTag = null;
                    break;
            }
        }
        this.writeMode = versionTag;
    }

    /**
     * Makes a placeholder server entry for automatic selection.
     */
    public static JSONObject makeServerEntry(String name, String code, String description) throws JSONException {
        // Type and continent "AUTO" keep these entries out of the group list and out of the
        // automatic candidates; name, code, tags, type and continent survive when a real server's
        // fields are copied onto them.
        return new JSONObject()
                .put("name", name)
                .put("code", code)
                .put("type", "AUTO")
                .put("continent", "AUTO")
                .put("tags", description);
    }

    /**
     * Begin writing a nested structure.
     */
    public JsonStreamEncoder beginNested(SerialDescriptor descriptor) {
        // Writes the opening char of the resolved mode and marks the writer empty so the first
        // element gets no leading comma. Returns this when the mode is unchanged, otherwise the
        // cached encoder for that mode, otherwise a new one that registers itself in the shared
        // array.
        JsonStreamEncoder[] composers = (JsonStreamEncoder[]) this.children;
        // getClass() on a parameter acts as a null check: a null descriptor throws
        // NullPointerException before anything is written.
        descriptor.getClass();
        EncodingContext context = (EncodingContext) this.encodingContext;
        WriteMode encoding = Logger.resolveMode(context, descriptor);
        char formatChar = encoding.begin;
        JsonWriter jsonWriter = (JsonWriter) this.writer;
        jsonWriter.writeChar(formatChar);
        jsonWriter.empty = true;

        // Handle polymorphic serialization pending name/tag
        String name = (String) this.pendingName;
        // A discriminator stashed by encodeSerializableValue is written as the first member of
        // this structure, before any element.
        if (name != null) {
            String pending = (String) this.pendingTag;
            // Without an explicit tag the structure's own serial name is used as the value.
            String tag = pending == null ? descriptor.getSerialName() : pending;
            jsonWriter.writeNewline();
            jsonWriter.writeString(name);
            jsonWriter.writeChar(':');
            writeRaw(tag);

            // Clearing both fields makes sure only the structure opened right after
            // encodeSerializableValue receives the discriminator, not its nested children.
            this.pendingName = null;
            this.pendingTag = null;
        }
        // Same mode means the same separator rules apply, so this encoder can keep writing.
        if ((WriteMode) this.writeMode == encoding) {
            return this;
        }
        if (composers != null) {
            // Slots are indexed by WriteMode ordinal, so each mode has at most one cached encoder
            // per shared array.
            JsonStreamEncoder composer = composers[encoding.ordinal()];
            if (composer != null) {
                return composer;
            }
        }
        return new JsonStreamEncoder(jsonWriter, context, encoding, composers);
    }

    /**
     * Encode a single element.
     */
    public void encodeElement(SerialDescriptor descriptor, int index) {
        // Writes what must come before the element at index: a comma when the writer is not empty,
        // a line break, and in the default mode the element name, colon and space. It also toggles
        // forceQuoting for keys.
        JsonWriter jsonWriter = (JsonWriter) this.writer;
        descriptor.getClass();
        switch (((WriteMode) this.writeMode).ordinal()) {
            // List-like mode: a comma before every element except the first, then a line break.
            case 1:
                if (!jsonWriter.empty) {
                    jsonWriter.writeChar(',');
                }
                jsonWriter.writeNewline();
                break;
            // Map mode: with a non-empty writer, index 4 (a key) gets a comma and line break with
            // quoting on, while index 5 (its value) gets a colon and space with quoting off.
            case 2:
                // Entries alternate between key (even index) and value (odd index)
                if (!jsonWriter.empty) {
                    if (index % 2 == 0) {
                        jsonWriter.writeChar(',');
                        jsonWriter.writeNewline();
                        forceQuoting = true;
                    } else {
                        jsonWriter.writeChar(':');
                        jsonWriter.writeSpace();
                        forceQuoting = false;
                    }
                } else {
                    // With an empty writer only a line break is written, and quoting is turned on
                    // because the element is taken to be a key.
                    forceQuoting = true;
                    jsonWriter.writeNewline();
                }
                break;
            // Two-element mode: index 0 is quoted; index 1 gets a comma and space before it and is
            // not quoted.
            case 3:
                if (index == 0) {
                    forceQuoting = true;
                }
                if (index == 1) {
                    jsonWriter.writeChar(',');
                    jsonWriter.writeSpace();
                    forceQuoting = false;
                }
                break;
            // Object-like mode: separator and line break, then the element's name resolved from
            // the descriptor, a colon and a space.
            default:
                if (!jsonWriter.empty) {
                    jsonWriter.writeChar(',');
                }
                jsonWriter.writeNewline();
                ElementNames.resolve((EncodingContext) this.encodingContext, descriptor);
                String elementName = descriptor.getElementName(index);
                writeRaw(elementName);
                jsonWriter.writeChar(':');
                jsonWriter.writeSpace();
                break;
        }
    }

    /**
     * Write an int value, quoted when forced.
     */
    public void encodeInt(int v) {
        // Map keys must be strings, so a forced int 42 goes out through writeRaw, while an
        // unforced 42 is written as bare digits.
        if (forceQuoting) {
            writeRaw(String.valueOf(v));
            return;
        }
        ((OutputBuffer) ((JsonWriter) this.writer).output).write(String.valueOf((long) v));
    }

    /**
     * Write a long value, quoted when forced.
     */
    public void encodeLong(long v) {
        // Same rule as encodeInt: a forced value goes through writeRaw, otherwise its digits are
        // written directly.
        if (forceQuoting) {
            writeRaw(String.valueOf(v));
            return;
        }
        ((OutputBuffer) ((JsonWriter) this.writer).output).write(String.valueOf(v));
    }

    /**
     * Encode a long element.
     */
    public void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        descriptor.getClass();
        // Separator and key must be written before the value, so this order cannot be swapped.
        encodeElement(descriptor, index);
        encodeLong(value);
    }

    /**
     * Encode a null value.
     */
    public void encodeNull() {
        // The literal goes straight to the output, bypassing writeRaw, so null stays unquoted even
        // when forceQuoting is set.
        JsonWriter jsonWriter = (JsonWriter) this.writer;
        jsonWriter.getClass();
        ((OutputBuffer) jsonWriter.output).write("null");
    }

    /**
     * Encode a nullable element.
     */
    public void encodeNullableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object value) {
        descriptor.getClass();
        kSerializer.getClass();
        // A null value with encodeDefaults off is skipped completely, with no separator or key, so
        // the element disappears from the output.
        if (value == null && !((EncoderOptions) this.options).encodeDefaults) {
            return;
        }
        descriptor.getClass();
        kSerializer.getClass();
        encodeElement(descriptor, index);
        // A non-nullable serializer cannot take null, so null is written here as the literal;
        // nullable serializers receive the value, null or not.
        if (!kSerializer.getDescriptor().isNullable()) {
            if (value == null) {
                encodeNull();
            } else {
                encodeSerializableValue(kSerializer, value);
            }
        } else {
            encodeSerializableValue(kSerializer, value);
        }
    }

    /**
     * Writes the element's separator and key through encodeElement, then hands the value to
     * encodeSerializableValue.
     */
    public void encodeSerializableElement(SerialDescriptor descriptor, int index, KSerializer kSerializer, Object value) {
        descriptor.getClass();
        kSerializer.getClass();
        encodeElement(descriptor, index);
        encodeSerializableValue(kSerializer, value);
    }

    /**
     * Chooses a class discriminator from the configured DiscriminatorMode, stashes it for the next
     * beginNested, then lets the serializer write the value through this encoder. An unknown mode
     * ordinal throws NoWhenBranchMatchedException.
     */
    public void encodeSerializableValue(KSerializer kSerializer, Object obj) {
        kSerializer.getClass();
        EncoderOptions encoderOptions = ((EncodingContext) this.encodingContext).options;
        encoderOptions.getClass();
        String discriminator;
        switch (((DiscriminatorMode) encoderOptions.kind).ordinal()) {
            case 0:
                discriminator = null;
                break;
            case 1: {
                // Only the two listed descriptor kinds get a discriminator in this mode; every
                // other kind gets none.
                DescriptorKind kind = kSerializer.getDescriptor().getKind();
                if (Objects2.equal(kind, PhaseMarker.FIRST_INSTANCE) || Objects2.equal(kind, PhaseMarker.FOURTH_INSTANCE)) {
                    SerialDescriptor descriptor = kSerializer.getDescriptor();
                    descriptor.getClass();
                    // A discriminator annotation on the class overrides the configured one
                    discriminator = (String) encoderOptions.classDiscriminator;
                    Iterator iterator = descriptor.getAnnotations().iterator();
                    while (iterator.hasNext()) {
                        Annotation annotation = (Annotation) iterator.next();
                        // The first JsonClassDiscriminator annotation found wins, and the loop
                        // stops there.
                        if (annotation instanceof JsonClassDiscriminator) {
                            discriminator = ((JsonClassDiscriminator) annotation).discriminator();
                            break;
                        }
                    }
                } else {
                    discriminator = null;
                }
                break;
            }
            case 2:
                discriminator = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The pair stays pending until a beginNested consumes it; if the serializer never opens a
        // structure, it carries over to the next one.
        if (discriminator != null) {
            String serialName = kSerializer.getDescriptor().getSerialName();
            pendingName = discriminator;
            pendingTag = serialName;
        }
        kSerializer.serialize(this, obj);
    }

    /**
     * Write a string value.
     */
    public void writeRaw(String v) {
        // Null check before writing; every quoted key and every element name passes through here.
        v.getClass();
        ((JsonWriter) this.writer).writeString(v);
    }

    /**
     * End a nested structure.
     */
    public void endStructure(SerialDescriptor descriptor) {
        // Writes the closing char of this encoder's mode, so it must be called on the encoder that
        // beginNested returned for the matching structure.
        descriptor.getClass();
        WriteMode mode = (WriteMode) this.writeMode;
        JsonWriter jsonWriter = (JsonWriter) this.writer;

        jsonWriter.getClass();
        // Clearing empty before the close means the parent's next element is preceded by a comma.
        jsonWriter.empty = false;
        char characterChar = mode.end;

        jsonWriter.writeChar(characterChar);
    }

    /**
     * Loads the server list, applies health status and the current filter,
     * fills the automatic entries and stores the filtered result.
     */
    public void buildServerList() throws JSONException {
        // Every cast here needs the activity constructor; on other instances these fields hold
        // other types.
        ObjectHolder objectHolder = (ObjectHolder) this.writeMode;
        ArrayList serverList = (ArrayList) this.pendingTag;
        ServerSelectCallback serverSelectCallback = (ServerSelectCallback) this.encodingContext;
        ArrayList filteredList = (ArrayList) this.options;
        SharedPreferences sharedPreferences = (SharedPreferences) this.children;
        // Grouping mode defaults to "TYPES" and the filter defaults to the "all" string when no
        // preference is stored.
        String groupMode = sharedPreferences.getString("PKEY_11.1", "TYPES");
        Context context = (OpenVPNBaseActivity) this.writer;
        String filter = sharedPreferences.getString("PKEY_10.1", context.getString(R.string.filtering_all));
        boolean byRegion = groupMode.equals(context.getString(R.string.filtering_regions));
        String groupKey;
        // Region grouping reads each server's continent, type grouping reads its type; the same
        // key drives the group list and the filter match.
        if (byRegion) {
            groupKey = "continent";
        } else {
            groupKey = "type";
        }
        // A positive value admits VIP servers as automatic candidates even without the no-ads
        // flag.
        long vipTime = sharedPreferences.getLong("PKEY_25", 0L);
        ResourceStore resourceStore = (ResourceStore) serverSelectCallback.resources;
        Context resourceContext = (OpenVPNBaseActivity) serverSelectCallback.context;
        String serverResource = resourceContext.getString(R.string.resources_server);
        resourceStore.getClass();
        // The server list is stored encrypted inside the "data" field of a resource and is
        // decrypted before being parsed as an array.
        String serverData = CipherUtils.decrypt(ResourceStore.getJSONObjectDataResource(serverResource)
                .getString(resourceContext.getString(R.string.data)));
        JSONArray servers = new JSONArray(serverData);
        String healthResource = resourceContext.getString(R.string.resources_server_health_status);
        resourceStore.getClass();
        JSONObject healthObject = ResourceStore.getJSONObjectDataResource(healthResource);
        JSONArray healthArray;
        // Without a health resource the servers keep the defaults set below: status 1, not
        // sleeping, 0 percent.
        if (healthObject == null) {
            healthArray = null;
        } else {
            String healthData = CipherUtils.decrypt(healthObject.getString(resourceContext.getString(R.string.data)));
            healthArray = new JSONArray(healthData);
        }
        JSONObject bestEntry = makeServerEntry("Excellent Performance", "auto1", "Versatile and multi-functional");
        JSONObject fastestEntry = makeServerEntry("Lowest Latency", "auto2", "Ultra-fast response time");
        ArrayList entries = new ArrayList<>();
        ArrayList groups = new ArrayList<>();
        HashSet activeGroups = new HashSet<>();
        // The two automatic entries are added first, so bestEntry is at index 0 until it is
        // removed.
        entries.add(bestEntry);
        entries.add(fastestEntry);
        double clientLatitude = sharedPreferences.getFloat("PKEY_47", 0.0F);
        double clientLongitude = sharedPreferences.getFloat("PKEY_48", 0.0F);
        // A coordinate of exactly zero counts as no location, so distances are computed only when
        // both values are non-zero.
        boolean hasClientLocation = clientLatitude != 0.0 && clientLongitude != 0.0;
        int vipCount = 0;
        int otaCount = 0;
        int privateCount = 0;
        int streamingCount = 0;
        int unmeteredCount = 0;
        int gamingCount = 0;
        int normalCount = 0;
        int favoriteCount = 0;
        for (int index = 0; index < servers.length(); index++) {
            JSONObject server = servers.getJSONObject(index);
            // Ids in the server list are decrypted before parsing, while ids in the health array
            // are parsed as they are.
            int serverId = Integer.parseInt(CipherUtils.decrypt(server.getString("server_id")));
            // These defaults are used unchanged when the health array is missing or empty.
            server.put("status", 1);
            server.put("sleeping", false);
            server.put("percentage_connected", 0);
            if (healthArray != null && healthArray.length() > 0) {
                // If no health entry matches this id, or a lookup throws JSONException, status
                // becomes -1 and the server is treated as down in every later status > 0 check.
                int status = -1;
                try {
                    for (int k = 0; k < healthArray.length(); k++) {
                        if (Integer.parseInt(healthArray.getJSONObject(k).getString("server_id")) == serverId) {
                            status = healthArray.getJSONObject(k).getInt("status");
                            break;
                        }
                    }
                } catch (JSONException e) {
                }
                server.put("status", status);
                boolean sleeping = false;
                try {
                    for (int k = 0; k < healthArray.length(); k++) {
                        if (Integer.parseInt(healthArray.getJSONObject(k).getString("server_id")) == serverId) {
                            sleeping = healthArray.getJSONObject(k).getBoolean("sleeping");
                            break;
                        }
                    }
                } catch (JSONException e) {
                }
                server.put("sleeping", sleeping);
                int percentage = 0;
                try {
                    for (int k = 0; k < healthArray.length(); k++) {
                        if (Integer.parseInt(healthArray.getJSONObject(k).getString("server_id")) == serverId) {
                            // Usage is connected divided by (limit times validity), times 100,
                            // truncated: limit 50, validity 2 and 30 connected give 30 percent.
                            double accountLimit = Double.parseDouble(healthArray.getJSONObject(k)
                                    .getString("s_account_limit"));
                            double accountValidity = Double.parseDouble(healthArray.getJSONObject(k)
                                    .getString("s_account_validity"));
                            double connected = Double.parseDouble(healthArray.getJSONObject(k)
                                    .getString("ovpn_connected"));
                            double usage;
                            // A non-positive limit or validity yields 0 rather than dividing by
                            // zero or a negative.
                            if (accountLimit > 0.0 && accountValidity > 0.0) {
                                usage = connected / (accountLimit * accountValidity) * 100.0;
                            } else {
                                usage = 0.0;
                            }
                            percentage = (int) usage;
                            break;
                        }
                    }
                } catch (JSONException e) {
                }
                server.put("percentage_connected", percentage);
            }
            if (hasClientLocation) {
                // Missing coordinates default to 0, so such a server is measured as if it sat at
                // latitude and longitude 0.
                double latitude = server.optDouble("latitude", 0.0);
                double longitude = server.optDouble("longitude", 0.0);
                AtomicInteger counter = AppHelper.counter;
                // Haversine distance in kilometres
                double deltaLatitude = Math.toRadians(latitude - clientLatitude);
                double deltaLongitude = Math.toRadians(longitude - clientLongitude);
                double halfLatitude = deltaLatitude / 2.0;
                double sinHalfLatitude = Math.sin(halfLatitude);
                double latitudeTerm = Math.sin(halfLatitude) * sinHalfLatitude;
                double cosClient = Math.cos(Math.toRadians(clientLatitude));
                double cosProduct = Math.cos(Math.toRadians(latitude)) * cosClient;
                double halfLongitude = deltaLongitude / 2.0;
                double partial = Math.sin(halfLongitude) * cosProduct;
                // This is the haversine value a; the distance is 2 times atan2 of the square roots
                // of a and 1 - a, times an Earth radius of 6371 km, stored as a string. Identical
                // points give 0.
                double haversine = Math.sin(halfLongitude) * partial + latitudeTerm;
                server.put("client_distance",
                        String.valueOf(Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * 6371.0));
            }
            // getBoolean and getString throw JSONException on a missing key, which ends the whole
            // build.
            boolean isPrivate = server.getBoolean("is_private");
            boolean isVip = server.getBoolean("is_vip");
            boolean isGaming = server.getBoolean("is_gaming");
            boolean unmetered = server.getBoolean("unmetered");
            boolean isStreaming = server.getBoolean("is_streaming");
            boolean isOta = server.getString("source").equals(context.getString(R.string.ota));
            boolean isSpecial = server.getString("type").equals("SPECIAL");
            boolean isSupreme = server.getString("type").equals("SUPREME");
            // A server counts as normal only when it is none of streaming, unmetered, gaming,
            // SPECIAL or SUPREME.
            boolean isNormal = !isStreaming && !unmetered && !isGaming && !isSpecial && !isSupreme;
            boolean isFavorite = objectHolder != null && ObjectHolder.hasFavorite(server.getString("server_id"));
            String configuration = server.getString("configuration");
            // OTA servers raise only the OTA count; they never add to the private, VIP, streaming
            // or other counts.
            if (isOta) {
                otaCount++;
            } else {
                if (isPrivate) {
                    privateCount++;
                }
                // A VIP server is counted only if its configuration text is non-empty.
                if (isVip && !configuration.isEmpty()) {
                    vipCount++;
                }
                if (isStreaming) {
                    streamingCount++;
                }
                if (unmetered) {
                    unmeteredCount++;
                }
                if (isGaming) {
                    gamingCount++;
                }
                if (isNormal) {
                    normalCount++;
                }
                if (isFavorite) {
                    favoriteCount++;
                }
            }
            String group = server.getString(groupKey);
            // Groups are kept in first-seen order without duplicates, and "AUTO" is never added.
            if (!groups.contains(group) && !group.equals("AUTO")) {
                groups.add(group);
            }
            // Only servers that are up and not sleeping mark groups as active, and both their
            // continent and type are recorded whatever the grouping mode.
            if (server.getInt("status") > 0 && !server.getBoolean("sleeping")) {
                activeGroups.add(server.getString("continent"));
                activeGroups.add(server.getString("type"));
            }
            boolean privateServer = server.getBoolean("is_private");
            boolean vipServer = server.getBoolean("is_vip");
            boolean gamingServer = server.getBoolean("is_gaming");
            boolean unmeteredServer = server.getBoolean("unmetered");
            boolean streamingServer = server.getBoolean("is_streaming");
            boolean otaServer = server.getString("source").equals(context.getString(R.string.ota));
            boolean specialServer = server.getString("type").equals("SPECIAL");
            boolean supremeServer = server.getString("type").equals("SUPREME");
            boolean normalServer = !streamingServer && !unmeteredServer && !gamingServer && !specialServer && !supremeServer;
            // The pro flag is computed only for filtering; no count is kept for it.
            boolean proServer = server.getString("publish_app_package").equals(context.getString(R.string.app_package_pro));
            boolean favoriteServer = objectHolder != null && ObjectHolder.hasFavorite(server.getString("server_id"));
            String serverGroup = server.getString(groupKey);
            // A server passes when the filter is "all", when its group value contains the filter
            // text (filter "Asia" matches group "Southeast Asia"), or when the filter names a
            // feature the server has.
            if (filter.equals(context.getString(R.string.filtering_all)) || serverGroup.contains(filter)
                    || filter.equals(context.getString(R.string.filtering_pro)) && proServer
                    || filter.equals(context.getString(R.string.filtering_secret)) && privateServer
                    || filter.equals(context.getString(R.string.filtering_vip)) && vipServer
                    || filter.equals(context.getString(R.string.filtering_normal)) && normalServer
                    || filter.equals(context.getString(R.string.filtering_gaming)) && gamingServer
                    || filter.equals(context.getString(R.string.filtering_streaming)) && streamingServer
                    || filter.equals(context.getString(R.string.filtering_downloading)) && unmeteredServer
                    || filter.equals(context.getString(R.string.filtering_ota)) && otaServer
                    || filter.equals(context.getString(R.string.filtering_favorites)) && favoriteServer) {
                entries.add(server);
            }
        }
        // Stores whether at least one non-OTA VIP server with a configuration exists.
        sharedPreferences.edit().putBoolean("PKEY_46", vipCount > 0).apply();
        boolean noAds = this.forceQuoting;
        ArrayList candidates = new ArrayList<>();
        int size = entries.size();
        for (int index = 0; index < size; index++) {
            JSONObject entry = (JSONObject) entries.get(index);
            // Automatic entries and entries with code "GROUP" are never candidates themselves.
            if (!"AUTO".equals(entry.optString("type")) && !"GROUP".equals(entry.optString("code"))) {
                boolean optVip = entry.optBoolean("is_vip");
                boolean optOta = entry.optString("source").equals(context.getString(R.string.ota));
                boolean optGaming = entry.optBoolean("is_gaming");
                // Candidates must be up, not sleeping and not excluded; gaming servers pass only
                // under the gaming filter or when OTA, and VIP servers only with no-ads, the VIP
                // filter, a positive VIP time, or when OTA.
                if (entry.optInt("status") > 0 && !entry.optBoolean("sleeping")
                        && !entry.optBoolean("exclude_auto_select")
                        && (filter.equals(context.getString(R.string.filtering_gaming)) || !optGaming || optOta)
                        && (noAds || filter.equals(context.getString(R.string.filtering_vip)) || vipTime > 0L
                        || !optVip || optOta)) {
                    candidates.add(entry);
                }
            }
        }
        // If the gaming and VIP rules leave nothing, the first up, awake, non-excluded entry is
        // used instead; the list can still stay empty.
        if (candidates.isEmpty()) {
            // Fall back to the first available server
            for (int index = 0; index < entries.size(); index++) {
                JSONObject entry = (JSONObject) entries.get(index);
                if (!"AUTO".equals(entry.optString("type")) && !"GROUP".equals(entry.optString("code"))
                        && entry.optInt("status") > 0 && !entry.optBoolean("sleeping")
                        && !entry.optBoolean("exclude_auto_select")) {
                    candidates.add(entry);
                    break;
                }
            }
        }
        // Two separate orderings of the same candidates feed the two automatic entries.
        ArrayList byIntKey = new ArrayList<>(candidates);
        byIntKey.sort(Comparator.comparingInt(new IntKeyComparator()));
        ArrayList byDoubleKey = new ArrayList<>(candidates);
        byDoubleKey.sort(Comparator.comparingDouble(new DoubleKeyComparator()));
        // Only the first five of each ordering are kept, so with 12 candidates the pick is random
        // among positions 0 to 4.
        if (byIntKey.size() > 5) {
            byIntKey = new ArrayList<>(byIntKey.subList(0, 5));
        }
        if (byDoubleKey.size() > 5) {
            byDoubleKey = new ArrayList<>(byDoubleKey.subList(0, 5));
        }
        JSONObject bestServer;
        if (byIntKey.isEmpty()) {
            bestServer = null;
        } else {
            bestServer = (JSONObject) byIntKey.get(new Random().nextInt(byIntKey.size()));
        }
        JSONObject fastestServer;
        if (byDoubleKey.isEmpty()) {
            fastestServer = null;
        } else {
            fastestServer = (JSONObject) byDoubleKey.get(new Random().nextInt(byDoubleKey.size()));
        }
        // Copy the chosen server's fields onto the automatic entry, keeping the entry's own identity keys
        if (bestServer != null) {
            // Index 0 is still bestEntry here because nothing has been removed yet.
            JSONObject target = (JSONObject) entries.get(0);
            Iterator<String> keys = bestServer.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                switch (key) {
                    case "continent":
                    case "code":
                    case "name":
                    case "tags":
                    case "type":
                        continue;
                    default:
                        target.put(key, bestServer.get(key));
                }
            }
        } else {
            // With no candidate the entry is dropped, which moves fastestEntry to index 0; that is
            // why it is looked up by identity below.
            entries.remove(bestEntry);
        }
        if (fastestServer != null) {
            JSONObject target = (JSONObject) entries.get(entries.indexOf(fastestEntry));
            Iterator<String> keys = fastestServer.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                switch (key) {
                    case "continent":
                    case "code":
                    case "name":
                    case "tags":
                    case "type":
                        continue;
                    default:
                        target.put(key, fastestServer.get(key));
                }
            }
            fastestServer.getString("continent");
        } else {
            entries.remove(fastestEntry);
        }
        // Only type grouping is re-sorted; region grouping keeps the resource order.
        if (!byRegion) {
            entries.sort(new ComparatorFactory(7));
        }
        // serverList and filteredList receive the same entries, automatic ones included.
        serverList.clear();
        serverList.addAll(entries);
        filteredList.clear();
        filteredList.addAll(serverList);
        // The key passed to the saver is the opposite of the grouping key; a JSONException from
        // saving is ignored.
        String saveKey = byRegion ? "type" : "continent";
        try {
            ServerListSaver.save(saveKey, filteredList);
        } catch (JSONException e) {
        }
        String filteredResource = resourceContext.getString(R.string.filtered_server);
        resourceStore.getClass();
        // The old filtered resource is deleted before the new row is inserted, so a single row of
        // that type remains.
        ResourceStore.deleteResource(filteredResource);
        String filteredType = resourceContext.getString(R.string.filtered_server);
        // The whole filtered list is serialised with toString and encrypted before storage.
        String encrypted = CipherUtils.encrypt("@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", filteredList.toString());
        ContentValues contentValues = new ContentValues();
        contentValues.put("version_code", 1);
        contentValues.put("version_name", (String) null);
        contentValues.put("type", filteredType);
        contentValues.put("changelog", (String) null);
        contentValues.put("released_date", (String) null);
        contentValues.put("data", encrypted);
        ResourceStore.database.insert("resources", null, contentValues);
        ((ArrayList) this.pendingName).clear();
        ArrayList categories = (ArrayList) this.pendingName;
        SharedPreferences preferences = AppHelper.getPreferences(context);
        // Two product key values select the pro arrays; any other key selects the standard ones,
        // and the grouping preference chooses between the region and type variants.
        String[] categoryNames = !AppHelper.getProductKey(context).equals("EUTVPNPROHASHMAGICKEY")
                && !AppHelper.getProductKey(context).equals("EUTVPNNOADSPROHASHMAGICKEY")
                ? preferences.getString("PKEY_11.1", "TYPES").equals(context.getString(R.string.filtering_regions))
                ? AppConstant.regionCategories : AppConstant.serverCategories
                : preferences.getString("PKEY_11.1", "TYPES").equals(context.getString(R.string.filtering_regions))
                ? AppConstant.regionCategoriesPro : AppConstant.serverCategoriesPro;
        // Arrays.asList returns a fixed-size list whose iterator cannot remove, so a copy in an
        // ArrayList is needed for the removals below.
        ArrayList available = new ArrayList<>(Arrays.asList(categoryNames));
        Iterator it = available.iterator();
        while (it.hasNext()) {
            String category = (String) it.next();
            // The "all" category is always kept.
            if (category.equals(context.getString(R.string.filtering_all))) {
                continue;
            }
            boolean isFeature = category.equals(context.getString(R.string.filtering_pro))
                    || category.equals(context.getString(R.string.filtering_gaming))
                    || category.equals(context.getString(R.string.filtering_normal))
                    || category.equals(context.getString(R.string.filtering_secret))
                    || category.equals(context.getString(R.string.filtering_vip))
                    || category.equals(context.getString(R.string.filtering_downloading))
                    || category.equals(context.getString(R.string.filtering_streaming))
                    || category.equals(context.getString(R.string.filtering_ota))
                    || category.equals(context.getString(R.string.filtering_favorites));
            // A group category survives only if some server has that group value and at least one
            // server with it is up and awake.
            if (!isFeature && !groups.contains(category)) {
                it.remove();
                continue;
            }
            if (!isFeature && !activeGroups.contains(category)) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_streaming)) && streamingCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_normal)) && normalCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_downloading)) && unmeteredCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_gaming)) && gamingCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_ota)) && otaCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_secret)) && privateCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_vip)) && vipCount <= 0) {
                it.remove();
            } else if (category.equals(context.getString(R.string.filtering_favorites)) && favoriteCount <= 0) {
                it.remove();
            }
        }
        categories.addAll(available);
    }

    /**
     * openFd throws FileNotFoundException for compressed assets; when the message says so, the
     * listener is told it is done. Any missing asset returns null, and other IOExceptions
     * propagate to the caller.
     */
    public FileInputStream openAssetStream(AssetManager assets, String name) throws IOException {
        try {
            return assets.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((EventListener) this.encodingContext).onDone();
            }
            return null;
        }
    }

    /**
     * The runnable runs on the executor stored by the asset constructor, receiving this encoder,
     * the code, the data and the constant 2.
     */
    public void postResult(int code, Serializable data) {
        ((Executor) this.writer).execute(new VipServerRunnable(this, code, data, 2));
    }

    /**
     * Returns false for every descriptor; only the cast of options to EncoderOptions is checked.
     */
    public boolean shouldEncodeDefault(SerialDescriptor descriptor) {
        ((EncoderOptions) this.options).getClass();
        return false;
    }

    /**
     * Creates the three lists used as filtered list, category list and server list, and reads the
     * no-ads flag once, so later changes to it are not seen by buildServerList.
     */
    public JsonStreamEncoder(OpenVPNBaseActivity openVPNBaseActivity, ServerSelectCallback serverSelectCallback, ObjectHolder objectHolder, SharedPreferences sharedPreferences) {
        this.options = new ArrayList<>();
        this.pendingName = new ArrayList<>();
        this.pendingTag = new ArrayList<>();
        this.writer = openVPNBaseActivity;
        this.encodingContext = serverSelectCallback;
        this.writeMode = objectHolder;
        this.children = sharedPreferences;
        this.forceQuoting = AppHelper.isNoAdsMode(openVPNBaseActivity);
    }

    /**
     * Options come from the context, and the new encoder stores itself in the shared array at its
     * mode's ordinal, where beginNested finds it on the next switch to that mode.
     */
    public JsonStreamEncoder(JsonWriter jsonWriter, EncodingContext encodingContext, WriteMode writeMode, JsonStreamEncoder[] jsonStreamEncoderArr) {
        jsonWriter.getClass();
        this.writer = jsonWriter;
        this.encodingContext = encodingContext;
        this.writeMode = writeMode;
        this.children = jsonStreamEncoderArr;
        this.options = encodingContext.options;
        int ordinal = writeMode.ordinal();
        if (jsonStreamEncoderArr != null) {
            JsonStreamEncoder jsonStreamEncoder = jsonStreamEncoderArr[ordinal];
            if (jsonStreamEncoder != null || jsonStreamEncoder != this) {
                jsonStreamEncoderArr[ordinal] = this;
            }
        }
    }
}
