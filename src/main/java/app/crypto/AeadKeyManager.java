package app.crypto;

import Q5.m_2;

import android.support.v4.media.session.o_2;

import com.google.crypto.tink.Aead;

import java.util.logging.Logger;

/**
 * Reports Aead as both its primitive class and its input class.
 */
public final class AeadKeyManager implements m_2 {
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();
    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

    @Override
    public final Class a() {
        return Aead.class;
    }

    /** Wraps the primitive set in a prefix-aware AEAD. */
    @Override
    public final Object b(o_2 primitiveSet) {
        return new PrefixedAead(primitiveSet);
    }

    @Override
    public final Class c() {
        return Aead.class;
    }
}
