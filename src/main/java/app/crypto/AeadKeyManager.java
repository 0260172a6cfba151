/*
 * Wires a Tink wrapper for Aead. Both class getters report Aead, so the registry pairs Aead inputs
 * with Aead outputs, and wrap turns each keyset's PrimitiveSet into a PrefixedAead. INSTANCE is
 * the object PrimitiveRegistration registers, and logger is also used by PrefixedAead.
 */
package app.crypto;

import com.google.crypto.tink.internal.PrimitiveWrapper;

import com.google.crypto.tink.internal.PrimitiveSet;

import com.google.crypto.tink.Aead;

import java.util.logging.Logger;

public final class AeadKeyManager implements PrimitiveWrapper {
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

    @Override
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    /** Wraps the primitive set in a prefix-aware AEAD. */
    @Override
    public final Object wrap(PrimitiveSet primitiveSet) {
        // Each call builds a new PrefixedAead that holds the given set.
        return new PrefixedAead(primitiveSet);
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return Aead.class;
    }
}
