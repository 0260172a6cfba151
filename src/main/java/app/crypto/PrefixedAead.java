/*
 * Implements Aead over a Tink PrimitiveSet whose entry identifiers serve as ciphertext prefixes.
 * Encryption uses the primary entry and puts its identifier in front of the primitive's output.
 * Decryption tries the entries filed under the first five bytes on the rest of the input, then
 * every raw entry on the whole input, and throws once all have failed. Both monitor loggers are
 * fixed in the constructor and shared by every call.
 */
package app.crypto;

import com.google.crypto.tink.internal.PrimitiveSet.Entry;

import com.google.crypto.tink.internal.MonitoringClient;
import com.google.crypto.tink.internal.MutableMonitoringRegistry;
import com.google.crypto.tink.internal.MonitoringUtil;

import com.google.crypto.tink.internal.PrimitiveSet;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import com.google.crypto.tink.subtle.Bytes;

/**
 * AEAD over a keyset whose ciphertexts start with a 5-byte key prefix.
 */
public final class PrefixedAead implements Aead {
    public final MonitoringClient.Logger decryptMonitor;
    public final MonitoringClient.Logger encryptMonitor;
    public final PrimitiveSet keyset;

    public PrefixedAead(PrimitiveSet keyset) {

        this.keyset = keyset;
        // Reads the keyset's monitoring annotations. With none, the constructor stops after
        // installing no-op loggers, so it never looks up the global monitoring client.
        boolean empty = ((com.google.crypto.tink.internal.MonitoringAnnotations) keyset.getAnnotations()).toMap().isEmpty();
        MonitoringClient.Logger noOpMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
        if (empty) {

            this.encryptMonitor = noOpMonitor;


            this.decryptMonitor = noOpMonitor;


            return;
        }
        // Falls back to MutableMonitoringRegistry.DO_NOTHING_CLIENT when no monitoring client has been set.
        MonitoringClient client = (MonitoringClient) MutableMonitoringRegistry.globalInstance().getMonitoringClient();
        if (client == null) {
            client = MutableMonitoringRegistry.DO_NOTHING_CLIENT;
        }
        MonitoringClient monitoringClient = client;
        MonitoringUtil.getMonitoringKeysetInfo(keyset);
        monitoringClient.getClass();

        // The non-empty branch also ends with the no-op logger in both fields, so encrypt and
        // decrypt behave the same whether or not annotations exist.
        this.encryptMonitor = noOpMonitor;

        this.decryptMonitor = noOpMonitor;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {

        MonitoringClient.Logger monitor = this.encryptMonitor;
        PrimitiveSet keyset = this.keyset;
        try {
            // The primary entry's identifier becomes the output prefix, which decrypt later reads
            // back as the first five bytes. A raw key's identifier adds nothing, so its output is
            // the bare ciphertext.
            byte[] outputPrefix = ((Entry) keyset.getPrimary()).identifier;
            byte[] aeadOutput = ((Aead) ((Entry) keyset.getPrimary()).getFullPrimitive()).encrypt(plaintext, associatedData);

            // The result is the prefix bytes followed by the primitive output. For example, a
            // 5-byte prefix and 40 output bytes give 45 bytes.
            byte[] result = Bytes.concat(outputPrefix == null ? null : Arrays.copyOf(outputPrefix, outputPrefix.length), aeadOutput);
            int keyId = ((Entry) keyset.getPrimary()).getKeyId();
            monitor.getClass();
            return result;
        } catch (GeneralSecurityException e) {
            // A failure from the primary primitive is rethrown unchanged, so callers see the
            // underlying GeneralSecurityException.
            monitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // Try the keys matching the 5-byte prefix first, then the raw keys.
        if (ciphertext.length > 5) {
            // Bytes 0 to 4 become the lookup key for getPrimitive, and bytes 5 onward go to the
            // matching primitives. An input of five bytes or fewer skips this stage and reaches
            // only the raw keys.
            byte[] prefix = Arrays.copyOf(ciphertext, 5);

            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

            PrimitiveSet primitiveSet = this.keyset;
            // Entries that share this prefix are tried in list order, and the first successful
            // decrypt returns at once.
            for (Entry entry : (List<Entry>) primitiveSet.getPrimitive(prefix)) {
                try {
                    byte[] result = ((Aead) entry.getFullPrimitive()).decrypt(ciphertextNoPrefix, associatedData);
                    MonitoringClient.Logger monitor = this.decryptMonitor;
                    monitor.getClass();
                    return result;
                } catch (GeneralSecurityException e) {
                    // The failure is logged and not thrown, so the loop moves on to the next
                    // matching entry and then to the raw keys below.
                    AeadKeyManager.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        PrimitiveSet primitiveSet2 = this.keyset;
        // Raw entries get the full, unstripped ciphertext because raw keys add no prefix. Their
        // failures are swallowed silently.
        for (Entry keySetEntry : (List<Entry>) primitiveSet2.getPrimitive(com.google.crypto.tink.CryptoFormat.RAW_PREFIX)) {
            try {
                byte[] decrypted = ((Aead) keySetEntry.getFullPrimitive()).decrypt(ciphertext, associatedData);
                MonitoringClient.Logger decryptMonitor = this.decryptMonitor;
                decryptMonitor.getClass();
                return decrypted;
            } catch (GeneralSecurityException e2) {
            }
        }
        MonitoringClient.Logger decryptMonitor2 = this.decryptMonitor;
        decryptMonitor2.getClass();
        // Reached only when no prefixed entry and no raw entry decrypted the input. The message
        // does not say which keys were tried.
        throw new GeneralSecurityException("decryption failed");
    }
}
