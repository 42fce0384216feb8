package unnamed;

import android.text.Html;
import android.text.Layout;

import java.util.List;
import java.util.regex.Pattern;

/** Parses WebVTT cue settings ("line:10% align:start") and cue text. */
public final class VttCueParser {
    /** A cue timing line: start --> end, then the settings. */
    public static final Pattern cuePattern = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private VttCueParser() {
    }

    /** Reads each name:value setting into info; unknown names and bad values are skipped. */
    public static void parseSettings(String settings, CueInfo info) {
        // An empty string splits into one empty token, which the colon check then skips.
        for (String setting : settings.trim().split("\\s+")) {
            int colon = setting.indexOf(':');
            // A token with no colon, or starting with one such as ":50%", has no name and is
            // skipped.
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            // Only the part before a comma is used, so "line:10%,start" gives "10%" and its
            // trailing alignment is dropped.
            int comma = value.indexOf(',');
            if (comma >= 0) {
                value = value.substring(0, comma);
            }
            try {
                switch (name) {
                    case "line":
                        // line takes a percentage as a fraction or a plain line number: "10%"
                        // gives 0.1 and "-1" gives -1.
                        info.line = value.endsWith("%") ? percent(value) : Float.parseFloat(value);
                        break;
                    case "position":
                        // position and size must end with %, so "50" throws and the setting is
                        // skipped.
                        info.position = percent(value);
                        break;
                    case "size":
                        info.size = percent(value);
                        break;
                    case "align":
                        // An unknown align value sets alignment to null rather than keeping the
                        // earlier one.
                        info.alignment = alignment(value);
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // a malformed value leaves the setting unset
            }
        }
    }

    /** The cue text with its tags removed and entities decoded; id and styles add nothing here. */
    public static CharSequence parseText(String id, String markup, List<?> styles) {
        // Tags are stripped first, so markup such as <b> is lost. Entities such as &amp; are
        // decoded by fromHtml.
        String plain = markup.replaceAll("<[^>]*>", "");
        // Newlines become <br> because fromHtml would otherwise fold them into spaces. toString
        // drops any spans.
        return Html.fromHtml(plain.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString();
    }

    private static float percent(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        // "25%" gives 0.25. There is no range check, so negative values or values over 100% pass
        // through.
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
    }

    private static Layout.Alignment alignment(String value) {
        switch (value) {
            case "start":
            case "left":
                return Layout.Alignment.ALIGN_NORMAL;
            case "end":
            case "right":
                return Layout.Alignment.ALIGN_OPPOSITE;
            case "center":
            case "middle":
                return Layout.Alignment.ALIGN_CENTER;
            default:
                return null;
        }
    }
}
