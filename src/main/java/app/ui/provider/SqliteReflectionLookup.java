package app.ui.provider;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import k0.a1;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers selected by i. Most cases create state holders with a default value; cases 2
 * and 3 look up hidden SQLite methods by reflection.
 */
public final class SqliteReflectionLookup implements Function0 {
    public final int i;

    public SqliteReflectionLookup(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke() {
        int i = this.i;
        Method method = null;
        switch (i) {
            case 0:
                return a1.d("");
            case 1:
                return a1.d("");
            case 2:
                // Hidden SQLiteDatabase API; lookup failures leave the result null.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                return method;
            case 3:
                // This depends on the result of case 2. When that Method or its return type is
                // null, the lookup stops early.
                try {
                    Method method2 = (Method) ((V7.i_2) b4.b_2.q).getValue();
                    if (method2 == null) {
                        return null;
                    }
                    Class<?> returnType = method2.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // The lookup needs an exact four-parameter signature (int, listener, int,
                    // CancellationSignal). If it does not match, NoSuchMethodException is
                    // swallowed and null is returned.
                    method = returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                } catch (Throwable unused2) {
                }
                return method;
            case 4:
                return a1.d(Boolean.FALSE);
            case 5:
                return a1.d("");
            case 6:
                return a1.d(Boolean.FALSE);
            case 7:
                return a1.d("");
            case 8:
                return a1.d("");
            case 9:
                return a1.d(W7.x_2.n);
            case 10:
                return a1.d(Boolean.FALSE);
            case 11:
                return a1.d(Boolean.FALSE);
            case 12:
                return a1.d(Boolean.FALSE);
            case 13:
                return a1.d(Boolean.FALSE);
            case 14:
                return a1.d(Boolean.FALSE);
            case 15:
                return a1.d(Boolean.FALSE);
            case 16:
                return a1.d(Boolean.FALSE);
            case 17:
                return a1.d(Boolean.FALSE);
            case 18:
                return a1.d(Boolean.FALSE);
            case 19:
                return a1.d(Boolean.FALSE);
            case 20:
                return a1.d(Boolean.FALSE);
            case 21:
                return a1.d(Boolean.FALSE);
            case 22:
                return a1.d(Boolean.FALSE);
            case 23:
                return a1.d(Boolean.FALSE);
            case 24:
                return a1.d(Boolean.FALSE);
            case 25:
                return a1.d(Boolean.FALSE);
            case 26:
                return a1.d(Boolean.FALSE);
            case 27:
                return a1.d(Boolean.FALSE);
            case 28:
                return a1.d(Boolean.FALSE);
            default:
                return a1.d(Boolean.FALSE);
        }
    }
}
