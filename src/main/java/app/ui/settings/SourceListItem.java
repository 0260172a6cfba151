/*
 * Item content for a lazy list of strings. For each index it draws a full-width box with a faint
 * translucent background, rounded corners and padding, and inside it a row holding the string as
 * weighted text plus a TvButton whose click calls onAction with that string. The Object-typed
 * invoke unboxes its arguments and forwards to the typed invoke, which does all the work. That
 * method writes the layout nodes directly through ComposerImpl: a Box node wraps a Row node, each
 * is created or reused, given its measure policy, composition locals, key hash and modifier, and
 * then closed in reverse order.
 */
package app.ui.settings;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.settings.ActionRunnable;
import app.compose.focus.TvComponentsKt;
import dimens.CornerSizes;
import app.ui.theme.Spacing;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.theme.AppColors;
import androidx.compose.ui.Modifier;

public final class SourceListItem implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed by the lazy list's item index, and each entry is cast to String. An index outside
     * the list's size makes get throw IndexOutOfBoundsException.
     */
    public final List sources;
    /**
     * Receives the string of the row whose button was clicked, through ActionRunnable.
     */
    public final Function1 onAction;

    public SourceListItem(List sources, Function1 onAction) {
        this.sources = sources;
        this.onAction = onAction;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // The bits under mask 6 describe itemScope. If the caller left them unset, the composer is
        // asked whether itemScope changed, and 4 (changed) or 2 (same) is recorded.
        if ((changed & 6) == 0) {
            dirty = changed | (((ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The same check for index under mask 0x30: 32 is recorded if it changed and 16 if it did
        // not.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Skips the body when no input changed and recomposition is not forced.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Example: a dirty value of 0x92 masks to 146, so the body runs only if the composer is
        // not skipping. Setting the force bit (0x93), or a changed index bit (0xA2, which masks to
        // 0x82), makes the masked value differ from 146, so the body runs.
        if ((shouldRun || !composerImpl.getSkipping())) {
            String source = (String) this.sources.get(index);
            // The group key must stay the same constant on every composition so the composer can
            // match this group during recomposition. It is closed by endReplaceGroup at the end of
            // the method.
            composerImpl.startReplaceGroup(-1552280298);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Modifier chain: fillMaxWidth, then a background at 0.06 alpha shaped by
            // CornerSizes.item, then padding. Because padding comes after the background in the
            // chain, the padding sits inside the tinted area.
            Modifier boxModifier = ComposeCalls.padding(ComposeCalls.background(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ComposeCalls.withAlpha(0.06F, androidx.compose.ui.graphics.ColorKt.Color(4294967295L)),
                    ComposeCalls.roundedCorners(CornerSizes.item)), 14, 10);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            long compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            // Folds the 64-bit key hash to an int by XORing its high and low halves. For example,
            // 0x0000000100000002 becomes 3.
            int keyHash = (int) (compositeKeyHash ^ compositeKeyHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // Resolves any composed modifiers in the chain against this composer before the
            // modifier is stored on the node.
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // The node is created when the composer is inserting, or reused through useNode on
            // recomposition. Each startReusableNode is matched by one endNode below.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // The setters fetched for the Box are reused unchanged for the Row node further down.
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.guide.LayoutNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHashBoxed = keyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.guide.LayoutNodeUpdater.set(composerImpl, keyHashBoxed, setKeyHash);
            kotlin.jvm.functions.Function1 nodeUpdate = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.guide.LayoutNodeUpdater.reconcile(composerImpl, nodeUpdate);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.guide.LayoutNodeUpdater.set(composerImpl, materialized, setModifier);
            // The Row reuses the Box's nodeFactory and setters but gets its own key hash,
            // composition locals and materialized modifier.
            Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Children are spaced by Spacing.item and centered vertically.
            MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ComposeCalls.spacedBy(Spacing.item), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composerImpl, 54);
            long rowCompositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int rowKeyHash = (int) (rowCompositeKeyHash ^ rowCompositeKeyHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowLocalMap, setLocalMap);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowKeyHash, setKeyHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, nodeUpdate);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowMaterialized, setModifier);
            TextStyle textStyle = androidx.tv.material3.MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
            long textColor = ComposeCalls.textPrimary();
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set to true lets the text take all the width the button leaves
            // free, so a long string narrows the text instead of pushing the button out of the
            // row.
            androidx.tv.material3.TextKt.Text__4IGK_g(source, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), textColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, textStyle, composerImpl, 384, 0, 65528);
            Function1 onAction = this.onAction;
            // The non-short-circuit | makes both changed calls run every time, which keeps the
            // composer's slot reads in the same order on every composition.
            boolean invalid = composerImpl.changed(onAction) | composerImpl.changed(source);
            Object onClick = composerImpl.rememberedValue();
            // The callback is rebuilt on first composition, when the slot is still empty, or when
            // onAction or the string changes. Otherwise the same ActionRunnable is reused, so
            // TvButton sees a stable callback.
            if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new ActionRunnable(onAction, source, 1);
                composerImpl.updateRememberedValue(onClick);
            }
            TvComponentsKt.TvButton((Function0) onClick, null, false, null, null, null, null, null, null, null,
                    SourceListSingletons.buttonContent, composerImpl, 0, 6, 1022);
            // Closes the Row node, then the Box node, then the replace group, mirroring the order
            // in which they were opened.
            composerImpl.endNode(); composerImpl.endNode(); composerImpl.endReplaceGroup();
            return;
        }
        // On the skipping path nothing is redrawn: the composer jumps past this group and keeps
        // the previous output.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // Unboxes index and changed through Number, so a null value for either throws.
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
