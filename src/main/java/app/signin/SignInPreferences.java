/*
 * Wraps one SharedPreferences file opened with mode 0 (private) and reads strings from it, holding
 * the per-object lock around each read so reads are serialized with any other code that takes the
 * same lock.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final String getString(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Returns null when the key has no stored value.
            return this.preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
