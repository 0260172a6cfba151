/*
 * Renders one list item of the provider EPG settings. For the provider at the given index it draws
 * a rounded, tinted card that holds the provider name, a guide-source line and, beside them, a
 * clickable refresh surface. The providers list, epgState and viewModel are shared by every item
 * built from the same instance, so all rows read the same state snapshot. The layout is four
 * nested layout nodes, each opened with startReusableNode and closed with endNode in reverse
 * order. The click action is remembered in the composition and rebuilt only when the view model or
 * provider changes.
 */
package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderType;

import java.util.ArrayList;

import app.ui.settings.ProviderClickAction;
import app.ui.theme.AppCorners;
import app.compose.focus.TvComponentsKt;

public final class ProviderEpgRow implements kotlin.jvm.functions.Function4 {
    /**
     * Indexed directly by the list's item index, so it must hold an entry for every index the list
     * requests; ArrayList.get throws on any index past the end.
     */
    public final ArrayList providers;
    /**
     * Its enabledProviderIds set decides, row by row, whether the refresh surface is clickable.
     */
    public final SettingsUiState epgState;
    public final SettingsViewModel viewModel;

    public ProviderEpgRow(ArrayList providers, SettingsUiState epgState, SettingsViewModel viewModel) {
        this.providers = providers;
        this.epgState = epgState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object items, Object index, Object composer, Object changed) {
        // Unboxes the generic arguments and delegates to the typed overload. A non-Number index or
        // changed argument throws ClassCastException.
        invoke((androidx.compose.foundation.lazy.LazyItemScope) items, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    // One provider row: Box > Column > Row > (Column with name and guide source, refresh surface)
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope items, int index, androidx.compose.runtime.Composer composer, int changed) {
        int flags;
        // When the caller has not recorded the items argument's state under mask 6, the composer
        // is asked, and 4 (changed) or 2 (unchanged) is added to the flags.
        if ((changed & 6) == 0) {
            flags = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(items) ? 4 : 2);
        } else {
            flags = changed;
        }
        // Does the same for index under mask 48, adding 32 (changed) or 16 (unchanged).
        if ((changed & 48) == 0) {
            flags |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // The body may be skipped only when the masked flags equal 146. For example, with changed
        // 0 and both arguments unchanged, flags is 18 and 18 & 147 is 18, so the row is still
        // drawn.
        boolean shouldRender = (flags & 147) != 146;
        int skipFlag = flags & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Even when the flags allow a skip, the body runs unless the composer is actually
        // skipping. Otherwise skipToGroupEnd below keeps the previous output.
        if ((shouldRender || !composerImpl.getSkipping())) {
            Provider provider = (Provider) this.providers.get(index);
            composerImpl.startReplaceGroup(-344715636);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // A full-width card clipped to the card corner radius before the background is
            // painted, so the 6% alpha tint follows the rounded shape.
            androidx.compose.ui.Modifier clip = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), ComposeCalls.roundedCorners(app.ui.theme.CornerRadius.card));
            long white = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            androidx.compose.ui.Modifier background = ComposeCalls.background(clip, ComposeCalls.withAlpha(0.06F, white), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            long boxKeyHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            // Folds the 64-bit composite key hash into an int by XORing its high and low halves.
            // For 0x0000000100000002 the result is 3.
            int boxKeyHash = (int) (boxKeyHashCode ^ boxKeyHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, background);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused. The setter calls below run on both paths.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, composition locals, key hash and modifier are each passed
            // together with the matching ComposeUiNode setter. The same setter functions are
            // reused for the three inner nodes.
            app.guide.LayoutNodeUpdater.set(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxLocalMap, setLocalMap);
            Integer boxedKeyHash = boxKeyHash;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxedKeyHash, setKeyHash);
            kotlin.jvm.functions.Function1 initUpdater = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            app.guide.LayoutNodeUpdater.reconcile(composerImpl, initUpdater);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            app.guide.LayoutNodeUpdater.set(composerImpl, boxModifier, setModifier);
            // The inner column is padded by the card padding and places the button gap between its
            // children.
            androidx.compose.ui.Modifier padded = ComposeCalls.padding(modifierCompanion, app.ui.theme.Spacing.cardPadding);
            androidx.compose.foundation.layout.Arrangement.Horizontal defaultArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.foundation.layout.Arrangement.Vertical spacedBy = ComposeCalls.spacedBy(app.ui.theme.Spacing.buttonGap);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacedBy, horizontalAlignment, composerImpl, 6);
            long columnKeyHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int columnKeyHash = (int) (columnKeyHashCode ^ columnKeyHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, padded);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, columnLocalMap, setLocalMap);
            app.guide.LayoutNodeUpdater.set(composerImpl, columnKeyHash, setKeyHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, initUpdater);
            app.guide.LayoutNodeUpdater.set(composerImpl, columnModifier, setModifier);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            long rowKeyHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int rowKeyHash = (int) (rowKeyHashCode ^ rowKeyHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            // The row uses the bare Modifier, so its width is bounded by the padded column around
            // it.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowLocalMap, setLocalMap);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowKeyHash, setKeyHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, initUpdater);
            app.guide.LayoutNodeUpdater.set(composerImpl, rowModifier, setModifier);
            // The weight must be positive, and the fixed 1.0 passes. Fill set to true lets the
            // text column take all the width the row has left after the refresh surface.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            androidx.compose.foundation.layout.LayoutWeightElement weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composerImpl, 0);
            long textColumnKeyHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            int textColumnKeyHash = (int) (textColumnKeyHashCode ^ textColumnKeyHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap textColumnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier textColumnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnMeasurePolicy, setMeasurePolicy);
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnLocalMap, setLocalMap);
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnKeyHash, setKeyHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, initUpdater);
            app.guide.LayoutNodeUpdater.set(composerImpl, textColumnModifier, setModifier);
            // The title appends a fixed suffix to the provider name; a provider named News shows
            // News Provider EPG.
            String title = (provider.getName() + " Provider EPG");
            androidx.tv.material3.MaterialTheme appTheme = androidx.tv.material3.MaterialTheme.INSTANCE;
            androidx.tv.material3.TextKt.Text__4IGK_g(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    appTheme.getTypography(composerImpl, 0).getTitleSmall(), composerImpl, 384, 0, 65530);
            // A non-blank EPG URL is shown through toDisplaySourceName. When the URL is blank, the
            // label depends on the provider type: a blank-URL Stalker portal provider shows
            // Built-in portal guide, and any type other than the two checked shows Built-in guide.
            String guideSource = !kotlin.text.StringsKt.isBlank(provider.getEpgUrl()) ? EpgSettingsKt.toDisplaySourceName(provider.getEpgUrl())
                    : provider.getType() == ProviderType.XTREAM_CODES ? "Built-in guide (xmltv.php)"
                    : provider.getType() == ProviderType.STALKER_PORTAL ? "Built-in portal guide" : "Built-in guide";
            androidx.compose.ui.text.TextStyle bodyStyle = appTheme.getTypography(composerImpl, 0).getBodySmall();
            androidx.tv.material3.TextKt.Text__4IGK_g(guideSource, null, app.ui.theme.AppColors.INSTANCE.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, bodyStyle,
                    composerImpl, 384, 3072, 57338);
            // Closes the text column, so the refresh surface below becomes the row's second child.
            composerImpl.endNode();
            androidx.compose.foundation.shape.RoundedCornerShape roundedCorner = ComposeCalls.roundedCorners(app.ui.theme.CornerRadius.button);
            SettingsUiState state = epgState;
            Long providerId = provider.getId();
            // A provider whose id is in enabledProviderIds gets a non-clickable surface. The same
            // flag goes to RefreshButton, and its negation goes to createEpgActionBorder.
            boolean contains = state.enabledProviderIds.contains(providerId);
            androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
            androidx.tv.material3.ClickableSurfaceShape shape = surfaceDefaults.shape(roundedCorner, null, null, null, null, composerImpl, 0, 30);
            long primary = app.ui.theme.AppColors.INSTANCE.getPrimaryRole();
            // The first and third color arguments are the primary role at 15% and 30% alpha.
            androidx.tv.material3.ClickableSurfaceColors colors = surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.15F, primary), 0L, ComposeCalls.withAlpha(0.3F, primary), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250);
            boolean clickable = !contains;
            androidx.tv.material3.ClickableSurfaceBorder createEpgActionBorder = EpgSettingsKt.createEpgActionBorder(roundedCorner, clickable, composerImpl, 0);
            androidx.tv.material3.ClickableSurfaceScale border = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F);
            SettingsViewModel viewModel = this.viewModel;
            // The remembered ProviderClickAction is rebuilt only when nothing was remembered yet,
            // or when the view model or provider instance differs from the last composition.
            // Otherwise the same callback object is reused.
            boolean changedInstance = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(provider);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ProviderClickAction(viewModel, 10, provider);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) rememberedValue, null, clickable, shape, colors, createEpgActionBorder, border, null, null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-679266479, true, new RefreshButton(contains), composerImpl, 54), composerImpl, 0, 6, 898);
            // These three closes match the row, the padded column and the card box, innermost
            // first. Changing their order or count would misnest the layout.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            // Matches the startReplaceGroup above before returning from the drawn path.
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }
}
