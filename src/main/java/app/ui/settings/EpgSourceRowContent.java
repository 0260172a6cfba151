/*
 * Renders one row of a lazy list of EpgSource entries as a card in a Compose composer, given the
 * item scope, the row index, the composer and a change mask. It looks up the source by index, then
 * builds nested layout nodes by hand: a clipped, tinted box holding a padded column, whose row
 * pairs a weighted text column (name, URL, optional error and sync age) with a row of buttons.
 * Click handlers are EpgSourceAction or ViewModelAction objects kept in the composer's remembered
 * slots and rebuilt only when the view model or source instance changes. The sync and delete
 * buttons read the shared SettingsState passed at construction.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.EpgSource;

import java.util.List;
import java.util.Set;

import app.compose.focus.TvComponentsKt;
import app.ui.theme.AppColors;
import app.ui.theme.CornerRadius;
import app.ui.theme.Spacing;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Implements Function4 so a lazy list can call it once per item; the typed invoke does the work
 * and the Object overload forwards to it.
 */
public final class EpgSourceRowContent implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed directly by the row index, so it must hold EpgSource objects and cover every index
     * the list asks for, or List.get throws IndexOutOfBoundsException.
     */
    public final List sources;
    /**
     * Captured by every cached click action; a different instance makes changedInstance report a
     * change, so those actions are rebuilt.
     */
    public final SettingsViewModel viewModel;
    /**
     * Read for the set of source ids currently syncing and for the single id waiting for delete
     * confirmation.
     */
    public final SettingsState state;

    public EpgSourceRowContent(List sources, SettingsViewModel viewModel, SettingsState state) {
        this.sources = sources;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * Emits the row, or skips to the group's end when inputs are unchanged and the composer is
     * skipping. Start and end calls must stay balanced: one replace group and five layout nodes
     * are opened, and each is closed before returning.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // Bits 6 of changed describe itemScope; when the caller left them zero, the composer is
        // asked and 4 (changed) or 2 (unchanged) is recorded. The index gets the same treatment in
        // bits 0x30, with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Skipping needs the bits 0x93 to equal 146, meaning bits 2, 16 and 128 set and bit 1
        // clear. An unchanged scope and index supply 2 and 16, but bit 128 can come only from the
        // incoming changed value, so without it the row is always rebuilt.
        boolean shouldCompose = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The row is rebuilt when shouldCompose is true or when the composer is not currently
        // skipping.
        if ((shouldCompose || !composerImpl.getSkipping())) {
            EpgSource source = (EpgSource) this.sources.get(index);
            // Opened here and closed by the final endReplaceGroup just before return.
            composerImpl.startReplaceGroup(-410614910);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The background below uses a rectangle shape, so the rounded corners come only from
            // this clip. Clipping has to come before the background in the chain, or the tinted
            // corners would stay square.
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), ComposeCalls.roundedCorners(CornerRadius.card));
            // Used for the name text and, at low alpha, for the card tint and the neutral button
            // tints.
            long contentColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            androidx.compose.ui.Modifier cardModifier = ComposeCalls.background(modifier, ComposeCalls.withAlpha(0.06F, contentColor), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            // The box places its child at the top start and does not pass its minimum constraints
            // down (false).
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            long boxHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            // Folds the 64-bit composite key hash into an int by XORing its high and low halves;
            // for example 0x0000000100000002 gives 1 ^ 2 = 3. Each nested node below does the same
            // fold.
            int boxHash = (int) (boxHashCode ^ boxHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            // Resolves composed modifiers against the current composition before they are set on
            // the node.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On first composition (inserting) a new layout node is made from the ComposeUiNode
            // constructor; on later passes the node already at this position is reused. Each
            // nested node repeats this pattern.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each node gets its measure policy, composition locals, key hash and modifier through
            // the matching ComposeUiNode setter. The column, row, text column and button row below
            // repeat these calls in the same order.
            app.guide.LayoutNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxLocals, setLocals);
            Integer boxHashKey = boxHash;
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxHashKey, setHash);
            kotlin.jvm.functions.Function1 applyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.guide.LayoutNodeUpdater.reconcile(composerImpl, applyHash);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxModifier, setModifier);
            // The column inside the card is padded by Spacing.cardPadding, and its children are
            // spaced by Spacing.lineGap.
            androidx.compose.ui.Modifier paddedModifier = ComposeCalls.padding(companion, Spacing.cardPadding);
            androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = ComposeCalls.spacedBy(Spacing.lineGap);
            androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, startAlignment, composerImpl, 6);
            long columnHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int columnHash = (int) (columnHashCode ^ columnHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, paddedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, columnLocals, setLocals);
            app.guide.LayoutNodeUpdater.set(composerImpl, columnHash, setHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, applyHash);
            app.guide.LayoutNodeUpdater.set(composerImpl, columnModifier, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The row packs its children from the start and centres them vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            long rowHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int rowHash = (int) (rowHashCode ^ rowHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowLocals, setLocals);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowHash, setHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, applyHash);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowModifier, setModifier);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true gives the text column whatever row width is left after the
            // button row is measured, so the buttons keep their own width and the texts get the
            // rest.
            androidx.compose.foundation.layout.LayoutWeightElement weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), startAlignment, composerImpl, 0);
            long textColumnHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int textColumnHash = (int) (textColumnHashCode ^ textColumnHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap textColumnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier textColumnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnPolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnLocals, setLocals);
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnHash, setHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, applyHash);
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnModifier, setModifier);
            // The name uses contentColor with the titleSmall style; the URL and the sync age use
            // the secondary text color with bodySmall.
            String name = source.getName();
            androidx.tv.material3.MaterialTheme theme = androidx.tv.material3.MaterialTheme.INSTANCE;
            androidx.tv.material3.TextKt.Text__4IGK_g(name, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, theme.getTypography(composerImpl, 0).getTitleSmall(), composerImpl, 384, 0, 65530);
            String url = SettingsUi.formatUrl(source.getUrl());
            androidx.compose.ui.text.TextStyle smallStyle = theme.getTypography(composerImpl, 0).getBodySmall();
            long secondaryColor = AppColors.INSTANCE.getTextSecondaryRole();
            androidx.tv.material3.TextKt.Text__4IGK_g(url, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, smallStyle, composerImpl, 384, 3072, 57338);
            // The error line appears only when lastError is non-null. Each branch opens a replace
            // group with its own key, and the shared endReplaceGroup after the if closes whichever
            // one opened, so going from error to no error replaces just this slot.
            if (source.getLastError() != null) {
                composerImpl.startReplaceGroup(-275099701);
                String errorText = "Error: " + source.getLastError();
                androidx.compose.ui.text.TextStyle errorStyle = theme.getTypography(composerImpl, 0).getBodySmall();
                androidx.tv.material3.TextKt.Text__4IGK_g(errorText, null, androidx.compose.ui.graphics.ColorKt.Color(4293874512L), 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, errorStyle, composerImpl, 384, 0, 65530);
            } else {
                composerImpl.startReplaceGroup(-281227564);
            }
            composerImpl.endReplaceGroup();
            // The sync age shows only for a positive lastSuccessAt. Elapsed milliseconds go
            // through long division by 60000, so 150000 ms reads "Last synced: 2m ago" and
            // anything under a minute reads "0m ago". The clock is read during composition, so the
            // figure only moves when the row recomposes.
            if (source.getLastSuccessAt() > 0L) {
                composerImpl.startReplaceGroup(-274869588);
                // minutes since the last successful sync
                androidx.tv.material3.TextKt.Text__4IGK_g("Last synced: " +
                        (System.currentTimeMillis() - source.getLastSuccessAt()) / 60000 + "m ago", null,
                        secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composerImpl, 0).getBodySmall(), composerImpl, 384, 0, 65530);
            } else {
                composerImpl.startReplaceGroup(-281227564);
            }
            composerImpl.endReplaceGroup();
            // Closes the text column; the button row opened next sits beside it inside the same
            // row.
            composerImpl.endNode();
            androidx.compose.foundation.shape.RoundedCornerShape buttonShape = ComposeCalls.roundedCorners(CornerRadius.button);
            // Buttons sit side by side, Spacing.buttonGap apart and aligned to the top.
            androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ComposeCalls.spacedBy(Spacing.buttonGap), androidx.compose.ui.Alignment.Companion.getTop(), composerImpl, 6);
            long buttonRowHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int buttonRowHash = (int) (buttonRowHashCode ^ buttonRowHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap buttonRowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier buttonRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, companion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, buttonRowPolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, buttonRowLocals, setLocals);
            app.guide.LayoutNodeUpdater.set(composerImpl, buttonRowHash, setHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, applyHash);
            app.guide.LayoutNodeUpdater.set(composerImpl, buttonRowModifier, setModifier);
            SettingsViewModel viewModel = this.viewModel;
            // The non-short-circuit | runs both changedInstance checks on every pass, so each
            // keeps its stored slot current. The cached action is rebuilt when either instance
            // differs, or on first composition, when the slot still holds the empty marker.
            boolean toggleChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(source);
            Object toggleAction = composerImpl.rememberedValue();
            java.lang.Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (toggleChanged || toggleAction == emptySlot) {
                // EpgSourceAction with kind 0 is bound to the toggle surface.
                toggleAction = new EpgSourceAction(viewModel, source, 0);
                composerImpl.updateRememberedValue(toggleAction);
            }
            kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) toggleAction;
            androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
            androidx.tv.material3.ClickableSurfaceShape toggleShape = surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30);
            long toggleContainer;
            // The tints follow source.getEnabled(): a fixed color at 0.2 and 0.4 alpha when
            // enabled, and contentColor at 0.08 and 0.15 alpha when disabled.
            if (source.getEnabled()) {
                toggleContainer = ComposeCalls.withAlpha(0.2F, androidx.compose.ui.graphics.ColorKt.Color(4284922730L));
            } else {
                toggleContainer = ComposeCalls.withAlpha(0.08F, contentColor);
            }
            // The label is a remembered composable lambda wrapping EpgSourceToggleLabel for this
            // source; the border comes from SettingsUi.surfaceBorder with false.
            TvComponentsKt.TvClickableSurface(onToggle, null, false, toggleShape,
                    surfaceDefaults.colors_oq7We08(toggleContainer, 0L,
                    source.getEnabled() ? ComposeCalls.withAlpha(0.4F, androidx.compose.ui.graphics.ColorKt.Color(4284922730L)) : ComposeCalls.withAlpha(0.15F, contentColor), 0L,
                    0L, 0L, 0L, 0L, composerImpl, 0, 250), SettingsUi.surfaceBorder(buttonShape, false, composerImpl, 2),
                    androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1785631274, true, new EpgSourceToggleLabel(source), composerImpl,
                    54), composerImpl, 0, 6, 902);
            androidx.tv.material3.ClickableSurfaceShape syncShape = surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30);
            long accentColor = AppColors.INSTANCE.getAccentRole();
            // The sync surface is tinted with the accent role color at 0.15 and 0.3 alpha.
            androidx.tv.material3.ClickableSurfaceColors syncColors = surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.15F, accentColor), 0L,
                    ComposeCalls.withAlpha(0.3F, accentColor), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250);
            SettingsState state = this.state;
            Long sourceId = source.getId();
            Set syncingIds = state.syncingEpgSourceIds;
            // While this source's id is in syncingEpgSourceIds, both the border flag and
            // syncEnabled are false; otherwise both are true. The label lambda receives the state
            // as well as the source.
            androidx.tv.material3.ClickableSurfaceBorder syncBorder = SettingsUi.surfaceBorder(buttonShape, !syncingIds.contains(sourceId), composerImpl, 0);
            androidx.tv.material3.ClickableSurfaceScale syncScale = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F);
            boolean syncEnabled = !syncingIds.contains(source.getId());
            boolean syncChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(source);
            Object syncAction = composerImpl.rememberedValue();
            if (syncChanged || syncAction == emptySlot) {
                // EpgSourceAction with kind 1 is bound to the sync surface and cached the same way
                // as the toggle action.
                syncAction = new EpgSourceAction(viewModel, source, 1);
                composerImpl.updateRememberedValue(syncAction);
            }
            TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) syncAction, null, syncEnabled, syncShape, syncColors, syncBorder,
                    syncScale, null, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-242233331, true, new EpgSourceSyncLabel(state, source),
                    composerImpl, 54), composerImpl, 0, 6, 898);
            long id = source.getId();
            Long confirmingId = state.confirmingDeleteEpgSourceId;
            // Only the row whose id equals confirmingDeleteEpgSourceId shows the cancel and
            // confirm pair; every other row, and every row when that id is null, shows a single
            // delete button. With id 7 pending, row 7 shows cancel and confirm while row 8 shows
            // delete.
            if (confirmingId == null || confirmingId.longValue() != id) {
                composerImpl.startReplaceGroup(-767509313);
                boolean deleteChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(source);
                Object deleteAction = composerImpl.rememberedValue();
                if (deleteChanged || deleteAction == emptySlot) {
                    // EpgSourceAction with kind 3 is bound to the delete surface, which is tinted
                    // with a fixed color at 0.12 and 0.25 alpha.
                    deleteAction = new EpgSourceAction(viewModel, source, 3);
                    composerImpl.updateRememberedValue(deleteAction);
                }
                TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) deleteAction, null, false,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.12F, androidx.compose.ui.graphics.ColorKt.Color(4293874512L)), 0L,
                        ComposeCalls.withAlpha(0.25F, androidx.compose.ui.graphics.ColorKt.Color(4293874512L)), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250),
                        SettingsUi.surfaceBorder(buttonShape, false, composerImpl, 2), androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null, null,
                        null, SettingsComposables.deleteLabel, composerImpl, 0, 6, 902);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-769475953);
                // Cancel uses ViewModelAction with kind 1, which captures only the view model, so
                // only that instance is checked before it is rebuilt.
                boolean cancelChanged = composerImpl.changedInstance(viewModel);
                Object cancelAction = composerImpl.rememberedValue();
                if (cancelChanged || cancelAction == emptySlot) {
                    cancelAction = new ViewModelAction(1, viewModel);
                    composerImpl.updateRememberedValue(cancelAction);
                }
                TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) cancelAction, null, false,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.08F, contentColor), 0L,
                        ComposeCalls.withAlpha(0.15F, contentColor), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250),
                        SettingsUi.surfaceBorder(buttonShape, false, composerImpl, 2), androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null, null,
                        null, SettingsComposables.cancelLabel, composerImpl, 0, 6, 902);
                boolean confirmChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(source);
                Object confirmAction = composerImpl.rememberedValue();
                if (confirmChanged || confirmAction == emptySlot) {
                    // EpgSourceAction with kind 2 is bound to the confirm surface, which uses the
                    // same base color as delete but a stronger tint (0.25 and 0.45 alpha).
                    confirmAction = new EpgSourceAction(viewModel, source, 2);
                    composerImpl.updateRememberedValue(confirmAction);
                }
                TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) confirmAction, null, false,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.25F, androidx.compose.ui.graphics.ColorKt.Color(4293874512L)), 0L,
                        ComposeCalls.withAlpha(0.45F, androidx.compose.ui.graphics.ColorKt.Color(4293874512L)), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250),
                        SettingsUi.surfaceBorder(buttonShape, false, composerImpl, 2), androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null, null,
                        null, SettingsComposables.confirmLabel, composerImpl, 0, 6, 902);
                composerImpl.endReplaceGroup();
            }
            // Closes, in order, the button row, the outer row, the padded column and the card box;
            // the count must match the four nodes still open.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            return;
        }
        // Nothing relevant changed, so the composer keeps the row it emitted before.
        composerImpl.skipToGroupEnd();
    }

    /**
     * Generic Function4 entry: unboxes the index and the change mask from Number, delegates, then
     * returns Unit. A scope or composer of the wrong type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (androidx.compose.runtime.Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
