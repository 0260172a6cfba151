/*
 * Protobuf-lite message holding two int fields, key size and version, on a shaded protobuf
 * runtime. The runtime reaches the class through i(int), which supplies the default instance, the
 * field table, new instances, builders and one shared parser. parseFrom and newBuilder hand their
 * work to the base class, seeded with DEFAULT_INSTANCE, which the static block must register
 * first.
 */
package app.crypto.proto;

import app.browse.filter.ArrayFactory;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite {
    /**
     * Built on the first request in i(int) and then reused; it is volatile so that the
     * double-checked lock there publishes a fully built parser to other threads.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser PARSER = null;

    private static final KeyFormat DEFAULT_INSTANCE;

    /**
     * Wire field numbers; changing one breaks reading data that was serialized with the old
     * number.
     */
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int keySize_;

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;

    static {
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, defaultInstance);
    }

    /**
     * Writes into the given message in place, so pass an instance you own rather than
     * DEFAULT_INSTANCE, which builders and parsing start from.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    /**
     * The branch taken depends on the value ArrayFactory.d returns for the requested method; any
     * value outside 0 to 6 throws UnsupportedOperationException.
     */
    @Override // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object i(int method) {
        switch (ArrayFactory.d(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime binds fields by these names, in the order keySize_ then version_, so
                // renaming a field means editing this list as well.
                return new com.google.crypto.tink.shaded.protobuf.RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new KeyFormat();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read skips the class lock once PARSER is set; the second read under
                // the lock stops two racing threads from each creating a parser.
                com.google.crypto.tink.shaded.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString data, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
        return (KeyFormat) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns 0 when key size was never set or parsed, since int fields default to 0.
     */
    public final int getKeySize() {
        return keySize_;
    }
}
