/*
 * Holds five packed color values for a context menu and gives them value semantics. Equality
 * compares each of the five fields through Color.colorsEqual, hashing folds all five into one int,
 * and toString lists them by name.
 */
package app.ui.bindings;

import app.hashing.Color;
import app.hashing.ColorHashing;

import app.util.HashUtils;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * Arguments come in the order background, text, icon, disabled text, disabled icon. This
     * differs from the field declaration order, so positional callers must follow this signature.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) other;
        // Two instances are equal only when all five colors match under Color.colorsEqual.
        // hashCode draws on the same five fields.
        return Color.colorsEqual(this.backgroundColor, contextMenuColors.backgroundColor) && Color.colorsEqual(this.textColor, contextMenuColors.textColor) && Color.colorsEqual(this.iconColor, contextMenuColors.iconColor) && Color.colorsEqual(this.disabledTextColor, contextMenuColors.disabledTextColor) && Color.colorsEqual(this.disabledIconColor, contextMenuColors.disabledIconColor);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = Color.hashSeed;
        // Starts from the background's hash times 31. Then, in the order text, icon, disabled
        // text, it passes the running value, 31 and the next color to HashUtils.combine. The
        // disabled icon's hash is added at the end rather than combined.
        int iCombine = HashUtils.combine(HashUtils.combine(HashUtils.combine(ColorHashing.hashOf(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        return ColorHashing.hashOf(this.disabledIconColor) + iCombine;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call is given one color and the label of the following field. The last color has no
        // following label, so it is written directly with Color.colorToString before the closing
        // parenthesis.
        HashUtils.appendField(this.backgroundColor, ", textColor=", sb);
        HashUtils.appendField(this.textColor, ", iconColor=", sb);
        HashUtils.appendField(this.iconColor, ", disabledTextColor=", sb);
        HashUtils.appendField(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append((Object) Color.colorToString(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
