/*
 * Builds the context-menu composables. A static initializer wraps a menu-item factory and a
 * selector-0 dispatcher in ComposableLambdaImpl instances, and calls to those lambdas come back
 * through drawMenuItem and drawIcon. Each body reads Compose's change flags and fills in any
 * parameter the caller left undecided by asking the composer. It then either draws or lets the
 * composer skip to the end of its group. The menu item forwards its six parameters to
 * ContextMenuKt.ContextMenuItem, and the icon draws a full-width box painted in the icon color.
 */
package app.ui.bindings;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.foundation.layout.BoxKt;
import app.ui.layout.PaddingModifiers;
import app.ui.layout.SizeModifiers;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.browse.filter.ChannelCallbackFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ContextMenuComposables {
    public static final ComposableLambdaImpl iconComposable;
    public static final ComposableLambdaImpl menuItemComposable;

    static {
        ContextMenuItemFactory contextMenuItemFactory = new ContextMenuItemFactory();
        // The integer key identifies this lambda to the Compose runtime, and false creates it
        // untracked. The same holds for the icon lambda below.
        menuItemComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1571120048, false, contextMenuItemFactory);
        ContextMenuComposableDispatcher contextMenuComposableDispatcher = new ContextMenuComposableDispatcher(0);
        iconComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1455401925, false, contextMenuComposableDispatcher);
    }

    public static Unit drawIcon(ContextMenuColors contextMenuColors, Composer composer, int i) {
        return drawIconContent(contextMenuColors, composer, i);
    }

    public static Unit drawMenuItem(Modifier modifier, String label, boolean z, ContextMenuColors contextMenuColors, Function3 icon, Function0 onClick, Composer composer, int i) {
        return drawMenuItemContent(modifier, label, z, contextMenuColors, icon, onClick, composer, i);
    }

    private static final Unit drawIconContent(ContextMenuColors contextMenuColors, Composer composer, int i) {
        int i2 = i;
        // The colors parameter owns the bits with values 2 and 4. When both are clear, the caller
        // gave no verdict, so the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        if ((i2 & 6) == 0) {
            i2 |= ((ComposerImpl) composer).changed(contextMenuColors) ? 4 : 2;
        }
        // Skipping is possible only when the bits under mask 19 equal 18: colors unchanged, bit 0
        // clear and bit 16 set. For example, incoming flags 0 with unchanged colors give 2, not
        // 18, so the body runs.
        boolean shouldCompose = (i2 & 19) != 18;
        int forceFlag = i2 & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            // Fills the width, takes its height from LayoutDefaults.borderWidth, is padded with
            // LayoutDefaults.mediumSpacing, and is painted with iconColor in a rectangle shape.
            Modifier modifierFillMaxWidth = ChannelCallbackFactory.background(SizeModifiers.height(SizeKt.fillMaxWidth(PaddingModifiers.padding(Modifier.Companion, 0.0f, LayoutDefaults.mediumSpacing, 1), 1.0f), LayoutDefaults.borderWidth), contextMenuColors.iconColor, RectangleShapeKt.getRectangleShape());
            BoxKt.Box(modifierFillMaxWidth, composerImpl, 0);
        } else {
            // Keeps the previously emitted content for this group when shouldExecute declines.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit drawMenuItemContent(Modifier modifier, String label, boolean z, ContextMenuColors contextMenuColors, Function3 icon, Function0 onClick, Composer composer, int i) {
        int i2 = i;
        // The six parameters use the bit pairs 2/4, 16/32, 128/256, 1024/2048, 8192/16384 and
        // 65536/131072, with the higher value meaning changed. icon and onClick are compared with
        // changedInstance rather than changed.
        if ((i2 & 6) == 0) {
            i2 |= ((ComposerImpl) composer).changed(modifier) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= ((ComposerImpl) composer).changed(label) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i2 |= ((ComposerImpl) composer).changed(z) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i2 |= ((ComposerImpl) composer).changed(contextMenuColors) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i2 |= ((ComposerImpl) composer).changedInstance(icon) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            i2 |= ((ComposerImpl) composer).changedInstance(onClick) ? 131072 : 65536;
        }
        int i3 = i2;
        // 599186 is the six unchanged bits (summing to 74898) plus 524288. The body may skip only
        // when every parameter is unchanged, bit 0 is clear and bit 524288 is set.
        boolean shouldCompose = (599187 & i3) != 599186;
        int forceFlag = i3 & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Shifting right by three moves the label, z and colors flags down one slot each, e.g.
        // label changed 32 becomes 4. Shifting left by nine moves the modifier's flags into the
        // fourth slot, e.g. 2 becomes 1024. The icon and onClick flags stay where they are.
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            // Change flags are remapped to ContextMenuItem's parameter order.
            ContextMenuKt.ContextMenuItem(label, z, contextMenuColors, modifier, icon, onClick, composerImpl, ((i3 >> 3) & 1022) | ((i3 << 9) & 7168) | (i3 & 57344) | (i3 & 458752), 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
