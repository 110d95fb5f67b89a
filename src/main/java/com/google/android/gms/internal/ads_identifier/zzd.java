/*
 * Client-side proxy for a remote service reached through an IBinder, with the interface descriptor
 * string handed to the superclass. Each call fills a request parcel from G, sends it through L
 * under a fixed transaction code and reads the result from the reply parcel that comes back.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    zzd(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String a() throws RemoteException {
        // Transaction code 1 sends the request with nothing added after G. The result is the first
        // string in the reply, and the reply is recycled only after it has been read.
        Parcel transactAndRead = L(1, G());
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override
    public final boolean n0(boolean z) throws RemoteException {
        Parcel obtainParcel = G();
        // The constant true is written here, and the request then goes out under transaction code
        // 2. The boolean result is taken from the reply by zzc.b.
        zzc.a(obtainParcel, true);
        obtainParcel = L(2, obtainParcel);
        z = zzc.b(obtainParcel);
        obtainParcel.recycle();
        return z;
    }
}
