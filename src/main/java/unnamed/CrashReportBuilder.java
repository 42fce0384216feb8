/*
 * Builds a crash report from a thread and its throwable: app version, a stack trace capped at 5000
 * characters with a hash, messages from causes and suppressed exceptions, the top frame, a
 * package-match flag, and heap, system memory and storage figures. reportCrash calls createReport,
 * wraps the result in a StoredCrashReport, and stores it only when the subclass reports it is
 * enabled and KeyHolder yields a key. It then schedules a CrashReportTask for that entry's id on
 * BackgroundExecutor. The context comes from a weak reference set by either constructor, and both
 * methods cast it to Context.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.LinkedList;

import javax.crypto.SecretKey;

public abstract class CrashReportBuilder {

    /**
     * Held weakly so the builder never keeps the view or context alive by itself; createReport and
     * reportCrash read it again on every call.
     */
    public final WeakReference<Object> contextRef;

    public CrashReportBuilder(View view){
        this.contextRef = new WeakReference<>(view);
    }

    public CrashReportBuilder(Context context){
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Gathers every report field in sequence; failures in version lookup, stack printing, class
     * loading or memory queries fall back to defaults instead of aborting.
     */
    public CrashReport createReport(Thread thread, Throwable throwable){
        Context context = (Context) contextRef.get();
        new WeakReference<>(context);
        Object hashUtils = HashUtils.instance;
        final WeakReference<Context> contextRef = new WeakReference<>(context);
        System.currentTimeMillis();

        // The preferences name is assembled from a byte array and opened with MODE_PRIVATE, so
        // only this app can read it.
        String prefsName = new String(new byte[]{99, 114, 97, 115, 104, 103, 117, 97, 114, 100, 46, 97, 110, 100, 114, 111, 105, 100, 46, 108, 105, 98, 114, 97, 114, 121, 46, 112, 114, 101, 102, 101, 114, 101, 110, 99, 101, 115});
        Object secretKey = KeyHolder.getInstance(context).key;
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();

        Object hashUtilsAgain = HashUtils.instance;
        new String(new byte[]{100, 101, 118, 105, 99, 101, 46, 105, 100});
        new String(new byte[]{100, 101, 118, 105, 99, 101, 46, 105, 100, 46, 50});
        new String(new byte[]{100, 101, 118, 105, 99, 101, 46, 105, 100, 46, 50, 46, 116, 105, 109, 101});
        new String(new byte[]{106, 119, 116, 46, 97, 117, 116, 104});
        new String(new byte[]{105, 110, 102, 111});
        new String(new byte[]{114, 101, 115, 112, 111, 110, 115, 101});
        new String(new byte[]{98, 112});
        new String(new byte[]{98, 112, 95, 98, 112});
        new String(new byte[]{98, 112, 95, 101, 115, 112});
        new String(new byte[]{98, 112, 95, 109, 108});
        new String(new byte[]{98, 112, 95, 110, 112});

        new String(new byte[]{108, 97, 115, 116, 46, 114, 101, 112, 111, 114, 116, 101, 100, 46, 116, 105, 109, 101, 115, 116, 97, 109, 112});
        new String(new byte[]{108, 97, 115, 116, 46, 119, 105, 102, 105, 46, 115, 99, 97, 110, 46, 99, 104, 101, 99, 107, 46, 116, 105, 109, 101, 115, 116, 97, 109, 112});
        new String(new byte[]{108, 97, 115, 116, 46, 99, 101, 108, 108, 46, 115, 99, 97, 110, 46, 99, 104, 101, 99, 107, 46, 116, 105, 109, 101, 115, 116, 97, 109, 112});
        new String(new byte[]{108, 97, 115, 116, 46, 99, 114, 97, 115, 104, 46, 99, 111, 117, 110, 116, 101, 114, 46, 114, 101, 115, 101, 116, 46, 116, 105, 109, 101, 115, 116, 97, 109, 112});
        new String(new byte[]{108, 97, 115, 116, 46, 99, 114, 97, 115, 104, 46, 116, 105, 109, 101, 115, 116, 97, 109, 112});
        new String(new byte[]{99, 114, 97, 115, 104, 46, 99, 111, 117, 110, 116, 101, 114});
        new String(new byte[]{97, 97, 105, 100});
        new String(new byte[]{110, 101, 120, 116, 46, 97, 97, 105, 100, 46, 99, 104, 101, 99, 107});
        new String(new byte[]{108, 97, 115, 116, 46, 107, 110, 111, 119, 110, 46, 108, 111, 99, 97, 116, 105, 111, 110});
        new String(new byte[]{108, 97, 115, 116, 46, 107, 110, 111, 119, 110, 46, 118, 52});
        new String(new byte[]{108, 97, 115, 116, 46, 107, 110, 111, 119, 110, 46, 118, 54});
        new String(new byte[]{111, 102, 102, 115, 101, 116});
        new String(new byte[]{108, 97, 115, 116, 46, 107, 110, 111, 119, 110, 46, 101, 112, 111, 99, 104});
        new String(new byte[]{118, 97, 108, 105, 100, 46, 112, 101, 114, 105, 111, 100});
        new String(new byte[]{110, 101, 120, 116, 46, 99, 108, 105, 101, 110, 116, 46, 99, 104, 101, 99, 107});

        new String(new byte[]{119, 115, 105});
        new String(new byte[]{119, 115, 100});
        new String(new byte[]{99, 115, 105});
        new String(new byte[]{99, 115, 100});

        new String(new byte[]{115, 117, 112, 112, 108, 101, 109, 101, 110, 116, 97, 108, 46, 105, 110, 102, 111});
        new String(new byte[]{115, 121, 115, 116, 101, 109, 46, 116, 111, 116, 97, 108, 46, 109, 101, 109, 111, 114, 121});
        new String(new byte[]{115, 121, 115, 116, 101, 109, 46, 116, 111, 116, 97, 108, 46, 112, 114, 111, 99, 101, 115, 115, 111, 114, 115});

        String glueCodeVersionName = null;

        // The version name and version code each re-read the context through the local weak
        // reference, and any failure leaves the defaults of null and -1.
        context = contextRef.get();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getApplicationInfo().packageName, 0);
            glueCodeVersionName = pInfo.versionName;

        } catch (Throwable t){
            //unable to retrieve version name
        }

        long appVersionCode = -1;

        context = contextRef.get();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getApplicationInfo().packageName, 0);
            // getLongVersionCode exists only from API 28, so SDK_INT > 27 selects it; older
            // devices widen the int versionCode to long.
            appVersionCode = android.os.Build.VERSION.SDK_INT > 27 ? pInfo.getLongVersionCode() : pInfo.versionCode;

        } catch (Throwable t){
            //unable to retrieve version code
        }

        long utc = System.currentTimeMillis();

        // The library version is passed as a fixed literal, while the name and code describe the
        // host app found above.
        CrashReport report = new CrashReport(appVersionCode, utc, "1.1.9.4", glueCodeVersionName);

        String stackTraceString;
        // try-with-resources closes both writers; if printing fails, the trace is null and the
        // later hash and substring checks see null.
        try (StringWriter stringWriter = new StringWriter();
             PrintWriter pw = new PrintWriter(stringWriter)) {
            throwable.printStackTrace(pw);
            pw.flush();
            stackTraceString = stringWriter.toString();
        } catch (Throwable t) {
            stackTraceString = null;
        }

        report.stackTrace = stackTraceString;
        // A 7200-character trace is stored as its first 5000 characters; shorter traces are stored
        // unchanged.
        if (stackTraceString != null && stackTraceString.length() > 5000){
            report.stackTrace = stackTraceString.substring(0, 5000);
        }

        report.message = throwable.getMessage();

        report.localizedMessage = throwable.getLocalizedMessage();

        Object hashUtilsOnceMore = HashUtils.instance;
        // The hash is taken over the full untruncated text, not report.stackTrace, so two traces
        // that differ only after character 5000 still hash differently.
        report.stackTraceHash = HashUtils.hash(stackTraceString);

        report.exceptionClass = throwable.getClass().getName();

        // The package to look for is also built from bytes and matched as a substring, so
        // sub-packages match too.
        final String targetPackage = new String(new byte[]{99, 114, 97, 115, 104, 103, 117, 97, 114, 100, 46, 97, 110, 100, 114, 111, 105, 100, 46, 108, 105, 98, 114, 97, 114, 121});

        boolean rthook = false;
        // Each frame's class is loaded by name, and any class that cannot be loaded is skipped by
        // the catch; the loop stops at the first match.
        for (StackTraceElement ste : throwable.getStackTrace()){
            try {
                Class<?> cls = Class.forName(ste.getClassName());

                //try to get the package
                Package pkg = cls.getPackage();

                String packageName = null;
                // With no Package object, the name is cut at the last dot, so "a.b.C" gives "a.b",
                // and a dotless name is used whole.
                if (pkg == null){
                    String cnm = cls.getName();
                    int lastDot = cnm.lastIndexOf( "." );
                    if ( lastDot > -1 ) {
                        packageName = cnm.substring( 0, lastDot );
                    }
                    else{
                        packageName = cnm;
                    }
                }
                else {
                    packageName = pkg.getName();
                }
                if (packageName != null && packageName.contains(targetPackage)){
                    rthook = true;
                    break;
                }

            } catch (Throwable f){
                //ignore
            }
        }
        // The printed text also contains "Caused by" sections that the frame loop never visits, so
        // this catches matches inside causes.
        rthook = rthook || stackTraceString.contains(targetPackage);

        report.packageMatched = rthook;

        Throwable cause = throwable;
        LinkedList<String> causes = new LinkedList<>();
        // Walks at most five levels down the cause chain and stops at the first null, so a chain
        // seven deep yields five messages, any of which may be null.
        for (int i = 0; i < 5; i++){
            cause = cause.getCause();
            if (cause == null) break;
            causes.add(cause.getMessage());
        }
        report.causeMessages = causes;

        Throwable[] s = throwable.getSuppressed();
        LinkedList<String> suppressed = new LinkedList<>();
        if (s != null){
            // Only the first five suppressed exceptions are kept, in array order.
            for (int i = 0, ii = Math.min(s.length, 5); i < ii; i++){
                suppressed.add(s[i].getMessage());
            }
        }
        report.suppressedMessages = suppressed;

        String stackTraceTopClass = null;

        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace.length > 0) {
            StackTraceElement stackTraceElement = stackTrace[0];
            // Gives, for example, "Foo.java:a.Foo:run:42"; Locale.ENGLISH keeps the digits ASCII
            // on any device, and an empty stack leaves topFrame null.
            stackTraceTopClass = String.format(java.util.Locale.ENGLISH,"%s:%s:%s:%d",
                    stackTraceElement.getFileName(), stackTraceElement.getClassName(), stackTraceElement.getMethodName(), stackTraceElement.getLineNumber());
        }

        report.topFrame = stackTraceTopClass;

        report.threadName = thread.getName();

        DeviceInfo infoD = new DeviceInfo(context);
        SystemMemoryReader total = new SystemMemoryReader(context, infoD);
        // Heap figures come from the app's own runtime: free, max and currently allocated total;
        // with 64 MB allocated and 16 MB free, used is 48 MB.
        Runtime rt = Runtime.getRuntime();
        long rto = rt.freeMemory();
        long rl = rt.maxMemory();
        long ra = rt.totalMemory();
        long availableMemory = 0L;
        try {
            // The system service is looked up through the reader's own weak context; on any
            // failure availableMemory stays 0, so system used equals system total.
            ActivityManager activityManager = (ActivityManager) ((Context) total.contextRef.get()).getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            availableMemory = memoryInfo.availMem;
        } catch (Throwable t) {
            //unable to retrieve system memory info
        }
        long systemTotal = total.getTotalMemory();
        // The values passed in order are heap free, heap used, heap total, heap max, then system
        // available, system used and system total.
        MemoryStats memoryStats = new MemoryStats(null, rto, ra - rto, ra, rl, availableMemory, systemTotal - availableMemory, systemTotal);
        report.memoryStats = memoryStats;

        // Storage stats come from the data partition only when it exists as a directory; otherwise
        // all three figures become -1.
        File file = Environment.getDataDirectory();
        StatFs statFs = null;
        if (file != null && file.exists() && file.isDirectory())
        {
            statFs = new StatFs(file.getAbsolutePath());
        }

        // Casting to long before multiplying avoids int overflow: 1,000,000 blocks of 4096 bytes
        // is 4,096,000,000, beyond the int range.
        long mef = statFs == null ? -1 : Build.VERSION.SDK_INT > 18 ? statFs.getAvailableBytes() : (long)statFs.getAvailableBlocks() * statFs.getBlockSize() ;
        long mef2=statFs == null ? -1: Build.VERSION.SDK_INT >= 18 ? statFs.getTotalBytes(): (long)statFs.getBlockCount() * statFs.getBlockSize();
        // Used space is total block bytes minus available bytes, and a result of zero or less is
        // stored as -1.
        long mem=statFs == null ? -1:((long)statFs.getBlockCount() * statFs.getBlockSize())-(Build.VERSION.SDK_INT >18? statFs.getAvailableBytes(): (long)statFs.getAvailableBlocks() * statFs.getBlockSize());
        mem = mem<=0 ? -1 : mem;
        // StorageStats is created only when at least one figure is positive; otherwise the
        // report's storageStats stays null.
        StorageStats ms = mef>0 || mem > 0 || mef2 > 0 ? new StorageStats(null, mef, mem, mef2) : null;
        report.storageStats = ms;

        return report;
    }

    /**
     * Always returns the entry built from the new report, whether or not it was persisted; any
     * exception thrown while storing or posting is swallowed.
     */
    public StoredCrashReport reportCrash(Thread thread, Throwable thrown) {

        CrashReport report = createReport(thread, thrown);
        StoredCrashReport storedEntry = new StoredCrashReport(report);
        //are we enabled?
        if (isReportingEnabled()) {

            try {
                Context context = (Context) contextRef.get();
                SecretKey secretKey = (SecretKey) KeyHolder.getInstance(context).key;
                if (secretKey != null) {
                    DataListener proxy = new DataListener(context, secretKey);
                    proxy.store(storedEntry);

                    // Posting happens only after store returns, so the task receives the id of an
                    // entry already handed to DataListener.
                    postTask(storedEntry.id);
                }
            } catch (Throwable e) {

            }
        }

        return storedEntry;
    }

    /**
     * Wraps this builder and the id in a CrashReportTask and hands it to BackgroundExecutor, so
     * the work runs off the calling thread.
     */
    public void postTask(final String id){
        BackgroundExecutor.execute(new CrashReportTask(0, this, id));
    }

    /**
     * Checked on each reportCrash call, so a subclass can switch storing on or off between
     * crashes; the report is still built when it is off.
     */
    public abstract boolean isReportingEnabled();

}
