/*
 * Serves a video controller over Binder. onTransact checks the interface token, reads the
 * arguments for each call code and calls the matching abstract method, which a subclass
 * implements. It then writes a no-exception header followed by any return value, so a remote proxy
 * can read the reply in that order.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub of a video controller: onTransact reads each call's arguments, runs it and writes
 * a no-exception reply with its result.
 */
public abstract class VideoControllerBase extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";

    public VideoControllerBase() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void play() throws RemoteException;

    public abstract void pause() throws RemoteException;

    public abstract void stop() throws RemoteException;

    public abstract void setMuted(boolean mute) throws RemoteException;

    public abstract boolean isMuted() throws RemoteException;

    public abstract int getPlaybackState() throws RemoteException;

    public abstract float getDuration() throws RemoteException;

    public abstract float getCurrentTime() throws RemoteException;

    public abstract float getAspectRatio() throws RemoteException;

    public abstract boolean isCustomControlsEnabled() throws RemoteException;

    public abstract boolean isPlaying() throws RemoteException;

    public abstract void setVideoController(VideoStateListener listener);

    public abstract VideoStateListener getVideoController();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (16777215) are system transactions, and Binder's own
        // handling answers them.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The codes do not follow the order of the abstract methods: 8 is setVideoController, 11
        // is getVideoController and 13 is stop.
        switch (code) {
            case 1:
                play();
                // The no-exception header must come before any result, because the caller reads
                // the exception status first.
                reply.writeNoException();
                return true;
            case 2:
                pause();
                reply.writeNoException();
                return true;
            case 3:
                // Booleans travel as ints, and any non-zero value means muted.
                setMuted(data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 4: {
                // The result is fetched before the header is written, so an exception from isMuted
                // propagates before anything goes into the reply.
                boolean muted = isMuted();
                reply.writeNoException();
                // true is written as 1 and false as 0, which matches how case 3 reads a boolean.
                reply.writeInt(muted ? 1 : 0);
                return true;
            }
            case 5: {
                int state = getPlaybackState();
                reply.writeNoException();
                reply.writeInt(state);
                return true;
            }
            case 6: {
                float duration = getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            }
            case 7: {
                float time = getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(time);
                return true;
            }
            case 8:
                // asInterface uses a listener from this process directly, wraps a remote one in a
                // Proxy, and turns a null binder into null.
                setVideoController(VideoStateListener.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 9: {
                float ratio = getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(ratio);
                return true;
            }
            case 10: {
                boolean custom = isCustomControlsEnabled();
                reply.writeNoException();
                reply.writeInt(custom ? 1 : 0);
                return true;
            }
            case 11: {
                VideoStateListener listener = getVideoController();
                reply.writeNoException();
                // A missing listener is sent as a null binder, which the caller's asInterface
                // turns back into null.
                reply.writeStrongBinder(listener == null ? null : listener.asBinder());
                return true;
            }
            case 12: {
                boolean playing = isPlaying();
                reply.writeNoException();
                reply.writeInt(playing ? 1 : 0);
                return true;
            }
            case 13:
                stop();
                reply.writeNoException();
                return true;
            default:
                // Unknown codes in the call range return false, so Binder reports the transaction
                // as not handled.
                return false;
        }
    }
}
