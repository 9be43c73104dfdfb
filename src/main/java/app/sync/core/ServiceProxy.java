/*
 * Binder proxy for the account query interface, built on a base class given the binder, a string
 * and an int.
 */
package app.sync.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binders.BinderHelper;

public final class ServiceProxy extends com.google.android.gms.internal.measurement.E_2 implements AccountQuery {
    public final boolean isCurrentAccount() throws RemoteException {
        // Reads one int from the reply Parcel for code 7, treats any non-zero value as true, and
        // recycles the Parcel before returning.
        Parcel reply = e(f(), 7);
        int i = BinderHelper.marker;
        final boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    public ServiceProxy(IBinder binder, String s, int i) {
        super(binder, s, i);
    }
}
