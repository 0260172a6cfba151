package media.metadata;

import v2.f_2;

public final class PositionHolder extends f_2 {

  /**
   * Written and read in place by the caller; the class keeps no default beyond zero.
   */
  public long position;

  public PositionHolder(int mode) {
    super(mode);
  }
}
