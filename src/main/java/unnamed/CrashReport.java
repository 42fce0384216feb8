package unnamed;

import java.util.List;
import java.util.UUID;

/**
 * One crash or abnormal exit: the app and library versions and time, the throwable's trace and
 * messages, where it came from, and the memory and storage figures at that moment.
 */
public final class CrashReport {
    /**
     * A fresh random UUID for each report, so every report gets its own id.
     */
    public final String identifier = UUID.randomUUID().toString();
    public final long appVersionCode;
    public final long timestamp;
    public final String libraryVersion;
    public final String appVersionName;
    /**
     * The fields from here on are filled after construction; any left unset stay null or false.
     */
    public String stackTrace;
    public String stackTraceHash;
    public String message;
    public String localizedMessage;
    public String exceptionClass;
    public boolean packageMatched;
    public List<String> causeMessages;
    public List<String> suppressedMessages;
    public String topFrame;
    public String threadName;
    public MemoryStats memoryStats;
    public StorageStats storageStats;
    public String description;
    public String trace;
    public String processName;
    public String fullTrace;
    public String firstLine;
    public boolean isAnr;

    public CrashReport(long appVersionCode, long timestamp, String libraryVersion, String appVersionName) {
        this.appVersionCode = appVersionCode;
        this.timestamp = timestamp;
        this.libraryVersion = libraryVersion;
        this.appVersionName = appVersionName;
    }
}
