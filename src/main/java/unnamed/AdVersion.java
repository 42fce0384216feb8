/*
 * Immutable, parcelable version record: a name string, two ints and two booleans. The
 * five-argument int constructor and the three-argument constructor both end in the string
 * constructor. For those two, the name is built from the first two ints and isDebug.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdVersion extends AbstractParcelable implements VersionInfo {
    
    public final String versionName;
    public final int majorVersion;
    public final int minorVersion;
    public final boolean isDebug;
    public final boolean isBeta;
    
    /**
     * The second int becomes minorVersion and also feeds the name; the third int is not stored.
     */
    public AdVersion(int major, int builder, int minor, boolean isDebug, boolean isBeta) {
        this(buildVersionName(major, builder, isDebug), major, builder, isDebug, isBeta);
    }

    public AdVersion(int major, int minor, boolean isDebug) {
        this(major, minor, 0, isDebug, false);
    }

    public AdVersion(String versionName, int majorVersion, int minorVersion, boolean isDebug, boolean isBeta) {
        this.versionName = versionName;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.isDebug = isDebug;
        this.isBeta = isBeta;
    }

    /**
     * The capacity fits the result exactly: 13 is the 12-character prefix plus the first dot, and
     * 2 is the second dot plus the one-digit suffix. For 12451000 and 12451000 that is 13 + 8 + 8
     * + 2 = 31.
     */
    private static String buildVersionName(int major, int dictionary, boolean isDebug) {
        String suffix = isDebug ? "0" : "1";
        StringBuilder builder = new StringBuilder(13 + String.valueOf(major).length() + String.valueOf(dictionary).length() + 2);
        StringBuilderUtils.appendPair(builder, "afma-sdk-a-v", major, ".", dictionary);
        return StringFormatter.appendAndBuild(builder, ".", suffix);
    }

    /**
     * Traced through the chain, this gives majorVersion 12451000, minorVersion 12451000, isDebug
     * true and isBeta false, so the name ends in ".0".
     */
    public static AdVersion defaultInstance() {
        return new AdVersion(12451000, 12451000, true);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned by beginHeader must be passed to endHeader to close the object.
        // Fields use ids 2 to 6, and each int or boolean is written as a 4-byte int after its
        // field header.
        int objectHeader = AdErrorFactory.beginHeader(out, 20293);
        AdErrorFactory.writeString(out, versionName, 2);
        AdErrorFactory.writeFieldHeader(out, 3, 4);
        out.writeInt(majorVersion);
        AdErrorFactory.writeFieldHeader(out, 4, 4);
        out.writeInt(minorVersion);
        AdErrorFactory.writeFieldHeader(out, 5, 4);
        out.writeInt(isDebug ? 1 : 0);
        AdErrorFactory.writeFieldHeader(out, 6, 4);
        out.writeInt(isBeta ? 1 : 0);
        AdErrorFactory.endHeader(out, objectHeader);
    }
    
    public static final Parcelable.Creator<AdVersion> CREATOR = new ParcelCreator(5);
}
