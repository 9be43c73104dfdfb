/*
 * Client-side Binder proxy for d_2 that forwards arrays of table names to a remote callback over
 * the IBinder in c.
 */
package A0;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class c_2 implements d_2 {
    public IBinder c;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.c;
    }

    @Override
    public final void o(String[] tableNames) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // The interface token lets the receiving side check that the call is meant for this
            // descriptor.
            obtain.writeInterfaceToken(d_2.a);
            obtain.writeStringArray(tableNames);
            // Transaction code 1 carries the table names, and flag 1 is IBinder.FLAG_ONEWAY, so
            // transact returns without waiting and no reply parcel is needed.
            this.c.transact(1, obtain, null, 1);
        } finally {
            // The parcel goes back to the pool even when transact throws.
            obtain.recycle();
        }
    }
}
