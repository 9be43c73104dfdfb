/*
 * Binder interface that returns a wrapped result provider and a status code.
 */
package app.sync.core;

import android.os.IInterface;

import dynamic.WrappedObject;

public interface ResultCallback extends IInterface {
    WrappedObject getResultProvider();

    int getStatusCode();
}
