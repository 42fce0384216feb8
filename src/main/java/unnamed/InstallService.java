package unnamed;

/** The app-update service side of a call: told when a call's callback has arrived. */
public interface InstallService {
    /**
     * Called once a call's callback arrives; task names the call that ended.
     */
    void onCallFinished(ReportSender task);
}
