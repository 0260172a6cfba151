/*
 * Immutable media3 metadata entry holding a single presentation time value; it wraps no other
 * format and adds nothing to MediaMetadata, and its equality and hashing depend on that time
 * alone.
 */
package media.metadata;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import com.google.common.primitives.Longs;

/** Represents thumbnail metadata. */
public final class ThumbnailMetadata implements Metadata.Entry {

  public final long presentationTimeUs;

  /**
   * Creates an instance.
   *
   * @param presentationTimeUs See {@link #presentationTimeUs}.
   */
  public ThumbnailMetadata(long presentationTimeUs) {
    this.presentationTimeUs = presentationTimeUs;
  }

  @Override
  public Format getWrappedMetadataFormat() {
    return null;
  }

  @Override
  public void populateMediaMetadata(MediaMetadata.Builder builder) {}

  @Override
  public byte[] getWrappedMetadataBytes() {
    return null;
  }

  @Override
  public String toString() {
    return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || ThumbnailMetadata.class != obj.getClass()) {
      return false;
    }
    ThumbnailMetadata other = (ThumbnailMetadata) obj;
    return presentationTimeUs == other.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Uses the same 17 and 31 scheme as MotionPhotoMetadata with a single field: a time of 0 gives
    // 17 times 31, which is 527, and a time of 1 gives 528.
    result = 31 * result + Longs.hashCode(presentationTimeUs);
    return result;
  }
}
