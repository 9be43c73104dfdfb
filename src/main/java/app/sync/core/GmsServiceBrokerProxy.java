/*
 * Client-side proxy that sends a service request to a remote broker binder. sendServiceRequest
 * writes the broker interface token, the callbacks binder and the request into a parcel, runs a
 * blocking transaction, and rethrows any failure unchecked.
 */
package app.sync.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import parcels.RequestWriter;

public final class GmsServiceBrokerProxy implements IInterface {

    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendServiceRequest(ServiceCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                data.writeStrongBinder(callbacks);
                // Flags that the request payload follows, as the AIDL parcelable convention does.
                data.writeInt(1);
                RequestWriter.write(request, data, 0);
                this.remote.transact(46, data, reply, 0);
                // readException rethrows here any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
