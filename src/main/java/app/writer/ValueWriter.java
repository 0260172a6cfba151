/*
 * Chainable writer of longs and arbitrary values under a FieldDescriptor, each call possibly
 * throwing IOException.
 */
package app.writer;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeLong(FieldDescriptor selection, long value) throws IOException;

    ValueWriter writeValue(FieldDescriptor selection, Object value) throws IOException;
}
