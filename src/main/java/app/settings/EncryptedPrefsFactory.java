/*
 * Opens one of three preference files chosen by kind, preferring an encrypted store and falling
 * back to an ordinary private file when set-up throws. Each branch builds an AES256-GCM master key
 * from the repository's context and creates EncryptedSharedPreferences with AES256-SIV key names
 * and AES256-GCM values. Any Throwable is wrapped as a Kotlin Result failure. On failure the
 * branch logs a warning with the API level and opens the file whose name ends in _fallback, so
 * invoke returns SharedPreferences in both outcomes.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import kotlin.Result;
import androidx.security.crypto.EncryptedSharedPreferences;
import kotlin.jvm.functions.Function0;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.MasterKey;
import kotlin.ResultKt;

/**
 * Opens encrypted shared preferences, falling back to plain preferences when the keystore fails.
 * Kind 0 is the alt-server credentials, 1 the DuckTrack pairing, anything else the parental control session.
 */
public final class EncryptedPrefsFactory implements Function0 {
    /**
     * Fixed at construction, so every invoke on one instance opens the same file.
     */
    public final int kind;
    /**
     * Only its context is used, both for the master key and for the fallback file.
     */
    public final ContentSettingsRepository repository;

    public EncryptedPrefsFactory(ContentSettingsRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // The three branches differ only in file names and log text. A change to key or encryption
        // options has to be made in each of them to keep them alike.
        switch (kind) {
            case 0:
                {
                    ContentSettingsRepository repository = this.repository;
                    Object result;
                    try {
                        // Key creation and the create call share one try, so a failure in either
                        // leads to the same fallback.
                        MasterKey.Builder builder = new MasterKey.Builder(repository.context);
                        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                        MasterKey masterKey = builder.build();
                        result = EncryptedSharedPreferences.create(repository.context, "alt_server_creds", masterKey, PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    } catch (Throwable e) {
                        // Throwable rather than Exception is caught, so errors also reach the
                        // fallback. The failure marker is kept in the same Object slot a success
                        // would use.
                        result = ResultKt.createFailure(e);
                    }
                    // On success result is the SharedPreferences itself and failure stays null.
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        Log.w("PreferencesRepository",
                                "EncryptedSharedPreferences for alt-server creds unavailable on API "
                                + Build.VERSION.SDK_INT + "; falling back to plain prefs.", failure);
                        // Mode 0 is Context.MODE_PRIVATE. The fallback has its own file name, so
                        // values kept there are not visible through the encrypted file, and the
                        // reverse holds too.
                        result = repository.context.getSharedPreferences("alt_server_creds_fallback", 0);
                    }
                    // The cast holds on both paths, since result is either the created store or
                    // the fallback.
                    return (SharedPreferences) result;
                }
            case 1:
                {
                    ContentSettingsRepository repository = this.repository;
                    Object result;
                    try {
                        MasterKey.Builder builder = new MasterKey.Builder(repository.context);
                        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                        MasterKey masterKey = builder.build();
                        result = EncryptedSharedPreferences.create(repository.context, "ducktrack_pairing", masterKey, PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        Log.w("PreferencesRepository",
                                "EncryptedSharedPreferences for DuckTrack pairing unavailable on API "
                                + Build.VERSION.SDK_INT + "; falling back to plain prefs.", failure);
                        result = repository.context.getSharedPreferences("ducktrack_pairing_fallback", 0);
                    }
                    return (SharedPreferences) result;
                }
            // Every kind other than 0 and 1, negatives included, opens the session file.
            default:
                {
                    ContentSettingsRepository repository = this.repository;
                    Object result;
                    try {
                        MasterKey.Builder builder = new MasterKey.Builder(repository.context);
                        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                        MasterKey masterKey = builder.build();
                        result = EncryptedSharedPreferences.create(repository.context, "parental_control_session", masterKey, PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        Log.w("PreferencesRepository",
                                "EncryptedSharedPreferences unavailable on API " + Build.VERSION.SDK_INT
                                + " (Keystore error). Parental PIN lockout persistence uses unencrypted fallback.", failure);
                        result = repository.context.getSharedPreferences("parental_control_session_fallback", 0);
                    }
                    return (SharedPreferences) result;
                }
        }
    }
}
