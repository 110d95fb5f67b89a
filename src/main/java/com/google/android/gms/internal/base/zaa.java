/*
 * Base for Binder proxies: it holds the remote IBinder and the descriptor that begins every
 * request. A call starts with G to get a token-prefixed request parcel, adds its arguments, and
 * then uses L, Q or c3. L is a blocking call that hands back the reply, Q is a blocking call whose
 * reply is discarded, and c3 is a one-way call with no reply. Each of the three recycles the
 * request parcel itself, so callers must not touch it after sending.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa implements IInterface {
    private final IBinder a;
    private final String b;

    protected zaa(IBinder iBinder, String str) {
        this.a = iBinder;
        this.b = str;
    }

    /**
     * The descriptor token goes first so that a receiving stub calling enforceInterface accepts
     * the request, and arguments follow after it.
     */
    protected final Parcel G() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.b);
        return obtain;
    }

    /**
     * The caller owns the returned reply and must recycle it. readException rethrows any exception
     * that the remote side wrote into the reply. On a RuntimeException the reply is recycled
     * before the exception is rethrown.
     */
    protected final Parcel L(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.a.transact(i, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return obtain;
    }

    /**
     * Blocking call for methods with no result: the remote exception is still checked, then both
     * parcels are recycled.
     */
    protected final void Q(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.a.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.a;
    }

    protected final void c3(int i, Parcel parcel) {
        try {
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and no reply
                // parcel exists.
                this.a.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            // RemoteException is passed on without being declared
            throw rethrow$(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception such as RemoteException escape from a
     * method that does not declare it. The RuntimeException return type exists only so callers can
     * write throw rethrow$(th).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
