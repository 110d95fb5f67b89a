/*
 * Binder interface with two remote calls, one returning a string, one a boolean.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
    String a() throws RemoteException;

    boolean n0(boolean z) throws RemoteException;
}
