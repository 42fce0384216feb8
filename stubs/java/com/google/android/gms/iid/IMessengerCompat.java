// Stand-in for Play services' IMessengerCompat interface: a Messenger-like binder that takes messages.
package com.google.android.gms.iid;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface IMessengerCompat extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.iid.IMessengerCompat";
    int TRANSACTION_SEND = 1;

    void send(Message message) throws RemoteException;
}
