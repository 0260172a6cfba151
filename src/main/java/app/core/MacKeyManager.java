/*
 * Wraps a set of Tink Mac primitives into one Mac after checking key prefixes. wrap walks every
 * entry list in the set's primitives map. For each entry whose key is a MacKey, it compares the
 * entry's stored identifier bytes with the key's own output prefix, and the first mismatch throws
 * GeneralSecurityException so nothing is wrapped. Entries holding other key types are not checked.
 * When every check passes, the whole set goes to WrappedMac.
 */
package app.core;

import com.google.crypto.tink.internal.PrimitiveSet;

import com.google.crypto.tink.util.Bytes;

import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.crypto.tink.internal.PrimitiveSet.Entry;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.mac.MacKey;

import java.util.concurrent.ConcurrentHashMap;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public final class MacKeyManager implements PrimitiveWrapper {
    public static final Logger LOGGER = Logger.getLogger(MacKeyManager.class.getName());
    public static final byte[] _ZERO_BYTES = new byte[] {0};
    /**
     * The wrapper keeps no instance fields, so this one shared instance serves every caller.
     */
    public static final MacKeyManager INSTANCE = new MacKeyManager();

    /**
     * Input and output primitive classes are both Mac, so wrapping maps a set of Macs to a single
     * Mac.
     */
    @Override
    public final Class getInputPrimitiveClass() {
        return Mac.class;
    }

    @Override
    public final Object wrap(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        // The cast expects the primitives field to be a ConcurrentHashMap whose values are lists
        // of entries; any other map type throws ClassCastException here.
        Iterator iterator = ((ConcurrentHashMap) primitiveSet.primitives).values().iterator();
        while (iterator.hasNext()) {
            for (Entry keysetEntry : (List<Entry>) iterator.next()) {
                // A MAC key's own output prefix has to match the prefix stored in its keyset entry.
                if (keysetEntry.key instanceof MacKey) {
                    MacKey macKey = (MacKey) keysetEntry.key;
                    byte[] prefixBytes = keysetEntry.identifier;
                    // Arrays.copyOf hands Bytes a new array, so the comparison does not use the
                    // entry's own identifier array.
                    Bytes expectedPrefix = Bytes.copyFrom(prefixBytes == null ? null : Arrays.copyOf(prefixBytes, prefixBytes.length));
                    if (!expectedPrefix.equals(macKey.getOutputPrefix())) {
                        StringBuilder stringBuilder = new StringBuilder("Mac Key with parameters ");
                        stringBuilder.append(macKey.getParameters());
                        stringBuilder.append(" has wrong output prefix (");
                        stringBuilder.append(macKey.getOutputPrefix());
                        stringBuilder.append(") instead of (");
                        stringBuilder.append(expectedPrefix);
                        stringBuilder.append(")");
                        throw new GeneralSecurityException(stringBuilder.toString());
                    }
                }
            }
        }
        return new com.google.crypto.tink.mac.MacWrapper.WrappedMac(primitiveSet);
    }

    @Override
    public final Class getPrimitiveClass() {
        return Mac.class;
    }
}
