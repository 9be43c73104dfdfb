/*
 * Abstract binder stub for the account query interface, constructed with null.
 */
package app.sync.core;

import stubs.BinderStub;

public abstract class BaseServiceStub extends BinderStub implements AccountQuery {

    public static final int DEFAULT_VALUE = 0;

    protected BaseServiceStub() {
        super(null);
    }
}
