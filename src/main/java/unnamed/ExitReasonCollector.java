/*
 * Turns the system's record of past app exits into CrashReport objects. collectExitReasons walks
 * the exit history, keeps ANR and native-crash entries newer than a given time, and passes each
 * one to parseExitInfo. parseExitInfo reads the entry's trace stream twice, once cut down by
 * readTraceLog and once whole by readStream, takes the first line and process name from the
 * cut-down text, and adds the app's version name and code. Inside parseExitInfo every failure is
 * caught and becomes null or a default value. Because it reaches the context through contextRef,
 * reports come only from instances built with mode 2.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class ExitReasonCollector extends ListenableWorker2 {

    @SuppressLint("StaticFieldLeak")
    public static ExitReasonCollector instance;
    // holds a WeakReference to the context in mode 2, a string otherwise
    public final Object contextRef;

    public ExitReasonCollector(Context context, int mode) {
        super(context, new String(new byte[] {}));
        // The mode decides what contextRef holds; only mode 2 keeps the context, wrapped in a
        // WeakReference so the collector does not keep it alive.
        switch (mode) {
            case 1:
                contextRef = new String(new byte[] {});
                new WeakReference<>(context);
                return;
            case 2:
                contextRef = new WeakReference<>(context);
                return;
            default:
                contextRef = new String(new byte[] {});
                return;
        }
    }

    public static String getDefaultValue(){
        return new String(new byte[] {});
    }

    /**
     * Reads the whole stream line by line and ends each line with the platform separator, so input
     * "a\nb" becomes "a", separator, "b", separator. Closing the readers also closes the stream.
     * An empty stream gives "", and any error, including a null stream rejected by
     * InputStreamReader, gives null.
     */
    public static String readStream(InputStream is) {
        try (InputStreamReader reader = new InputStreamReader(is);
             BufferedReader bufferedReader = new BufferedReader(reader)) {
            StringBuilder stringBuilder = new StringBuilder();

            String line;
            while((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(System.lineSeparator());
            }

            return stringBuilder.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    public static String readTraceLog(InputStream is) {
        if (is == null) {
            return null;
        } else {
            try (InputStreamReader reader = new InputStreamReader(is);
                 BufferedReader bufferedReader = new BufferedReader(reader)) {
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                boolean started = false;
                boolean collecting = false;

                while((line = bufferedReader.readLine()) != null) {
                    if (line.contains(new String(new byte[] {})) || started) {
                        // lines after the first marker are skipped until the second marker shows up
                        if (!line.contains(new String(new byte[] {})) && !collecting) {
                            started = true;
                            continue;
                        }

                        // Once collection has begun, the first line that is empty or only
                        // whitespace ends the section and returns the gathered text; each kept
                        // line gets the separator appended.
                        if (line.trim().isEmpty()) {
                            return stringBuilder.toString();
                        }

                        stringBuilder.append(line);
                        stringBuilder.append(System.lineSeparator());
                        started = true;
                        collecting = true;
                    }
                }

                // If the stream ends before such a blank line, the result is null even when lines
                // were already gathered.
                return null;
            } catch (Throwable e) {
                return null;
            }
        }
    }

    public LinkedList<CrashReport> collectExitReasons(Context appContext, long startTime) {
        LinkedList<CrashReport> remoteCrashReasons = new LinkedList<>();

        // ANR and native crash exits newer than startTime are read from the exit history,
        // which is available from API 30 on.
        final ActivityManager activityManager =
                (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Each entry is checked inside its own try, so an entry that throws or parses to null
            // is skipped and the rest are still read. The timestamp test is strict, so an exit at
            // exactly startTime is left out.
            for (ApplicationExitInfo ai : (List<ApplicationExitInfo>) ApiHelper.getExitReasons(activityManager)) {
                try {
                    if ((ai.getReason() == ApplicationExitInfo.REASON_ANR || ai.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE)
                            && startTime < ai.getTimestamp()) {
                        CrashReport report = parseExitInfo(ai);
                        if (report != null) {
                            remoteCrashReasons.add(report);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
        // On systems below the version check the list comes back empty.
        return remoteCrashReasons;
    }

    @SuppressLint("NewApi")
    public CrashReport parseExitInfo(ApplicationExitInfo ai) {
        try {
            // A null from readTraceLog, whether from a missing stream, no closing blank line or a
            // read error, means no report.
            final String trace = readTraceLog(ai.getTraceInputStream());
            if (trace != null) {

                String processName = "";
                String firstLine = "";
                try {
                    // firstLine is the first trace line with its text up to 4 characters past the
                    // marker's position dropped; if that line is empty or the cut fails, firstLine
                    // stays "".
                    String[] traceSplit = trace.split(System.lineSeparator());
                    if (!traceSplit[0].isEmpty()) {
                        int pid = traceSplit[0].indexOf(new String(new byte[] {}));
                        firstLine = traceSplit[0].substring(pid + 4);
                    }
                } catch (Throwable _t) {
                }

                // the part between "(" and ":" of the first line
                try {
                    // For example, firstLine "x (alpha:beta)" gives "alpha". Without "(", indexOf
                    // returns -1 and the search starts at the line's beginning; without ":",
                    // substring throws and processName stays "".
                    int start = firstLine.indexOf("(");
                    String afterParen = firstLine.substring(start + 1);
                    processName = afterParen.substring(0, afterParen.indexOf(":"));
                } catch (Throwable _t) {
                }

                // A second, uncut read of the trace stream, stored as the report's full trace.
                String anrTraceDataStr = readStream(ai.getTraceInputStream());
                boolean isANR = (trace.contains(new String(new byte[] {})) || trace.contains(new String(new byte[] {})));

                // The cast works only when contextRef is a WeakReference, that is in mode 2;
                // otherwise it throws and the outer catch returns null. If the context has been
                // collected, the getSharedPreferences call below throws the same way.
                final Context context = (Context) ((WeakReference) contextRef).get();
                WeakReference ref = new WeakReference(context);
                Object state = GlobalState.instance;
                WeakReference w = new WeakReference(context);
                long ct = System.currentTimeMillis();
                String appVersion = new String(new byte[] {});
                final Object prefs = PreferenceStore.getInstance(context).preferences;
                SharedPreferences.Editor edit = context.getSharedPreferences(appVersion, 0).edit();
                Object stateAgain = GlobalState.instance;

                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {98, 112});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});
                new String(new byte[] {});

                Context nameContext = (Context) w.get();
                // The version name is looked up for this app's own package and stays null if the
                // lookup fails.
                String ATR = null;
                try {
                    ATR = nameContext.getPackageManager()
                            .getPackageInfo(nameContext.getApplicationInfo().packageName, 0).versionName;
                } catch (Throwable _t) {
                }
                Context codeContext = (Context) w.get();
                // -1 marks a version code that could not be read. SDK levels above 27 use the long
                // version code, and older ones the int field, widened to long.
                long vc = -1L;
                try {
                    PackageInfo packageInfo = codeContext.getPackageManager()
                            .getPackageInfo(codeContext.getApplicationInfo().packageName, 0);
                    if (Build.VERSION.SDK_INT > 27) {
                        vc = packageInfo.getLongVersionCode();
                    } else {
                        vc = packageInfo.versionCode;
                    }
                } catch (Throwable _t) {
                }
                long timestamp = ai.getTimestamp();
                // The report is built from the version code, the exit time, a fixed string and the
                // version name; the exit description fills both description and message.
                CrashReport report = new CrashReport(vc, timestamp, "1.1.9.4", ATR);
                report.description = ai.getDescription();
                report.message = ai.getDescription();
                report.trace = trace;
                report.processName = processName;
                report.fullTrace = anrTraceDataStr;
                report.firstLine = firstLine;
                // isAnr comes from marker tests on the cut-down trace, not from the exit reason
                // that selected the entry.
                report.isAnr = isANR;
                return report;
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

}
