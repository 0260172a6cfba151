/*
 * Media3 metadata entry holding one embedded picture and its attributes. parse reads the fields
 * from a ParsableByteArray in a fixed order and builds a frame, and populateMediaMetadata hands
 * the image bytes to a MediaMetadata.Builder as artwork. equals and hashCode cover every field,
 * comparing pictureData by content.
 */
package picture;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureFrame implements Metadata.Entry {
    public final String mimeType;
    public final int pictureType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    public final byte[] pictureData;

    public PictureFrame(
        int pictureType, String mimeType, String description,
        int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder mediaGroupBuilder) {
        // The picture type is passed along so the builder can decide whether these bytes replace
        // artwork it already holds.
        mediaGroupBuilder.maybeSetArtworkData(pictureData, pictureType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        return pictureType == other.pictureType
                && mimeType.equals(other.mimeType)
                && description.equals(other.description)
                && width == other.width
                && height == other.height
                && colorDepth == other.colorDepth
                && colorCount == other.colorCount
                && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Starts from 527 (17 × 31) and folds in the fields in the same order as equals, with
        // multiplier 31; the content hash of pictureData is added last.
        int result = ((((((((527 + pictureType) * 31 + mimeType.hashCode()) * 31 + description.hashCode()) * 31) + width) * 31
                + height) * 31 + colorDepth) * 31 + colorCount) * 31;
        return Arrays.hashCode(pictureData) + result;
    }

    @Override
    public String toString() {
        // Leaves out the dimensions, colour values and picture bytes.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    public static PictureFrame parse(ParsableByteArray data) {
        // Each readInt consumes a 4-byte big-endian value. Each length prefix gives the byte count
        // of the string or array that follows.
        int picType = data.readInt();

        int mimeTypeLength = data.readInt();
        // The MIME type is decoded as US-ASCII and normalized before storage, so equals compares
        // the normalized form; a mimeTypeLength of 9 consumes the next 9 bytes.
        String mimeType = MimeTypes.normalizeMimeType(
            data.readString(mimeTypeLength, StandardCharsets.US_ASCII));

        int descriptionLength = data.readInt();
        String description = data.readString(descriptionLength, StandardCharsets.UTF_8);

        int width = data.readInt();
        int height = data.readInt();
        int colorDepth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();

        // A negative pictureDataLength makes this allocation throw NegativeArraySizeException.
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, 0, pictureDataLength);

        return new PictureFrame(
            picType, mimeType, description, width, height, colorDepth, colorCount, pictureData);
    }
}
