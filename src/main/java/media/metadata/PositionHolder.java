/*
 * Decoder input buffer with an extra public, mutable position field.
 */
package media.metadata;

import androidx.media3.decoder.DecoderInputBuffer;

public final class PositionHolder extends DecoderInputBuffer {

  public long position;

  public PositionHolder(int mode) {
    super(mode);
  }
}
