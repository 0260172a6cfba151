package security.transform;

import java.security.GeneralSecurityException;

/**
 * An interface for byte to byte transformations.
 */
public interface BytesTransform {

  /**
   * Transforms input byte array to output byte array.
   *
   * @param input A byte array.
   * @param cipherMode The operation mode.
   * @return A transformed byte array.
   * @throws GeneralSecurityException if any error occurs.
   */
  public byte[] b(byte[] input, int cipherMode) throws GeneralSecurityException;
}
