/*
 * Base class for a registration that an owner keeps in its registrations collection, where
 * subclasses handle connection status events and say whether they are active. A new registration
 * starts enabled and not dirty, with parentOwner set to owner.
 */
package app.sync.core;

import android.os.Bundle;

import connection.ConnectionStatus;

public abstract class BaseRegistration {
    public final Bundle extras;
    public boolean dirty;
    public Boolean enabled;
    public final int requestCode;
    public final RegistrationOwner owner;
    public final RegistrationOwner parentOwner;

    public BaseRegistration(RegistrationOwner owner, int requestCode, Bundle bundle) {
        this.owner = owner;
        Boolean bool = Boolean.TRUE;
        this.parentOwner = owner;
        this.enabled = bool;
        this.dirty = false;
        this.requestCode = requestCode;
        this.extras = bundle;
    }

    public abstract void handleEvent(ConnectionStatus status);

    public abstract boolean isActive();

    public final void unregister() {
        synchronized (this) {
            // Enabled is cleared under this object's lock before the entry is removed under the
            // owner's collection lock.
            this.enabled = null;
        }
        synchronized (this.parentOwner.registrations) {
            this.parentOwner.registrations.remove(this);
        }
    }
}
