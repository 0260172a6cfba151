/*
 * Creates and uses AES-GCM keys held in the Android Keystore, addressed by Tink KMS key URIs whose
 * prefix is stripped to get the keystore alias. createKeyIfMissing checks for the alias under a
 * class-wide lock and generates a 256-bit key only when it is absent. hasKey and getAead are
 * synchronized per instance. hasKey reloads the keystore once after a transient failure. getAead
 * checks each new cipher with an encrypt/decrypt round trip before returning it.
 */
package app.crypto.keyset;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import com.google.crypto.tink.subtle.Validators;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class AndroidKeystore {
    public static final Object lock = new Object();
    /**
     * Not final because hasKey replaces it with a freshly loaded keystore after a failed lookup.
     */
    public KeyStore keyStore;

    public AndroidKeystore() {
        KeyStore instance;
        try {
            instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load(null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        this.keyStore = instance;
    }

    /**
     * Returns true when it generated a key and false when the alias already existed; a new
     * keystore is loaded on every call, and a malformed URI fails in hasKey before anything is
     * generated.
     */
    public static boolean createKeyIfMissing(String keyUri) throws GeneralSecurityException {
        AndroidKeystore keystore = new AndroidKeystore();
        synchronized (lock) {
            if (keystore.hasKey(keyUri)) {
                return false;
            }
            generateAesGcmKey(keyUri);
            return true;
        }
    }

    public static void generateAesGcmKey(String keyUri) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String alias = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, keyUri);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose flags 3 combine encrypt (1) and decrypt (2); the key is fixed at 256 bits, GCM
        // block mode and no padding.
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias, 3).setKeySize(256).setBlockModes(new String[]{"GCM"}).setEncryptionPaddings(new String[]{"NoPadding"}).build());
        keyGenerator.generateKey();
    }

    public synchronized boolean hasKey(String keyUri) throws GeneralSecurityException {
        String alias = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, keyUri);
        try {
            return this.keyStore.containsAlias(alias);
        } catch (NullPointerException e) {
            Log.w("c", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            try {
                long delay = (int) (Math.random() * 40.0d);
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ignored) {
                }
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.keyStore.load(null);
            } catch (IOException ex) {
                throw new GeneralSecurityException(ex);
            }
            return this.keyStore.containsAlias(alias);
        }
    }

    public synchronized AndroidKeystoreAesGcm getAead(String keyUri) throws GeneralSecurityException {
        AndroidKeystoreAesGcm aeadCipher;
        String alias = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, keyUri);
        // tink-android 1.15's AES-GCM cipher opens the Android Keystore itself (its only constructor).
        try {
            aeadCipher = new AndroidKeystoreAesGcm(alias);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
        // Ten random bytes go through encrypt and decrypt with empty associated data; any mismatch
        // throws, so an unusable keystore key never yields a cipher.
        byte[] plaintext = Random.randBytes(10);
        byte[] emptyAad = new byte[0];
        if (!Arrays.equals(plaintext, aeadCipher.decrypt(aeadCipher.encrypt(plaintext, emptyAad), emptyAad))) {
            throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }
        return aeadCipher;
    }
}
