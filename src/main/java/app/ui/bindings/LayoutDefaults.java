/*
 * Holds shared layout constants: raw float sizes, a few packed sp text units, a font weight and a
 * vertical alignment. Nothing here changes after class loading.
 */
package app.ui.bindings;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class LayoutDefaults {
    public static final long dimAlpha;
    public static final androidx.compose.ui.text.font.FontWeight labelStyle;
    public static final float mediumSpacing;
    public static final float largeSpacing = 24;
    public static final float smallSpacing = 8;
    public static final float borderWidth = 1;
    public static final float cornerRadius = 12;
    public static final androidx.compose.ui.Alignment.Vertical contentAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
    public static final float cardWidth = 112;
    public static final float gridColumns = 4;
    public static final float gridSpacing = 3;
    public static final float panelWidth = 280;
    /**
     * These are packed values made by TextUnitKt.getSp. They are kept as long values and are not plain
     * numbers.
     */
    public static final long labelSpacing = TextUnitKt.getSp(14);
    public static final long titleSpacing = TextUnitKt.getSp(20);
    public static final float rowHeight = 48;
    public static final int visibleCount = 5;

    static {
        // smallSpacing is a compile-time constant, so mediumSpacing is always 8 and no init order
        // matters.
        mediumSpacing = smallSpacing;
        labelStyle = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
        // Like labelSpacing and titleSpacing, this is a packed long built by TextUnitKt.pack from
        // 0.1f, so it must not be read as the plain number 0.1.
        dimAlpha = TextUnitKt.pack(4294967296L, 0.1f);
    }
}
