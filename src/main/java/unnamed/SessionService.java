/*
 * Binder interface, extending IInterface, for a session object. It declares getters and setters
 * for the session's token, info, options, listeners and flags, two ways to send PrefixType data,
 * and lifecycle callbacks from onCreate to close. The interface itself fixes no order among these
 * calls.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface SessionService extends IInterface {

    Bundle getExtras();

    ClientBinder getToken();

    void setToken(ClientBinder tk);

    /**
     * Takes the same data type as send plus a TimeoutCallback and returns nothing, while send
     * returns a boolean.
     */
    void sendWithCallback(PrefixType tracks, TimeoutCallback iTimeoutCallback);

    boolean send(PrefixType tracks);

    SessionInfo getInfo();
    void setFlag(boolean flag);
    AdUnitId getListener();
    void setName(String name);
    AdEventListener getState();
    boolean isEnabled();
    void setHandler(SessionHandler handler);
    void onDestroy();
    void flush();
    void setOptions(SessionOptions params);
    void setConfig(SessionInfo config);
    void setResultListener(ServiceInterface listener);
    long getDuration();
    boolean isRunning();
    void clearState();
    void setTimeout(long timeout);
    SessionStatus getStatus();
    void setListener(AdUnitId iNoSaveCallback);
    void setRequest(SessionRequest request);
    void setEnabledFlag(boolean flag);
    String getVersion();
    void reset();
    void setCallback(SessionCallback callback);
    SessionSettings getSettings();
    void setFilter(SessionFilter filter);
    void setSink(IntParcelable sink);
    void setListenerCallback(ListenerContext listenerContext);
    void setLocalState(AdEventListener state);
    void setMode(SessionMode mode);
    boolean isConnected();
    String getTag();
    /**
     * The lifecycle hooks are declared by name only and carry no arguments or results.
     */
    void onResume();
    void onStart();
    void onStop();
    String getId();
    void onCreate();
    void close();
    void onPause();

}
