package app.media.image;

import collect.ArrayBackedList;
import collect.ReadOnlyIterator;
import collect.ReadOnlyList;

import extractor.ExtractorInput;
import extractor.MediaExtractor;
import media.metadata.PositionHolder;
import extractor.SignatureSampleExtractor;
import extractor.TrackOutput;

import java.util.List;

/**
 * Wraps one SignatureSampleExtractor chosen by type and forwards every MediaExtractor call to it.
 */
public final class ImageFormatExtractor implements MediaExtractor {
    public final int type;
    public final SignatureSampleExtractor extractor;

    public ImageFormatExtractor(int type) {
        this.type = type;
        // Only type 1 selects PNG; every other value, including 0, falls to the BMP extractor.
        switch (type) {
            case 1:
                this.extractor = new SignatureSampleExtractor(35152, 2, "image/png");
                return;
            default:
                this.extractor = new SignatureSampleExtractor(16973, 2, "image/bmp");
                return;
        }
    }

    private void resetPlayback() {
    }

    private void flushBuffers() {
    }

    @Override // extractor.MediaExtractor
    public void seek(long position, long timeUs) {
        // Both branches forward identically, so type has no effect here.
        switch (this.type) {
            case 0:
                this.extractor.seek(position, timeUs);
                return;
            default:
                this.extractor.seek(position, timeUs);
                return;
        }
    }

    @Override // extractor.MediaExtractor
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) {
        switch (this.type) {
            case 0:
                return this.extractor.read(extractorInput, positionHolder);
            default:
                return this.extractor.read(extractorInput, positionHolder);
        }
    }

    @Override // extractor.MediaExtractor
    public MediaExtractor fork() {
        // Returns the same instance, so a fork shares the wrapped extractor and its read position.
        return this;
    }

    @Override // extractor.MediaExtractor
    public boolean sniff(ExtractorInput extractorInput) {
        switch (this.type) {
            case 0:
                return this.extractor.sniff(extractorInput);
            default:
                return this.extractor.sniff(extractorInput);
        }
    }

    @Override // extractor.MediaExtractor
    public void init(TrackOutput trackOutput) {
        switch (this.type) {
            case 0:
                this.extractor.init(trackOutput);
                return;
            default:
                this.extractor.init(trackOutput);
                return;
        }
    }

    @Override // extractor.MediaExtractor
    public List getTrackFormats() {
        // Always reports no track formats whatever the type; both branches return the same shared
        // empty list.
        switch (this.type) {
            case 0: {
                ReadOnlyIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
                return ArrayBackedList.EMPTY;
            }
            default: {
                ReadOnlyIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
                return ArrayBackedList.EMPTY;
            }
        }
    }

    /**
     * Does nothing, so the wrapped extractor is not released here.
     */
    @Override // extractor.MediaExtractor
    public void release() {
    }
}
