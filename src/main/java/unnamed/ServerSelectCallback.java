package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import net.alrolin.openvpn.OpenVPNBaseActivity;

/**
 * A holder that plays several roles: the server list's source (context and resources), the
 * hotspot tether helper (service and connectivity manager), a text view's watcher binding (view
 * and watcher), and the installation id's cross-process file lock (acquire and release).
 */
public final class ServerSelectCallback {
    /**
     * A file name under getFilesDir, the same for every process of the app.
     */
    public static final String LOCK_FILE = "generatefid.lock";

    public Object context;
    public Object resources;
    public Object service;
    public Object connectivityManager;
    public Object view;
    public Object watcher;
    public FileChannel channel;
    public FileLock lock;

    /**
     * Leaves every field null; acquire fills only channel and lock.
     */
    public ServerSelectCallback() {
    }

    public ServerSelectCallback(OpenVPNBaseActivity activity, ResourceStore resources) {
        this.context = activity;
        this.resources = resources;
    }

    /** Takes the lock file in the app's files, waiting for other processes; null when it cannot. */
    public static ServerSelectCallback acquire(Context context) {
        FileChannel channel = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), LOCK_FILE), "rw").getChannel();
            ServerSelectCallback holder = new ServerSelectCallback();
            holder.channel = channel;
            // lock() blocks until no other process holds the file; it is an OS-level lock on the
            // file.
            holder.lock = channel.lock();
            return holder;
        } catch (IOException | Error e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Only for a holder from acquire. The lock is released before the channel closes, and IO
     * errors are ignored.
     */
    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
