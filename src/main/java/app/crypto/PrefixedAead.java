package app.crypto;

import Q5.k_2;

import X5.g_2;
import X5.h_2;
import X5.q_2;

import android.support.v4.media.session.o_2;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import l4.u_2;

/**
 * AEAD over a keyset whose ciphertexts start with a 5-byte key prefix.
 */
public final class PrefixedAead implements Aead {
    public final s4.c_2 decryptMonitor;
    public final s4.c_2 encryptMonitor;
    public final o_2 keyset;

    /**
     * Both monitors end up as the no-op monitor whether or not the keyset is empty.
     */
    public PrefixedAead(o_2 keyset) {

        this.keyset = keyset;
        boolean empty = ((a6.a_2) keyset.o).a.isEmpty();
        s4.c_2 noOpMonitor = q_2.a;
        if (empty) {

            this.encryptMonitor = noOpMonitor;


            this.decryptMonitor = noOpMonitor;


            return;
        }
        // Falls back to h_2.c when no monitoring client has been set.
        g_2 client = (g_2) h_2.b.a.get();
        if (client == null) {
            client = h_2.c;
        }
        g_2 monitoringClient = client;
        q_2.a(keyset);
        monitoringClient.getClass();

        this.encryptMonitor = noOpMonitor;

        this.decryptMonitor = noOpMonitor;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {

        s4.c_2 monitor = this.encryptMonitor;
        o_2 keyset = this.keyset;
        try {
            // The primary key's prefix is copied before concatenation so the stored prefix bytes
            // are never handed out.
            byte[] outputPrefix = ((k_2) keyset.q).c;
            byte[] aeadOutput = ((Aead) ((k_2) keyset.q).b).encrypt(plaintext, associatedData);

            byte[] result = u_2.q(outputPrefix == null ? null : Arrays.copyOf(outputPrefix, outputPrefix.length), aeadOutput);
            int keyId = ((k_2) keyset.q).f;
            monitor.getClass();
            return result;
        } catch (GeneralSecurityException e) {
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Try the keys matching the 5-byte prefix first, then the raw keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);

            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

            o_2 primitiveSet = this.keyset;
            for (k_2 entry : (List<k_2>) primitiveSet.I(prefix)) {
                try {
                    byte[] result = ((Aead) entry.b).decrypt(ciphertextNoPrefix, associatedData);
                    s4.c_2 monitor = this.decryptMonitor;
                    monitor.getClass();
                    return result;
                } catch (GeneralSecurityException e) {
                    AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        o_2 primitiveSet2 = this.keyset;
        // Raw keys take the whole ciphertext, including its first 5 bytes, since they add no
        // prefix.
        for (k_2 keySetEntry : (List<k_2>) primitiveSet2.I(Q5.b_2.a)) {
            try {
                byte[] decrypted = ((Aead) keySetEntry.b).decrypt(ciphertext, associatedData);
                s4.c_2 decryptMonitor = this.decryptMonitor;
                decryptMonitor.getClass();
                return decrypted;
            } catch (GeneralSecurityException e2) {
            }
        }
        s4.c_2 decryptMonitor2 = this.decryptMonitor;
        decryptMonitor2.getClass();
        // The message gives no hint of which key or stage failed.
        throw new GeneralSecurityException("decryption failed");
    }
}
