package unnamed;

/** MIME type checks of the media code. */
public final class MimeTypeUtil {
    /**
     * Whether every sample of the type is a sync sample: the plain audio types, and AAC whose
     * codecs string names a profile other than xHE-AAC.
     */
    public static boolean isSyncOnly(String mimeType, String codecs) {
        // A null MIME type is never sync-only, whatever the codecs string says.
        if (mimeType == null) {
            return false;
        }
        switch (mimeType) {
            case "audio/mpeg":
            case "audio/mpeg-L1":
            case "audio/mpeg-L2":
            case "audio/raw":
            case "audio/g711-alaw":
            case "audio/g711-mlaw":
            case "audio/flac":
            case "audio/ac3":
            case "audio/eac3":
            case "audio/eac3-joc":
                return true;
            case "audio/mp4a-latm":
                // AAC counts only when codecs has the form "mp4a.40.N"; a null or other codecs
                // string gives false.
                if (codecs == null || !codecs.startsWith("mp4a.40.")) {
                    return false;
                }
                // Example: "mp4a.40.2" leaves "2" and "mp4a.40.29" leaves "29".
                String objectType = codecs.substring("mp4a.40.".length());
                // Exact string match on these five values only, so "02" or any unlisted value
                // gives false.
                return objectType.equals("2") || objectType.equals("5") || objectType.equals("22") || objectType.equals("29") || objectType.equals("39");
            default:
                return false;
        }
    }
}
