/*
 * Binder proxy that reads a reward's type and amount from a remote object, using transaction code
 * 1 for the type and 2 for the amount.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends RemoteProxyBase implements RewardItemService {
    public RewardItemProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 4);
    }

    @Override
    public final String getRewardType() {
        Parcel reply = this.transactAndReadReply(this.obtainRequest(), 1);
        String rewardType = reply.readString();
        // Recycled only after the string is read, because the value is taken from this reply
        // parcel.
        reply.recycle();
        return rewardType;
    }

    @Override
    public final int getAmount() {
        Parcel reply = this.transactAndReadReply(this.obtainRequest(), 2);
        int amount = reply.readInt();
        reply.recycle();
        return amount;
    }
}
