package unnamed;

/** The flag that says whether the ads code reports its main-thread failures (its default, as nothing is fetched). */
public final class FlagHolder {
    public static final FlagHolder INSTANCE = new FlagHolder();
    private static final ConfigFlag2 REPORT_MAIN_THREAD_ERRORS = new ConfigFlag2("gads:main_thread_errors:report", false);

    /** Whether failures of tasks run on the main thread are reported (a Boolean). */
    public Object isEnabled() {
        // Returns an Object that callers cast to Boolean; for this key it defaults to false.
        return AdsSettings.INSTANCE.flagStore.get(REPORT_MAIN_THREAD_ERRORS);
    }
}
