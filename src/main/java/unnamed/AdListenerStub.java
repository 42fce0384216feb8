/*
 * Receives listener calls from another process as Binder transactions and turns each transaction
 * code into one call on the abstract ad-event methods that subclasses implement. The descriptor
 * string goes to the base class, and no other state is kept here.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdListenerStub extends BinderStub implements AdEventListener {

    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1:
                onAdClosed();
                break;
            case 2:
                // Code 2 carries one int error code, and the parcel is checked for leftover bytes
                // before the callback runs.
                int readInt = data.readInt();
                ParcelWriter.checkNoDataLeft(data);
                onAdFailedToLoad(readInt);
                break;
            // Code 3 is accepted and calls nothing, yet still gets a success reply.
            case 3:
                break;
            case 4:
                onAdLoaded();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdClicked();
                break;
            case 7:
                onAdImpression();
                break;
            case 8:
                ConfigData configData = (ConfigData) ParcelWriter.createParcelable(data, ConfigData.CREATOR);
                ParcelWriter.checkNoDataLeft(data);
                onAdFailedToLoadWithError(configData);
                break;
            case 9:
                onAdSwipeGestureClicked();
                break;
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
        // Reached by every handled code, so the caller sees a reply with no exception.
        reply.writeNoException();
        return true;
    }

}
