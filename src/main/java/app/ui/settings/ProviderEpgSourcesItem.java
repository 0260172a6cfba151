/*
 * Renders one lazy-list card per provider for EPG settings, called by the list with an item scope,
 * an index, the composer and change flags. invoke picks the provider at the index and looks up its
 * source assignments and match summary in the UI state. It works out which sources are still
 * unassigned and starts an effect keyed by the provider id. It then builds a Box holding a Column
 * with the name, an optional summary line, one row per assignment with three action buttons, and a
 * wrapping row of unassigned sources. Button clicks go back to the view model through
 * ProviderEpgSourceAction, with codes 0 to 2.
 */
package app.ui.settings;

import app.compose.focus.TvComponentsKt;
import app.ui.theme.AppColors;
import app.ui.theme.AppCorners;
import app.ui.theme.Spacing;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.EpgResolutionSummary;
import com.bririro.domain.model.EpgSource;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderEpgSourceAssignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ProviderEpgSourcesItem implements kotlin.jvm.functions.Function4 {
    /**
     * Read by the lazy item index, so its size must cover every index the list asks for.
     */
    public final List providers;
    /**
     * Supplies the per-provider assignment and summary maps, both keyed by provider id.
     */
    public final SettingsUiState epgState;
    /**
     * All known sources. Those not assigned to the current provider end up in the wrapping row at
     * the bottom of the card.
     */
    public final List epgSources;
    public final SettingsViewModel viewModel;

    public ProviderEpgSourcesItem(List providers, SettingsUiState state, List epgSources, SettingsViewModel viewModel) {
        this.providers = providers;
        this.epgState = state;
        this.epgSources = epgSources;
        this.viewModel = viewModel;
    }

    /**
     * Emits the whole card inside one replace group. The group is opened at the provider lookup
     * and closed by the last call in the method, so every branch in between must leave groups and
     * nodes balanced.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope scope, int index, androidx.compose.runtime.Composer composer, int flags) {
        int dirty;
        // When the caller has not already given the scope's change state in flags, the composer is
        // asked and the answer is merged into dirty. The same is done for the index on the next
        // check.
        if ((flags & 6) == 0) {
            dirty = flags | (((androidx.compose.runtime.ComposerImpl) composer).changed(scope) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        boolean hasChanges = (dirty & 145) != 146;
        int forceBit = dirty & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if (!(hasChanges || !composerImpl.getSkipping())) {
            composerImpl.skipToGroupEnd();
            return;
        }
        // List.get throws IndexOutOfBoundsException when the index is outside providers.
        Provider provider = (Provider) providers.get(index);
        composerImpl.startReplaceGroup(1341392030);
        SettingsUiState state = epgState;
        Long id = provider.getId();
        // A provider with no entry in the map gets an empty list, which leads to the "No EPG
        // sources assigned" placeholder further down.
        List list = (List) state.getAssignmentsByProvider().get(id);
        if (list == null) {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        Long id2 = provider.getId();
        // May be null. In that case the summary text block is skipped and an empty group is
        // emitted instead.
        EpgResolutionSummary summary = (EpgResolutionSummary) state.getSummariesByProvider().get(id2);
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((ProviderEpgSourceAssignment) it.next()).getEpgSourceId()));
        }
        // Collects the assigned source ids into a set for the filter below, and duplicate ids
        // collapse. For example, assignments to sources 3 and 7 give {3, 7}, so from sources 3, 5
        // and 7 only 5 is left as unassigned.
        Set assignedIds = kotlin.collections.CollectionsKt.toSet(arrayList);
        // Sources that are not yet assigned to this provider
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = epgSources.iterator();
        while (it2.hasNext()) {
            Object element = it2.next();
            if (!assignedIds.contains(((EpgSource) element).getId())) {
                arrayList2.add(element);
            }
        }
        Long id3 = provider.getId();
        SettingsViewModel settingsViewModel = viewModel;
        // The effect block is rebuilt only when the view model or provider instance changes.
        // Otherwise the remembered instance is reused.
        boolean changed = composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(provider);
        Object nextSlot = composerImpl.rememberedValue();
        java.lang.Object emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (changed || nextSlot == emptySlot) {
            nextSlot = new ProviderEpgJobCoroutine(settingsViewModel, provider, null);
            composerImpl.updateRememberedValue(nextSlot);
        }
        // LaunchedEffect restarts only when its key, the provider id, changes. A newly remembered
        // block with the same id does not restart the running effect.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(id3, (kotlin.jvm.functions.Function2) nextSlot, composerImpl, 0);
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // The card fills the width and is clipped to the card corner radius. It then gets a
        // background at 0.06 alpha of BaseColor, drawn as a rectangle, so the clip is what gives
        // it rounded corners.
        androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), ComposeCalls.roundedCorners(app.ui.theme.CornerRadius.card));
        long BaseColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        androidx.compose.ui.Modifier background = ComposeCalls.background(clipped, ComposeCalls.withAlpha(0.06F, BaseColor), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        // Folds the 64-bit key hash into an int by XOR-ing its high and low halves. For example,
        // 0x0000000100000002 becomes 1 ^ 2 = 3.
        long keyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, background);
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // On first composition the composer is inserting, so a node is created from the factory.
        // On later passes the existing node is reused, and only changed properties are written by
        // the set calls that follow.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        // Writes the measure policy, composition locals, key hash and modifier into the Box node,
        // in the same order used for the Column and the rows below. The Box node stays open until
        // the end of the method.
        app.guide.LayoutNodeUpdater.set(composerImpl, measurePolicy, setMeasurePolicy);
        kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        app.guide.LayoutNodeUpdater.set(composerImpl, localMap, setLocalMap);
        Integer boxedKeyHash = compositeKeyHash;
        kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        app.guide.LayoutNodeUpdater.set(composerImpl, boxedKeyHash, setCompositeKeyHash);
        kotlin.jvm.functions.Function1 initializer = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        app.guide.LayoutNodeUpdater.reconcile(composerImpl, initializer);
        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
        app.guide.LayoutNodeUpdater.set(composerImpl, materialized, setModifier);
        // The Column is padded inside the card and spaces its children by buttonGap. Its node,
        // opened below, is closed together with the Box at the end.
        androidx.compose.ui.Modifier padded = ComposeCalls.padding(companion, Spacing.cardPadding);
        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ComposeCalls.spacedBy(Spacing.buttonGap), androidx.compose.ui.Alignment.Companion.getStart(), composerImpl, 6);
        long keyHash2 = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
        int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
        androidx.compose.runtime.CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, padded);
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        app.guide.LayoutNodeUpdater.set(composerImpl, measurePolicy2, setMeasurePolicy);
        app.guide.LayoutNodeUpdater.set(composerImpl, localMap2, setLocalMap);
        app.guide.LayoutNodeUpdater.set(composerImpl, compositeKeyHash2, setCompositeKeyHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, initializer);
        app.guide.LayoutNodeUpdater.set(composerImpl, materialized2, setModifier);
        String name = provider.getName();
        androidx.tv.material3.MaterialTheme appTheme = androidx.tv.material3.MaterialTheme.INSTANCE;
        // Shows the provider name in titleSmall style, using the same BaseColor as the card
        // background.
        androidx.tv.material3.TextKt.Text__4IGK_g(name, null, BaseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                appTheme.getTypography(composerImpl, 0).getTitleSmall(), composerImpl, 384, 0, 65530);
        // The two branches open groups with different keys, and the shared endReplaceGroup below
        // closes whichever one was started.
        if (summary != null) {
            composerImpl.startReplaceGroup(-1707321268);
            // Counts matched channels as total minus unresolved, clamped at 0. For example, 120
            // total with 15 unresolved gives "Matched 105/120 channels". Unresolved above total
            // gives 0.
            int matched = Math.max(0, summary.getTotalChannels() - summary.getUnresolvedChannels());
            List parts = kotlin.collections.CollectionsKt.createListBuilder();
            parts.add("Matched " + matched + "/" + summary.getTotalChannels() + " channels");
            // Each category is added only when its count is positive, so categories with zero
            // channels are left out of the line.
            if (summary.getExactIdMatches() > 0) {
                parts.add(summary.getExactIdMatches() + " exact");
            }
            if (summary.getNormalizedNameMatches() > 0) {
                parts.add(summary.getNormalizedNameMatches() + " name");
            }
            if (summary.getProviderNativeMatches() > 0) {
                parts.add(summary.getProviderNativeMatches() + " provider");
            }
            if (summary.getManualMatches() > 0) {
                parts.add(summary.getManualMatches() + " manual");
            }
            if (summary.getUnresolvedChannels() > 0) {
                parts.add(summary.getUnresolvedChannels() + " without EPG");
            }
            if (summary.getLowConfidenceChannels() > 0) {
                parts.add(summary.getLowConfidenceChannels() + " weak");
            }
            if (summary.getRematchCandidateChannels() > 0) {
                parts.add(summary.getRematchCandidateChannels() + " need review");
            }
            // Joins the parts with a bullet separator. A limit of -1 means nothing is truncated.
            // For example, the output could be "Matched 105/120 channels • 90 exact • 15 without
            // EPG".
            String summaryText = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.build(parts), " \u2022 ", "", "", -1, "...", null);
            androidx.compose.ui.text.TextStyle summaryStyle = appTheme.getTypography(composerImpl, 0).getBodySmall();
            androidx.tv.material3.TextKt.Text__4IGK_g(summaryText, null, AppColors.INSTANCE.getSecondaryTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, summaryStyle, composerImpl, 384, 0, 65530);
        } else {
            composerImpl.startReplaceGroup(-1724925486);
        }
        composerImpl.endReplaceGroup();
        // With no assignments, only a placeholder text is shown. Otherwise one row is built per
        // assignment.
        if (list.isEmpty()) {
            composerImpl.startReplaceGroup(-1705817055);
            androidx.compose.ui.text.TextStyle emptyStyle = appTheme.getTypography(composerImpl, 0).getBodySmall();
            androidx.tv.material3.TextKt.Text__4IGK_g("No EPG sources assigned", null, AppColors.INSTANCE.getSecondaryTextColor(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, emptyStyle, composerImpl, 390, 0, 65530);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-1705528135);
            int itemIndex = 0;
            // Iterates in PriorityComparator order. itemIndex is the position in that sorted order
            // and controls which buttons are enabled. With three assignments, the first can use
            // only the second button, the middle can use both, and the last can use only the
            // first. A single assignment has neither enabled.
            for (Object item : kotlin.collections.CollectionsKt.sortedWith(list, new PriorityComparator(2))) {
                int nextIndex = itemIndex + 1;
                // itemIndex can only be negative if it wrapped past Integer.MAX_VALUE. In that
                // case the overflow helper throws, and the throw null after it is unreachable.
                if (itemIndex < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ProviderEpgSourceAssignment assignment = (ProviderEpgSourceAssignment) item;
                androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F);
                // Each assignment row lays out its children from the start and centers them
                // vertically. Its node is closed just before itemIndex advances.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
                long rowKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                androidx.compose.runtime.CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                kotlin.jvm.functions.Function0 rowNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                composerImpl.startReusableNode();
                // The row key hash is folded to an int in the same way as the card's.
                int rowCompositeKeyHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rowNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                kotlin.jvm.functions.Function2 rowSetMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                app.guide.LayoutNodeUpdater.set(composerImpl, rowPolicy, rowSetMeasurePolicy);
                kotlin.jvm.functions.Function2 rowSetLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                app.guide.LayoutNodeUpdater.set(composerImpl, rowLocalMap, rowSetLocalMap);
                Integer boxedRowKeyHash = rowCompositeKeyHash;
                kotlin.jvm.functions.Function2 rowSetCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                app.guide.LayoutNodeUpdater.set(composerImpl, boxedRowKeyHash, rowSetCompositeKeyHash);
                kotlin.jvm.functions.Function1 rowInitializer = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                app.guide.LayoutNodeUpdater.reconcile(composerImpl, rowInitializer);
                kotlin.jvm.functions.Function2 rowSetModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                app.guide.LayoutNodeUpdater.set(composerImpl, rowMaterialized, rowSetModifier);
                // Builds a label such as "Sports Guide (priority: 1)" from the assignment's source
                // name and priority.
                String label = assignment.getEpgSourceName() + " (priority: " + assignment.getPriority() + ")";
                androidx.compose.ui.text.TextStyle labelStyle = appTheme.getTypography(composerImpl, 0).getBodySmall();
                long labelColor = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill set lets the label take all the row width the buttons do not
                // need, which pushes the buttons to the end of the row.
                androidx.tv.material3.TextKt.Text__4IGK_g(label, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), labelColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, labelStyle, composerImpl, 384, 0, 65528);
                // Move up, move down and remove buttons for this assignment
                float buttonSpacing = 6;
                // The same 6 is used as the button corner radius, the spacing inside the button
                // row, and the width of the spacer before the third button.
                androidx.compose.foundation.shape.RoundedCornerShape buttonShape = ComposeCalls.roundedCorners(buttonSpacing);
                // An inner row holds the first two buttons and is closed right after the second
                // one.
                androidx.compose.ui.layout.MeasurePolicy buttonsPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(ComposeCalls.spacedBy(buttonSpacing), centerVertically, composerImpl, 54);
                long buttonsKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                int buttonsCompositeKeyHash = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
                androidx.compose.runtime.CompositionLocalMap buttonsLocalMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier buttonsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, companion);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(rowNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                app.guide.LayoutNodeUpdater.set(composerImpl, buttonsPolicy, rowSetMeasurePolicy);
                app.guide.LayoutNodeUpdater.set(composerImpl, buttonsLocalMap, rowSetLocalMap);
                app.guide.LayoutNodeUpdater.set(composerImpl, buttonsCompositeKeyHash, rowSetCompositeKeyHash); app.guide.LayoutNodeUpdater.reconcile(composerImpl, rowInitializer);
                app.guide.LayoutNodeUpdater.set(composerImpl, buttonsMaterialized, rowSetModifier);
                // Each button's action is remembered per composition slot and rebuilt when the
                // view model, provider or assignment instance changes. The first button gets
                // action code 0.
                boolean changed2 = composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(provider) | composerImpl.changedInstance(assignment);
                Object nextSlot2 = composerImpl.rememberedValue();
                if (changed2 || nextSlot2 == emptySlot) {
                    nextSlot2 = new ProviderEpgSourceAction(settingsViewModel, provider, assignment, 0);
                    composerImpl.updateRememberedValue(nextSlot2);
                }
                kotlin.jvm.functions.Function0 moveUpAction = (kotlin.jvm.functions.Function0) nextSlot2;
                boolean enabled = itemIndex > 0;
                androidx.tv.material3.ClickableSurfaceDefaults surfaceDefaults = androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE;
                // The enabled flag and the border both come from itemIndex > 0, so a disabled
                // button's border matches its state.
                TvComponentsKt.TvClickableSurface(moveUpAction, null, enabled,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.08F, labelColor), 0L, ComposeCalls.withAlpha(0.16F, labelColor), 0L, 0L,
                        0L, ComposeCalls.withAlpha(0.04F, labelColor), 0L, composerImpl, 1573254, 186),
                        EpgSettingsKt.createEpgActionBorder(buttonShape, itemIndex > 0, composerImpl, 0),
                        androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null, null, null, EpgSourcesComposables.upButtonLambda, composerImpl, 0, 6, 898);
                boolean changed3 = composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(provider) | composerImpl.changedInstance(assignment);
                Object nextSlot3 = composerImpl.rememberedValue();
                if (changed3 || nextSlot3 == emptySlot) {
                    nextSlot3 = new ProviderEpgSourceAction(settingsViewModel, provider, assignment, 1);
                    composerImpl.updateRememberedValue(nextSlot3);
                }
                // The second button, with action code 1, is enabled only when the item is not in
                // the last position, checked with getLastIndex of the unsorted list. The sorted
                // list has the same size.
                TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) nextSlot3, null, itemIndex < kotlin.collections.CollectionsKt.getLastIndex(list),
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.08F, labelColor), 0L, ComposeCalls.withAlpha(0.16F, labelColor), 0L, 0L,
                        0L, ComposeCalls.withAlpha(0.04F, labelColor), 0L, composerImpl, 1573254, 186),
                        EpgSettingsKt.createEpgActionBorder(buttonShape, itemIndex < kotlin.collections.CollectionsKt.getLastIndex(list), composerImpl, 0),
                        androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null, null, null, EpgSourcesComposables.downButtonLambda, composerImpl, 0, 6, 898);
                // Closing the inner row here puts the spacer and the third button directly in the
                // assignment row.
                composerImpl.endNode();
                androidx.compose.foundation.layout.SpacerKt.Spacer(ComposeCalls.width(companion, buttonSpacing), composerImpl, 6);
                boolean changed4 = composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(provider) | composerImpl.changedInstance(assignment);
                Object nextSlot4 = composerImpl.rememberedValue();
                if (changed4 || nextSlot4 == emptySlot) {
                    nextSlot4 = new ProviderEpgSourceAction(settingsViewModel, provider, assignment, 2);
                    composerImpl.updateRememberedValue(nextSlot4);
                }
                // The third button uses action code 2 and gets its colors from a fixed color value
                // instead of the labelColor shades used by the first two buttons.
                TvComponentsKt.TvClickableSurface((kotlin.jvm.functions.Function0) nextSlot4, null, false,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(ComposeCalls.withAlpha(0.12F, androidx.compose.ui.graphics.ColorKt.Color(4293874512L)), 0L,
                        ComposeCalls.withAlpha(0.25F, androidx.compose.ui.graphics.ColorKt.Color(4293874512L)), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250),
                        EpgSettingsKt.createEpgActionBorder(buttonShape, false, composerImpl, 2), androidx.tv.material3.ClickableSurfaceDefaults.INSTANCE.scale(1.0F), null,
                        null, null, EpgSourcesComposables.removeButtonLambda, composerImpl, 0, 6, 902);
                composerImpl.endNode();
                itemIndex = nextIndex;
            }
            composerImpl.endReplaceGroup();
        }
        // The wrapping row is shown only when unassigned sources exist. Otherwise an empty group
        // keeps the group count balanced.
        if (!arrayList2.isEmpty()) {
            composerImpl.startReplaceGroup(-1700972344);
            // The row content receives the filtered unassigned sources together with the view
            // model and provider, so it can act on this provider.
            UnassignedEpgSourcesRow rowLambda = new UnassignedEpgSourcesRow(arrayList2, settingsViewModel, provider);
            androidx.compose.foundation.layout.Arrangement.Horizontal flowArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Children wrap onto new lines, spaced by buttonGap horizontally and 6 vertically.
            // rememberComposableLambda keeps one lambda instance across recompositions under its
            // fixed key.
            androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(null, ComposeCalls.spacedBy(Spacing.buttonGap), ComposeCalls.spacedBy(6), null, 0, 0,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1827257784, true, rowLambda, composerImpl, 54), composerImpl,
                    1573296, 57);
        } else {
            composerImpl.startReplaceGroup(-1724925486);
        }
        composerImpl.endReplaceGroup();
        // Closes the Column node, then the Box node, then the replace group opened after the
        // provider lookup, in reverse order of opening.
        composerImpl.endNode(); composerImpl.endNode(); composerImpl.endReplaceGroup();
    }

    /**
     * Generic entry point: it unboxes the index and flags, calls the typed invoke, and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object flags) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) scope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) flags).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
