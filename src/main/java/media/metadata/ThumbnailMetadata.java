package media.metadata;

import app.data.dao.J_2;
import app.data.dao.L_2;
import app.data.dao.s_2;

import y5.d_2;

/** Represents thumbnail metadata. */
public final class ThumbnailMetadata implements L_2 {

  public final long presentationTimeUs;

  /**
   * Creates an instance.
   *
   * @param presentationTimeUs See {@link #presentationTimeUs}.
   */
  public ThumbnailMetadata(long presentationTimeUs) {
    // Stored as given with no range check.
    this.presentationTimeUs = presentationTimeUs;
  }

  @Override
  public s_2 a() {
    return null;
  }

  @Override
  public void c(J_2 builder) {}

  @Override
  public byte[] b() {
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
      // Exact class match, so only another instance of this class can be equal.
      return false;
    }
    ThumbnailMetadata other = (ThumbnailMetadata) obj;
    return presentationTimeUs == other.presentationTimeUs;
  }

  @Override
  public int hashCode() {
    // Hashes the single field that equals compares.
    int result = 17;
    result = 31 * result + d_2.y(presentationTimeUs);
    return result;
  }
}
