/*
 * A video controller whose every playback command and query throws RemoteException, so callers
 * must treat it like a failed remote call. Only the attached VideoStateListener is real state, and
 * it is read and written under lock.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoControllerStub extends VideoControllerBase {
    public final Object lock = new Object();
    /**
     * Both volatile and guarded by lock; the getter and setter always synchronize on the same
     * object.
     */
    public volatile VideoStateListener videoController;

    @Override
    public final void pause() throws RemoteException {
        // Throws on every call, so no playback state is ever reported; the other overrides below
        // do the same.
        throw new RemoteException();
    }

    @Override
    public final void play() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void stop() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getCurrentTime() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getDuration() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final int getPlaybackState() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final void setMuted(boolean mute) throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isPlaying() throws RemoteException {
        throw new RemoteException();
    }

    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        throw new RemoteException();
    }

    /**
     * Replaces any earlier listener with the one given, and passing null clears it.
     */
    @Override
    public final void setVideoController(VideoStateListener iVideoController) {
        synchronized (lock) {
            videoController = iVideoController;
        }
    }

    @Override
    public final VideoStateListener getVideoController() {
        synchronized (lock) {
            return videoController;
        }
    }
}
