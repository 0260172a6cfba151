/*
 * Adapts a single-image file to the Media3 Extractor interface. Type 1 builds a PNG single-sample
 * extractor and every other value builds a BMP one, each with the image MIME type it reports. A
 * Media3 caller drives it through sniff, init with the output, repeated read and optional seek,
 * and each of these reaches the wrapped extractor, which holds all parsing state. The type
 * switches in those methods take the same path in every branch.
 */
package app.media.image;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.ExtractorOutput;

import java.io.IOException;
import java.util.List;

/**
 * Wraps one SingleSampleExtractor chosen by type and forwards every Extractor call to it.
 */
public final class ImageFormatExtractor implements Extractor {
    public final int type;
    public final SingleSampleExtractor extractor;

    /**
     * The type is kept so the forwarding methods can switch on it; any value other than 1,
     * including 0, gets the BMP extractor.
     */
    public ImageFormatExtractor(int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.extractor = new SingleSampleExtractor(35152, 2, "image/png");
                return;
            default:
                this.extractor = new SingleSampleExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    private void resetPlayback() {
    }

    private void flushBuffers() {
    }

    @Override // androidx.media3.extractor.Extractor
    public void seek(long position, long timeUs) {
        switch (this.type) {
            case 0:
                this.extractor.seek(position, timeUs);
                return;
            default:
                this.extractor.seek(position, timeUs);
                return;
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        switch (this.type) {
            case 0:
                return this.extractor.read(extractorInput, positionHolder);
            default:
                return this.extractor.read(extractorInput, positionHolder);
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override // androidx.media3.extractor.Extractor
    public boolean sniff(ExtractorInput extractorInput) throws IOException {
        switch (this.type) {
            case 0:
                return this.extractor.sniff(extractorInput);
            default:
                return this.extractor.sniff(extractorInput);
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public void init(ExtractorOutput trackOutput) {
        switch (this.type) {
            case 0:
                this.extractor.init(trackOutput);
                return;
            default:
                this.extractor.init(trackOutput);
                return;
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public List getSniffFailureDetails() {
        switch (this.type) {
            case 0: {
                UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
                return ImmutableList.of();
            }
            default: {
                UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
                return ImmutableList.of();
            }
        }
    }

    @Override // androidx.media3.extractor.Extractor
    public void release() {
    }
}
