/*
 * The static initializer runs the first time the class is initialized. It registers
 * AeadKeyManager.INSTANCE as the Aead wrapper and, unless FIPS-only mode is on, an
 * AesGcmKeyManager whose factory yields Aead. First it builds a class-to-factory map from a
 * one-element factory array, rejecting duplicate primitive classes. Any GeneralSecurityException
 * from the registry becomes an ExceptionInInitializerError, so a failed registration makes the
 * class fail to load.
 */
package app.crypto;

import app.futures.DrawingHelpersKt;

import com.google.crypto.tink.Registry;

import com.google.crypto.tink.internal.PrimitiveFactory;
import com.google.crypto.tink.aead.AesGcmKeyManager;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.RegistryConfig;

import com.google.crypto.tink.Aead;

import java.util.Collections;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public abstract class PrimitiveRegistration {
    public static final int VERSION;

    static {
        VERSION = 0;
        PrimitiveFactory[] factories = {new PrimitiveFactory(Aead.class, 9)};
        HashMap map = new HashMap<>();
        PrimitiveFactory factory = factories[0];
        // A second factory for the same primitive class would throw IllegalArgumentException, with
        // the message ending in that class's name.
        boolean containsKey = map.containsKey(factory.clazz);
        Class primitiveClass = factory.clazz;
        if (containsKey) {
            String message = DrawingHelpersKt.appendClassName(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(primitiveClass, factory);
        Class firstPrimitiveClass = factories[0].clazz;
        Collections.unmodifiableMap(map);
        int configNameFieldNumber = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;
        try {
            // The wrapper is registered before the key manager, inside the same try, so a failure
            // in either surfaces as an initializer error.
            Registry.registerPrimitiveWrapper(AeadKeyManager.INSTANCE);
            // The key type registration is skipped when TinkFipsUtil.useOnlyFips() returns true; the AEAD wrapper
            // is registered either way.
            if (!com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()) {
                Class<AesGcmKey> keyClass = AesGcmKey.class;
                PrimitiveFactory[] keyFactories = {new PrimitiveFactory(Aead.class, 9)};
                // The boolean true is the registry's new-key-allowed flag, so new AES-GCM keys may
                // be generated through the registry.
                Registry.registerKeyManager(new AesGcmKeyManager(keyClass, keyFactories, 8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
