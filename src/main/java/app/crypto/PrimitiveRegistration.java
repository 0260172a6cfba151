package app.crypto;

import app.futures.DrawingHelpersKt;

import Q5.n_2;

import R5.f_2;
import R5.h_2;

import app.crypto.proto.F_2;
import app.crypto.proto.s0_2;

import com.google.crypto.tink.Aead;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * Loading this class registers the AEAD key manager; a GeneralSecurityException becomes an
 * ExceptionInInitializerError.
 */
public abstract class PrimitiveRegistration {
    public static final int VERSION;

    static {
        VERSION = 0;
        f_2[] factories = {new f_2(Aead.class, 9)};
        HashMap map = new HashMap<>();
        f_2 factory = factories[0];
        // Only one factory is listed, so the duplicate check cannot fire here, but it rejects a
        // repeated primitive class.
        boolean containsKey = map.containsKey(factory.a);
        Class primitiveClass = factory.a;
        if (containsKey) {
            String message = DrawingHelpersKt.appendClassName(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(primitiveClass, factory);
        Class firstPrimitiveClass = factories[0].a;
        DesugarCollections.unmodifiableMap(map);
        int configNameFieldNumber = s0_2.CONFIG_NAME_FIELD_NUMBER;
        try {
            n_2.h(AeadKeyManager.INSTANCE);
            // The key type registration is skipped when U5.a_2.a() returns true; the AEAD wrapper
            // is registered either way.
            if (!U5.a_2.a()) {
                Class<F_2> keyClass = F_2.class;
                f_2[] keyFactories = {new f_2(Aead.class, 9)};
                n_2.f(new h_2(keyClass, keyFactories, 8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
