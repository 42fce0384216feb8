package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Constants of the Play services protobuf runtime. */
public final class GmsProtoInternal {
    /**
     * UTF-8 is always present on the JVM, so no charset lookup can fail here.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private GmsProtoInternal() {
    }
}
