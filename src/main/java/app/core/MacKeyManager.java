package app.core;

import android.support.v4.media.session.PrimitiveSet;

import bytes.ImmutableBytes;

import crypto.KeyManager;
import crypto.KeysetEntry;
import crypto.Mac;

import j$.util.concurrent.ConcurrentHashMap;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Keeps the output prefix of each MAC key consistent with its keyset entry before the set is
 * wrapped.
 */
public final class MacKeyManager implements KeyManager {
    public static final Logger LOGGER = Logger.getLogger(MacKeyManager.class.getName());
    public static final byte[] _ZERO_BYTES = new byte[] {0};
    public static final MacKeyManager INSTANCE = new MacKeyManager();

    @Override
    public final Class getKeyClass() {
        return Mac.class;
    }

    @Override
    public final Object validateKeysets(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        // The primitives map groups entries into lists, so every entry in every list is checked.
        Iterator iterator = ((ConcurrentHashMap) primitiveSet.primitives).values().iterator();
        while (iterator.hasNext()) {
            for (KeysetEntry keysetEntry : (List<KeysetEntry>) iterator.next()) {
                // A MAC key's own output prefix has to match the prefix stored in its keyset entry.
                if (keysetEntry.key instanceof AppDatabase) {
                    AppDatabase appDatabase = (AppDatabase) keysetEntry.key;
                    byte[] prefixBytes = keysetEntry.outputPrefix;
                    // A null stored prefix stays null, so the comparison runs against an
                    // empty-value wrapper.
                    ImmutableBytes expectedPrefix = ImmutableBytes.of(prefixBytes == null ? null : Arrays.copyOf(prefixBytes, prefixBytes.length));
                    if (!expectedPrefix.equals(appDatabase.getOutputPrefix())) {
                        StringBuilder stringBuilder = new StringBuilder("Mac Key with parameters ");
                        stringBuilder.append(appDatabase.getParameters());
                        stringBuilder.append(" has wrong output prefix (");
                        stringBuilder.append(appDatabase.getOutputPrefix());
                        stringBuilder.append(") instead of (");
                        stringBuilder.append(expectedPrefix);
                        stringBuilder.append(")");
                        // One mismatched entry fails the whole set; no wrapper is built.
                        throw new GeneralSecurityException(stringBuilder.toString());
                    }
                }
            }
        }
        // Reached only when every checked entry's prefix matched.
        return new MacWrapper(primitiveSet);
    }

    @Override
    public final Class getPrimitiveClass() {
        return Mac.class;
    }
}
