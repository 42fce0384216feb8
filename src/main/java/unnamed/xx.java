package unnamed;

// Message formatting that never fails: each %s takes the next argument, arguments left over are
// appended in square brackets
public final class xx {
    private xx() {
    }

    public static String s(String template, Object... args) {
        // 16 characters per argument is only a starting size; the builder grows.
        StringBuilder out = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) break;
            // Extra %s markers stay as written: s("%s-%s", 1) gives "1-%s".
            out.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        out.append(template, start, template.length());
        if (i < args.length) {
            // Leftover arguments: s("a%s", 1, 2, 3) gives "a1 [2, 3]".
            out.append(" [").append(args[i++]);
            while (i < args.length) {
                out.append(", ").append(args[i++]);
            }
            out.append(']');
        }
        return out.toString();
    }
}
