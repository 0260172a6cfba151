/*
 * Immutable subtitle appearance: text scale, bottom padding as a fraction, ARGB foreground and
 * background colors, an edge type, and whether embedded styles apply. The six-argument constructor
 * sets every field directly. The four-argument one fixes padding at 0.08, edge type 1 and embedded
 * styles on, and uses a mask to choose defaults. Equality compares the floats with Float.compare
 * and hashing uses their bit patterns, so the two agree.
 */
package app.playback;

public final class PlayerSubtitleStyle {
    public final float bottomPaddingFraction;
    public final int edgeType;
    public final float textScale;
    public final int foregroundColorArgb;
    public final int backgroundColorArgb;
    public final boolean useEmbeddedStyles;

    public PlayerSubtitleStyle(float textScale, float bottomPaddingFraction, int foregroundColorArgb, int backgroundColorArgb, int edgeType, boolean useEmbeddedStyles) {
        this.textScale = textScale;
        this.foregroundColorArgb = foregroundColorArgb;
        this.backgroundColorArgb = backgroundColorArgb;
        this.edgeType = edgeType;
        this.bottomPaddingFraction = bottomPaddingFraction;
        this.useEmbeddedStyles = useEmbeddedStyles;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerSubtitleStyle)) {
            return false;
        }
        PlayerSubtitleStyle playerSubtitleStyle = (PlayerSubtitleStyle) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches floatToIntBits in hashCode.
        if (Float.compare(this.textScale, playerSubtitleStyle.textScale) != 0 || this.foregroundColorArgb != playerSubtitleStyle.foregroundColorArgb || this.backgroundColorArgb != playerSubtitleStyle.backgroundColorArgb || this.edgeType != playerSubtitleStyle.edgeType || Float.compare(this.bottomPaddingFraction, playerSubtitleStyle.bottomPaddingFraction) != 0 || this.useEmbeddedStyles != playerSubtitleStyle.useEmbeddedStyles) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = ((((((((Float.floatToIntBits(this.textScale) * 31) + this.foregroundColorArgb) * 31) + this.backgroundColorArgb) * 31) + this.edgeType) * 31) + Float.floatToIntBits(this.bottomPaddingFraction)) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; they are added
        // after the float and int fields are chained with multiplier 31.
        return (this.useEmbeddedStyles ? 1231 : 1237) + hash;
    }

    public final String toString() {
        return "PlayerSubtitleStyle(textScale=" + this.textScale + ", foregroundColorArgb=" + this.foregroundColorArgb + ", backgroundColorArgb=" + this.backgroundColorArgb + ", edgeType=" + this.edgeType + ", bottomPaddingFraction=" + this.bottomPaddingFraction + ", useEmbeddedStyles=" + this.useEmbeddedStyles + ")";
    }

    // Set bits in defaultsMask replace the text scale (1), foreground color (2) and background color (4) with defaults.
    public PlayerSubtitleStyle(float textScale, int foregroundColorArgb, int backgroundColorArgb, int defaultsMask) {
        // Example: mask 6 keeps the given scale but sets the foreground to -1 and the background
        // to Integer.MIN_VALUE, whatever colors were passed in.
        this((defaultsMask & 1) != 0 ? 1.0f : textScale, 0.08f, (defaultsMask & 2) != 0 ? -1 : foregroundColorArgb, (defaultsMask & 4) != 0 ? Integer.MIN_VALUE : backgroundColorArgb, 1, true);
    }
}
