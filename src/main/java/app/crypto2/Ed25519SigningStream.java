/*
 * Collects written bytes as one message, then signs or verifies buf[0, count) with Bouncy Castle
 * Ed25519 key parameters. Sign and every path of verify end with reset, so a fresh message must be
 * written before each call.
 */
package app.crypto2;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;

/**
 * {@link ByteArrayOutputStream#reset()} safe ed25519 signer/verifier wrapper
 *
 */
public final class Ed25519SigningStream extends ByteArrayOutputStream {

    /**
     * Signs current content and resets self
     */
    public synchronized byte[] sign(Ed25519PrivateKeyParameters privkey) {
        final byte[] sig = new byte[64];
        privkey.sign(0, null, this.buf, 0, this.count, sig, 0);
        this.reset();
        return sig;
    }

    /**
     * Verify current content with given signature
     * Also resets self
     */
    public synchronized boolean verify(Ed25519PublicKeyParameters pubkey, byte[] sig) {
        if (64 != sig.length) {
            reset();
            return false;
        }

        final boolean success = pubkey.verify(0, null, this.buf, 0, this.count, sig, 0);
        this.reset();

        return success;
    }

    @Override
    public synchronized void reset() {
        // Zeroes only the used prefix before clearing count; bytes past count are left as they
        // are.
        Arrays.fill(buf, 0, count, (byte) 0);
        count = 0;
    }
}
