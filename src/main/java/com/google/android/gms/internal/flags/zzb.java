/*
 * Base for local Binder stubs. The constructor registers the object as its own local interface
 * under the given descriptor. onTransact sends codes above the user range to Binder's own handling
 * and checks the interface token on user codes. Any code left unhandled is passed to G, which
 * subclasses override to decode requests.
 */
package com.google.android.gms.internal.flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    protected zzb(String str) {
        attachInterface(this, str);
    }

    /**
     * Default hook: returning false reports every transaction code as unhandled.
     */
    protected boolean G(int i, Parcel parcel, Parcel parcel2, int i2) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled;
        // 16777215 equals IBinder.LAST_CALL_TRANSACTION; higher codes are system transactions, and
        // if Binder declines one, G still gets it.
        if (i > 16777215) {
            handled = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // enforceInterface throws SecurityException when the request's token does not match,
            // so G only sees requests addressed to this interface.
            parcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return G(i, parcel, parcel2, i2);
    }
}
