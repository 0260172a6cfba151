package app.writer;

import java.io.IOException;

/**
 * Writes a value tagged with a selection; each call returns a writer so calls can chain.
 */
public interface ValueWriter {
    ValueWriter writeLong(EpisodeSelection selection, long value) throws IOException;

    ValueWriter writeValue(EpisodeSelection selection, Object value) throws IOException;
}
