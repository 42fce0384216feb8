/*
 * Completes a FileRequest's settable result from service responses. A received descriptor is
 * wrapped in an auto-closing input stream, which closes the descriptor with the stream, then in a
 * CallbackInputStream using either the callback sent with the response or the request's own one.
 * An error sets an exception built from its code and message.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.ads.internal.util.zzaz;

public final class FileDescriptorCallback extends FileResponseListenerStub {
    public final FileRequest delegate;

    public FileDescriptorCallback(FileRequest request) {
        super();
        this.delegate = request;
    }

    @Override
    public final void onFileResponseWithCallback(ParcelFileDescriptor pfd, ResponseCallback callback) {
        CallbackInputStream openFileDescriptor = new CallbackInputStream(new ParcelFileDescriptor.AutoCloseInputStream(pfd), callback);
        delegate.result.set(openFileDescriptor);
    }

    @Override
    public final void onFileResponse(ParcelFileDescriptor pfd) {
        ParcelFileDescriptor.AutoCloseInputStream input = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
        FileRequest request = this.delegate;
        CallbackInputStream wrappedCallback = new CallbackInputStream(input, request.callback);
        request.result.set(wrappedCallback);
    }

    @Override
    public final void onError(ErrorInfo error) {
        int code = error.code;
        String message = error.message;
        SettableResult schedulerCallback = this.delegate.result;
        schedulerCallback.setException(new zzaz(code, message));
    }
}
