/*
 * Function with two shared instances. FILE_PATH_MAPPER turns a File into a PathKey of its
 * canonical absolute path. ENTRY_FORMATTER renders a preference map entry as an indented name and
 * value. Any exception escapes unwrapped through sneakyThrow, including checked ones such as the
 * IOException from resolving the canonical file.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class MapEntryFormatter extends FunctionBase implements ValueFunction {
    public static final MapEntryFormatter FILE_PATH_MAPPER = new MapEntryFormatter(1, 0);
    public static final MapEntryFormatter ENTRY_FORMATTER = new MapEntryFormatter(1, 1);
    public final int kind;

    public MapEntryFormatter(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            String str;
            switch (kind) {
                case 0:
                    File file = (File) obj;
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    return new PathKey(absolutePath);
                default:
                    Map.Entry entry = (Map.Entry) obj;
                    Object value = entry.getValue();
                    // Byte arrays print element by element as signed decimals, so {1, -2} gives
                    // "[1, -2]" and an empty array gives "[]". Other values, null included, go
                    // through String.valueOf.
                    if (value instanceof byte[]) {
                        byte[] bArr = (byte[]) value;
                        StringBuilder sb = new StringBuilder();
                        sb.append("[");
                        int i = 0;
                        for (byte b : bArr) {
                            i++;
                            // The counter leaves out the separator only before the first element.
                            if (i > 1) {
                                sb.append(", ");
                            }
                            sb.append(String.valueOf((int) b));
                        }
                        sb.append("]");
                        str = sb.toString();
                    } else {
                        str = String.valueOf(entry.getValue());
                    }
                    // The entry key must be a PreferenceKey; its name field supplies the label.
                    return TextJoiner.join(new StringBuilder("  "), ((PreferenceKey) entry.getKey()).name, " = ", str);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
