/*
 * Positions a context-menu popup from an offset supplied on demand. Each call reads the current
 * IntOffset from sizeProvider and adds it to the anchor's top-left corner. It then aligns each
 * axis within the window through alignPopupAxis, passing the layout direction for x and true for
 * y.
 */
package app.ui.bindings;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider_androidKt;

import androidx.compose.ui.window.PopupPositionProvider;

public final class ContextMenuPositionProvider implements PopupPositionProvider {
    public final Function0 sizeProvider;

    public ContextMenuPositionProvider(Function0 sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    // Packs x into the high 32 bits and y into the low 32 bits.
    @Override
    public long calculatePosition(IntRect anchorBounds, long windowBounds, LayoutDirection layoutDirection, long popupContentSize) {
        // Read on every call, so the popup follows the latest offset. The high 32 bits hold x and
        // the low 32 bits hold y. For example, offset (10, 20) with an anchor at left 100 and top
        // 50 aligns 110 and 70.
        long offsetPacked = ((IntOffset) this.sizeProvider.invoke()).packedValue;
        // Masking the y result keeps a negative y from sign-extending over the x half.
        return (long) ContextMenuPopupPositionProvider_androidKt.alignPopupAxis(anchorBounds.left + (int) (offsetPacked >> 32), (int) (popupContentSize >> 32), (int) (windowBounds >> 32), layoutDirection == LayoutDirection.Ltr) << 32
                | ContextMenuPopupPositionProvider_androidKt.alignPopupAxis(anchorBounds.top + (int) (offsetPacked & 0xffffffffL), (int) (popupContentSize & 0xffffffffL), (int) (windowBounds & 0xffffffffL), true) & 0xffffffffL;
    }
}
