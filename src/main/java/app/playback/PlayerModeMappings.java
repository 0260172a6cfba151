/*
 * Builds lookup arrays once, when the class loads, for switch statements over DecoderMode,
 * PlayerSurfaceMode and PlayerMode. Each array turns an enum constant's ordinal into a small case
 * number counting up from 1.
 */
package app.playback;

import app.playback.mode.PlayerMode;

import com.bririro.domain.model.DecoderMode;
import com.bririro.domain.model.PlayerSurfaceMode;

public abstract class PlayerModeMappings {
    public static final int[] $SwitchMap$com$bririro$domain$model$DecoderMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$PlayerSurfaceMode;
    public static final int[] $SwitchMap$app$playback$mode$PlayerMode;

    static {
        int[] iArr = new int[DecoderMode.values().length];
        // Each assignment sits in its own try block. A constant that is absent at run time throws
        // NoSuchFieldError and is skipped, leaving its slot 0 while the others still map.
        try {
            iArr[DecoderMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DecoderMode.HARDWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DecoderMode.SOFTWARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DecoderMode.COMPATIBILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bririro$domain$model$DecoderMode = iArr;
        int[] iArr2 = new int[PlayerSurfaceMode.values().length];
        try {
            iArr2[PlayerSurfaceMode.SURFACE_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PlayerSurfaceMode.TEXTURE_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[PlayerSurfaceMode.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bririro$domain$model$PlayerSurfaceMode = iArr2;
        // Only slot 2 is set here, so every other slot stays 0, and a switch on this array reaches
        // its default branch for those PlayerMode values.
        int[] iArr3 = new int[PlayerMode.values().length];
        try {
            PlayerMode mode = PlayerMode.AUTO;
            iArr3[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$playback$mode$PlayerMode = iArr3;
    }
}
