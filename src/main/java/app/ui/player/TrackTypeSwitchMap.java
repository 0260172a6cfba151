/*
 * Builds once, at class load, a table from ItemType ordinal to the case numbers TrackSelectLambda
 * switches on. Ordinal 0 maps to 1, ordinal 2 to 2, and ordinal 1 to 3.
 */
package app.ui.player;

import app.playback.ItemType;

public abstract class TrackTypeSwitchMap {
    public static final int[] $SwitchMap$app$playback$ItemType;

    static {
        // Sized to the number of ItemType entries. Any slot left unassigned stays 0, which
        // TrackSelectLambda sends to its throwing default.
        int[] iArr = new int[ItemType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$playback$ItemType = iArr;
    }
}
