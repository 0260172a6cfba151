/*
 * Builds and draws menu items: addContent wraps each item in a ComposableLambdaImpl and appends it
 * to content, and Content$foundation later invokes every stored entry with the shared colors,
 * registering a ComposableInvoker so Compose can rerun it. addItem and addItemContent draw one
 * labelled item through ContextMenuComposables.menuItemComposable once the label passes a blank
 * check.
 */
package app.ui.bindings;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

/* Holds the added menu item composables and draws them in order. */
public final class ContentHost {
    /**
     * Each entry must be callable as a Function3 of colors, composer and flags, since
     * Content$foundation casts it so.
     */
    public final androidx.compose.runtime.snapshots.SnapshotStateList content = new androidx.compose.runtime.snapshots.SnapshotStateList();

    public final void Content$foundation(ContextMenuColors externalGlowOffset, Composer composer, int i) {
        ComposerImpl comp2 = (ComposerImpl) composer;
        comp2.startRestartGroup(-798501095);
        int dirty;
        // Bits 6 cover colors: if the caller left them 0, the composer is asked, giving 4 for
        // changed or 2 for unchanged.
        if ((i & 6) == 0) {
            dirty = (comp2.changed(externalGlowOffset) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Bits 0x30 do the same for this host: 32 changed, 16 unchanged.
        if ((i & 0x30) == 0) {
            dirty |= comp2.changed(this) ? 32 : 16;
        }
        // Skips only if both values are unchanged and the force bit is clear: i = 0 with nothing
        // changed gives dirty 2 | 16 = 18, while a changed colors gives 4 | 16 = 20 and 20 & 0x13
        // = 16, so items draw.
        if (((dirty & 0x13) != 18 || !comp2.getSkipping())) {
            androidx.compose.runtime.snapshots.SnapshotStateList maybeList = this.content;
            int size = maybeList.size();
            // Each item gets dirty & 14, only the colors flags, since colors is its first
            // argument.
            for (int index = 0; index < size; index++) {
                ((Function3) maybeList.get(index)).invoke(externalGlowOffset, comp2, dirty & 14);
            }
        } else {
            comp2.skipToGroupEnd();
        }
        // A returned scope gets case 0 of ComposableInvoker, which reruns this method with the
        // original i, not dirty.
        ScopeUpdateScope updateScope = comp2.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ComposableInvoker(this, externalGlowOffset, i, 0));
        }
    }

    /**
     * This uses the default Modifier androidx.compose.ui.Modifier.Companion and always sets enabled to true.
     */
    public static Unit addItem(Function2 labelProvider, ContentHost context, Function3 itemContent, Function0 onClick, ContextMenuColors colors, Composer comp2, int i) {
        return addItemContent(labelProvider, context, androidx.compose.ui.Modifier.Companion, true, itemContent, onClick, colors, comp2, i);
    }

    private static Unit addItemContent(Function2 labelProvider, ContentHost context, Modifier modifier, boolean enabled, Function3 itemContent, Function0 onClick, ContextMenuColors colors, Composer comp2, int i) {
        if ((i & 6) == 0) {
            i |= ((ComposerImpl) comp2).changed(colors) ? 4 : 2;
        }
        // Skipping needs bits 2 and 16 set with the force bit clear; this method only fills bits
        // 6, so 16 must come from the caller.
        boolean z = (i & 19) != 18;
        ComposerImpl composerImpl = (ComposerImpl) comp2;
        if ((z || !composerImpl.getSkipping())) {
            String str = (String) labelProvider.invoke(composerImpl, 0);
            // An empty or whitespace-only label such as "  " throws IllegalArgumentException
            // before anything is drawn.
            if (kotlin.text.StringsKt.isBlank(str)) {
                androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException("Label must not be blank");
            }
            context.getClass();
            // (i << 9) & 7168 moves colors' flags from bits 1 to 3 up to bits 10 to 12, the fourth
            // argument's slot, where colors sits; i = 4 gives 2048.
            ContextMenuComposables.menuItemComposable.drawMenuItem(modifier, str, enabled, colors, itemContent, onClick, composerImpl, (i << 9) & 7168);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static void addContent(ContentHost context, Function2 labelProvider, androidx.compose.runtime.internal.ComposableLambdaImpl itemContent, Function0 onClick, int i) {
        androidx.compose.runtime.internal.ComposableLambdaImpl itemContent2;
        // When bit 8 of i is set, itemContent is dropped and null goes to the dispatcher.
        if ((i & 8) != 0) {
            itemContent2 = null;
        } else {
            itemContent2 = itemContent;
        }
        // Throws on a null context before any lambda is built, so nothing is added.
        context.getClass();
        ScreenLambdaDispatcher dispatcher = new ScreenLambdaDispatcher(labelProvider, context, itemContent2, onClick, 0);
        // The lambda is tracked and appended last, so items draw in the order addContent was
        // called.
        androidx.compose.runtime.internal.ComposableLambdaImpl lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1789283891, true, dispatcher);
        context.content.add(lambda);
    }
}
