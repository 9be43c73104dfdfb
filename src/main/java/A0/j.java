/*
 * Keeps the remote callbacks registered with a MultiInstanceInvalidationService and drops the
 * entry of any client whose process dies.
 */
package A0;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class j extends RemoteCallbackList {
    public final MultiInstanceInvalidationService a;

    public j(MultiInstanceInvalidationService service) {
        super();
        this.a = service;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object cookie) {
        d_2 callback = (d_2) iInterface;
        x5.Intrinsics.e(callback, "callback");
        x5.Intrinsics.e(cookie, "cookie");
        // The cookie is the object given when the callback was registered; it must be an Integer,
        // and removing it from the service's p forgets the dead client's entry.
        this.a.p.remove((Integer) cookie);
    }
}
