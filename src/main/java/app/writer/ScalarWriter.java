/*
 * Chainable writer of strings and booleans that may throw IOException.
 */
package app.writer;

import java.io.IOException;

public interface ScalarWriter {
    ScalarWriter writeString(String string) throws IOException;

    ScalarWriter writeBoolean(boolean value) throws IOException;
}
