/*
 * Wraps a Tink keyset manager taken from an Android keyset builder and hands out its keyset handle
 * under the instance lock. The constructor reads the builder's context, keyset name and preference
 * file name, and rejects a null keyset name. It then opens an editor on either the default shared
 * preferences or the named file, and finally stores the builder's manager.
 */
package app.crypto.keyset;

import com.google.crypto.tink.KeysetManager;

import android.content.Context;
import android.preference.PreferenceManager;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.integration.android.AndroidKeysetManager.Builder;

public final class AndroidKeysetManager {
    public static final Object lock = new Object();
    public final KeysetManager keysetManager;

    public AndroidKeysetManager(Builder keysetBuilder) {
        Context appContext = (Context) keysetBuilder.context;
        String keysetName = (String) keysetBuilder.keysetName;
        String prefFileName = (String) keysetBuilder.prefFileName;
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        }
        Context applicationContext = appContext.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.keysetManager = (KeysetManager) keysetBuilder.keysetManager;
    }

    /**
     * Synchronized on this instance, so concurrent callers get the handle one at a time; a
     * GeneralSecurityException from the manager passes straight through.
     */
    public synchronized KeysetHandle getKeysetHandle() throws GeneralSecurityException {
        return this.keysetManager.getKeysetHandle();
    }
}
