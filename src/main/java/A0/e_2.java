/*
 * Binder interface of the service side; z sends table names tagged with an int id.
 */
package A0;

import android.os.IInterface;

public interface e_2 extends IInterface {
    public static final String b = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void z(int id, String[] tableNames);
}
