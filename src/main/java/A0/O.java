/*
 * Supplies one of many lazily requested values, picked by the integer kind fixed at construction.
 * The values include Boolean and Unit constants, serializers and serial descriptors for the
 * message backup models and kotlin.Unit, reflected SQLiteDatabase methods, and a random integer.
 * a() switches on the kind on every call, and most kinds build a new object each time. Kind 13
 * reads a Method held by K0.c_2.q and looks up beginTransaction on that method's return type.
 */
package A0;

import Z5.c0_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Bitmap;
import android.os.CancellationSignal;

import com.lordatec.messages.activities.SettingsActivity;

import helpers.VideoAttachmentLoader;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import models.BackupEntrySerializer;
import models.BackupItemSerializer;
import models.BackupRecord;
import models.BackupRecordCompanion;
import models.BackupType;
import models.MessageBackup;
import models.MessageBackupCompanion;

public final class O implements w5.a_2 {
    /**
     * Selects the branch taken by a() and stays fixed for the life of the object.
     */
    public final int o;

    public O(int kind) {
        this.o = kind;
    }

    /**
     * The serializer argument is not stored; this constructor only fixes the kind at 22, the
     * kotlin.Unit descriptor branch.
     */
    public O(Z5.O serializer) {
        this.o = 22;
    }

    // Each kind yields one lazily created value.
    @Override
    public final Object a() {
        // Stays null when the reflective lookup in case 12 or 13 fails, so callers get null
        // instead of an exception.
        Method method = null;
        i5.Unit unit = i5.Unit.INSTANCE;
        switch (this.o) {
            case 0:
                return Boolean.TRUE;
            case 1:
                return unit;
            case 2:
                return new Z5.c_2(H4.e_2.a);
            case 3:
                return new Z5.c_2(I4.h_2.a);
            case 4:
                return new Z5.c_2(I4.a_2.a);
            case 5:
                return new Z5.c_2(I4.k_2.a);
            case 6:
                return new V5.a_2(x5.s_2.a(Bitmap.class), new V5.b[0]);
            case 7:
                return new Z5.c_2(I4.n_2.a_3);
            case 8:
                return new Z5.c_2(c0_2.a);
            case 9:
                return new Z5.c_2(I4.q_2.a);
            case 10:
                return new Z5.c_2(c0_2.a);
            case 11:
                return new Z5.c_2(c0_2.a);
            case 12:
                try {
                    // Looks up the hidden getThreadSession method and makes it accessible; any
                    // Throwable, such as NoSuchMethodException on a platform without it, is
                    // swallowed.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                }
                return method;
            case 13:
                try {
                    // Needs a non-null Method with a non-null return type, which must declare a
                    // beginTransaction overload taking int, SQLiteTransactionListener, int and
                    // CancellationSignal; if any step fails, the result stays null.
                    Method threadSessionMethod = (Method) ((i5.e_2) K0.c_2.q).getValue();
                    if (threadSessionMethod != null) {
                        Class<?> returnType = threadSessionMethod.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 14:
                int settingsValue = SettingsActivity.DEFAULT_VALUE;
                VideoAttachmentLoader.refresh();
                return unit;
            case 15:
                int settingsValue2 = SettingsActivity.DEFAULT_VALUE;
                return unit;
            case 16:
                VideoAttachmentLoader.refresh();
                return unit;
            case 17:
                BackupType[] values = BackupType.values();
                // These serial names are matched to the enum constants by position.
                String[] serialNames = {"sms", "mms"};
                Annotation[][] annotations = {null, null};
                x5.Intrinsics.e(values, "values");
                Z5.S_2 descriptor = new Z5.t_2("com.lordatec.messages.models.BackupType", values.length);
                int index = 0;
                for (BackupType entry : values) {
                    int next = index + 1;
                    String name = (String) j5.h_2.N(index, serialNames);
                    // A constant with no serial name at its index keeps its Java name.
                    if (name == null) {
                        name = entry.name();
                    }
                    descriptor.l(name, false);
                    Annotation[] elementAnnotations = (Annotation[]) j5.h_2.N(index, annotations);
                    if (elementAnnotations != null) {
                        for (Annotation annotation : elementAnnotations) {
                            x5.Intrinsics.e(annotation, "annotation");
                            // Annotations go to the list at index descriptor.d, and that list is
                            // created on first use with room for one entry.
                            int elementIndex = descriptor.d;
                            List[] annotationLists = descriptor.f;
                            List list = annotationLists[elementIndex];
                            if (list == null) {
                                list = new ArrayList(1);
                                annotationLists[descriptor.d] = list;
                            }
                            list.add(annotation);
                        }
                    }
                    index = next;
                }
                // The descriptor built above is stored in the serializer's c field before the
                // serializer is returned.
                V5.a_2 serializer = new V5.a_2("com.lordatec.messages.models.BackupType", values);
                serializer.c = descriptor;
                return serializer;
            case 18:
                // Cases 18 to 21 each read a companion object first and then return a serializer.
                MessageBackupCompanion companion = MessageBackup.Companion;
                return new Z5.c_2(BackupItemSerializer.INSTANCE);
            case 19:
                MessageBackupCompanion companion2 = MessageBackup.Companion;
                return new Z5.c_2(BackupEntrySerializer.INSTANCE);
            case 20:
                MessageBackupCompanion companion3 = MessageBackup.Companion;
                return BackupType.Companion.serializer();
            case 21:
                BackupRecordCompanion recordCompanion = BackupRecord.Companion;
                return BackupType.Companion.serializer();
            case 22:
                X5.j kind = X5.j.e;
                X5.g_2[] typeParameters = new X5.g_2[0];
                // Rejects a blank serial name, and then the kind X5.j.b, which the message
                // reserves for class descriptors.
                if (F5.i.X("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(X5.j.b)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                X5.a_2 builder = new X5.a_2("kotlin.Unit");
                // Builds the descriptor from the name, the kind, the builder's element count, the
                // empty type-parameter list and the builder itself.
                return new X5.h_2("kotlin.Unit", kind, builder.b.size(), j5.h_2.P(typeParameters), builder);
            case 23:
                return a6.E_2.b;
            case 24:
                return a6.x_2.b;
            case 25:
                return a6.u_2.b;
            case 26:
                return a6.B_2.b;
            case 27:
                return a6.g_2.b;
            default:
                // nextInt(2147418112) yields 0 to 2147418111, and adding 65536 shifts this to
                // 65536 through 2147483647, so the result never drops below 65536 and never
                // overflows.
                return Integer.valueOf(A5.d_2.o.e().nextInt(2147418112) + 65536);
        }
    }
}
