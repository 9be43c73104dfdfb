/*
 * Binder interface through which a client receives the names of invalidated tables.
 */
package A0;

import android.os.IInterface;
import android.os.RemoteException;

public interface d_2 extends IInterface {
    /**
     * Replacing '$' yields androidx.room.IMultiInstanceInvalidationCallback, the descriptor that
     * both sides must agree on.
     */
    public static final String a = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void o(String[] tableNames) throws RemoteException;
}
