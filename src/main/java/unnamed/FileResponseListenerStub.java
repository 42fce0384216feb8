package unnamed;

import android.os.ParcelFileDescriptor;

/** Told the answer to a file request: the file, with or without a callback to tell when it has been read, or an error. */
public abstract class FileResponseListenerStub {
    /**
     * Passing the callback lets the sender learn when the file has been read.
     */
    public abstract void onFileResponseWithCallback(ParcelFileDescriptor pfd, ResponseCallback callback);

    public abstract void onFileResponse(ParcelFileDescriptor pfd);

    public abstract void onError(ErrorInfo error);
}
