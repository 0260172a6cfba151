package app.ui.settings;

import app.compose.focus.TvComponentsKt;
import app.ui.colors.SettingsColors;
import app.ui.theme.AppCorners;
import app.ui.theme.SettingsDividerSpacing;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.EpgResolutionSummary;
import com.bririro.domain.model.EpgSource;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderEpgSourceAssignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Renders one provider's EPG card inside a lazy list: name, match summary, assigned sources in
 * priority order with move and remove buttons, and chips for sources not yet assigned.
 */
public final class ProviderEpgSourcesItem implements k8.g_2 {
    public final List providers;
    public final SettingsUiState epgState;
    public final List epgSources;
    public final SettingsViewModel viewModel;

    public ProviderEpgSourcesItem(List providers, SettingsUiState state, List epgSources, SettingsViewModel viewModel) {
        this.providers = providers;
        this.epgState = state;
        this.epgSources = epgSources;
        this.viewModel = viewModel;
    }

    /**
     * Invoked per list index; index must be within providers, since providers.get(index) throws
     * otherwise.
     */
    public final void invoke(J.f_2 scope, int index, k0.n_2 composer, int flags) {
        int dirty;
        if ((flags & 6) == 0) {
            dirty = flags | (((k0.s_2) composer).h(scope) ? 4 : 2);
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= ((k0.s_2) composer).f(index) ? 32 : 16;
        }
        // Skipping is only considered when neither scope nor index changed; otherwise the body
        // always recomposes.
        boolean hasChanges = (dirty & 145) != 146;
        int forceBit = dirty & 1;
        k0.s_2 composerImpl = (k0.s_2) composer;
        // When the composer allows skipping, the previous output is kept and nothing below runs.
        if (!composerImpl.Y(forceBit, hasChanges)) {
            composerImpl.b0();
            return;
        }
        Provider provider = (Provider) providers.get(index);
        composerImpl.j0(1341392030);
        SettingsUiState state = epgState;
        Long id = provider.getId();
        List list = (List) state.assignmentsByProvider.get(id);
        // A provider with no entry in assignmentsByProvider is treated as having no assignments,
        // so the empty-state text is shown instead of failing on null.
        if (list == null) {
            list = W7.v_2.n;
        }
        Long id2 = provider.getId();
        EpgResolutionSummary summary = (EpgResolutionSummary) state.summariesByProvider.get(id2);
        // Collects assigned source ids into a set so the filter below is a lookup per source
        // rather than a scan of the assignment list.
        ArrayList arrayList = new ArrayList(W7.p_2.g0(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((ProviderEpgSourceAssignment) it.next()).getEpgSourceId()));
        }
        Set assignedIds = W7.o_2.a1(arrayList);
        // Sources that are not yet assigned to this provider
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = epgSources.iterator();
        while (it2.hasNext()) {
            Object element = it2.next();
            // A source assigned more than once still yields one id in the set, so it is excluded
            // once and never offered again.
            if (!assignedIds.contains(((EpgSource) element).getId())) {
                arrayList2.add(element);
            }
        }
        Long id3 = provider.getId();
        SettingsViewModel settingsViewModel = viewModel;
        // The job is rebuilt only when the view model or provider instance changes; otherwise the
        // remembered one is reused.
        boolean changed = composerImpl.j(settingsViewModel) | composerImpl.j(provider);
        Object nextSlot = composerImpl.V();
        k0.e_2 emptySlot = k0.m_2.a;
        if (changed || nextSlot == emptySlot) {
            nextSlot = new ProviderEpgJobCoroutine(settingsViewModel, provider, null);
            composerImpl.u0(nextSlot);
        }
        // Keyed on the provider id, so the effect restarts when the card is reused for a different
        // provider and not on every recomposition.
        k0.Q_2.LaunchedEffect(id3, (k8.e_2) nextSlot, composerImpl, 0);
        y0.o_2 companion = y0.o_2.n;
        y0.r_2 clipped = C0.g_2.b(H.N0_2.f(companion, 1.0F), O.f_2.b(AppCorners.RadiusMediumDp));
        long BaseColor = F0.t_2.c;
        y0.r_2 background = z.y_2.d(clipped, F0.t_2.b(0.06F, BaseColor), F0.C_2.b);
        W0.W_2 measurePolicy = H.t_2.c(y0.c_2.n, false);
        long keyHash = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
        // Folds the 64-bit key hash into an int by XOR of high and low halves, for example
        // 0x0000000100000002 becomes 3.
        int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
        k0.u0_2 localMap = composerImpl.n();
        y0.r_2 materialized = y0.a_2.c(composerImpl, background);
        Y0.f_2 nodeFactory = Y0.g_2.b;
        composerImpl.n0();
        // While inserting, a new layout node is created; on recomposition the existing node is
        // reused and only its properties are updated.
        if (composerImpl.S) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.x0();
        }
        Y0.e_2 setMeasurePolicy = Y0.g_2.f;
        k0.t_2.m(composerImpl, measurePolicy, setMeasurePolicy);
        Y0.e_2 setLocalMap = Y0.g_2.e;
        k0.t_2.m(composerImpl, localMap, setLocalMap);
        Integer boxedKeyHash = compositeKeyHash;
        Y0.e_2 setCompositeKeyHash = Y0.g_2.g;
        k0.t_2.h(composerImpl, boxedKeyHash, setCompositeKeyHash);
        Y0.d_2 initializer = Y0.g_2.h;
        k0.t_2.k(composerImpl, initializer);
        Y0.e_2 setModifier = Y0.g_2.d;
        k0.t_2.m(composerImpl, materialized, setModifier);
        y0.r_2 padded = H.b_2.p(companion, SettingsDividerSpacing.Medium);
        H.g_2 arrangement = H.l.a;
        W0.W_2 measurePolicy2 = H.D_2.columnMeasurePolicy(H.l.g(SettingsDividerSpacing.Small), y0.c_2.z, composerImpl, 6);
        long keyHash2 = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
        int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
        k0.u0_2 localMap2 = composerImpl.n();
        y0.r_2 materialized2 = y0.a_2.c(composerImpl, padded);
        composerImpl.n0();
        if (composerImpl.S) {
            composerImpl.m(nodeFactory);
        } else {
            composerImpl.x0();
        }
        k0.t_2.m(composerImpl, measurePolicy2, setMeasurePolicy);
        k0.t_2.m(composerImpl, localMap2, setLocalMap);
        A1.a_2.D(compositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, initializer);
        k0.t_2.m(composerImpl, materialized2, setModifier);
        String name = provider.getName();
        app.ui.compose2.I_2 appTheme = app.ui.compose2.I_2.a;
        app.ui.compose2.C0_2.Text__4IGK_g(name, null, BaseColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                appTheme.getTypography(composerImpl, 0).i, composerImpl, 384, 0, 65530);
        // The summary is optional; without one the card shows only the name and assignments, and
        // an empty group keeps the slot structure balanced.
        if (summary != null) {
            composerImpl.j0(-1707321268);
            // Clamped at zero so a summary with more unresolved than total channels never shows a
            // negative count; for example 100 total and 12 unresolved gives "Matched 88/100
            // channels".
            int matched = Math.max(0, summary.getTotalChannels() - summary.getUnresolvedChannels());
            X7.c_2 parts = j4.a_2.o();
            parts.add("Matched " + matched + "/" + summary.getTotalChannels() + " channels");
            // Each category is appended only when positive, so zero counts never appear in the
            // joined text.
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
            // Parts are joined with a bullet separator, for example "Matched 88/100 channels • 80
            // exact • 12 without EPG".
            String summaryText = W7.o_2.F0(j4.a_2.j(parts), " \u2022 ", null, null, null, 62);
            j1.O_2 summaryStyle = appTheme.getTypography(composerImpl, 0).l;
            app.ui.compose2.C0_2.Text__4IGK_g(summaryText, null, SettingsColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, summaryStyle, composerImpl, 384, 0, 65530);
        } else {
            composerImpl.j0(-1724925486);
        }
        // Closes whichever group the summary branch opened.
        composerImpl.s(false);
        if (list.isEmpty()) {
            composerImpl.j0(-1705817055);
            j1.O_2 emptyStyle = appTheme.getTypography(composerImpl, 0).l;
            app.ui.compose2.C0_2.Text__4IGK_g("No EPG sources assigned", null, SettingsColors.secondaryText, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, emptyStyle, composerImpl, 390, 0, 65530);
            composerImpl.s(false);
        } else {
            composerImpl.j0(-1705528135);
            int itemIndex = 0;
            // Rows are drawn in the order given by PriorityComparator, and itemIndex counts
            // positions in that sorted order, not in the original list.
            for (Object item : W7.o_2.Q0(list, new PriorityComparator(2))) {
                int nextIndex = itemIndex + 1;
                // Guards against index overflow after Int.MAX_VALUE items; this path always
                // throws.
                if (itemIndex < 0) {
                    j4.a_2.a0();
                    throw null;
                }
                ProviderEpgSourceAssignment assignment = (ProviderEpgSourceAssignment) item;
                y0.i_2 centerVertically = y0.c_2.x;
                y0.r_2 rowModifier = H.N0_2.f(companion, 1.0F);
                W0.W_2 rowPolicy = H.H0_2.rowMeasurePolicy(H.l.a, centerVertically, composerImpl, 48);
                long rowKeyHash = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
                k0.u0_2 rowLocalMap = composerImpl.n();
                y0.r_2 rowMaterialized = y0.a_2.c(composerImpl, rowModifier);
                Y0.f_2 rowNodeFactory = Y0.g_2.b;
                composerImpl.n0();
                int rowCompositeKeyHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                if (composerImpl.S) {
                    composerImpl.m(rowNodeFactory);
                } else {
                    composerImpl.x0();
                }
                Y0.e_2 rowSetMeasurePolicy = Y0.g_2.f;
                k0.t_2.m(composerImpl, rowPolicy, rowSetMeasurePolicy);
                Y0.e_2 rowSetLocalMap = Y0.g_2.e;
                k0.t_2.m(composerImpl, rowLocalMap, rowSetLocalMap);
                Integer boxedRowKeyHash = rowCompositeKeyHash;
                Y0.e_2 rowSetCompositeKeyHash = Y0.g_2.g;
                k0.t_2.h(composerImpl, boxedRowKeyHash, rowSetCompositeKeyHash);
                Y0.d_2 rowInitializer = Y0.g_2.h;
                k0.t_2.k(composerImpl, rowInitializer);
                Y0.e_2 rowSetModifier = Y0.g_2.d;
                k0.t_2.m(composerImpl, rowMaterialized, rowSetModifier);
                String label = assignment.getEpgSourceName() + " (priority: " + assignment.getPriority() + ")";
                j1.O_2 labelStyle = appTheme.getTypography(composerImpl, 0).l;
                long labelColor = F0.t_2.c;
                // The weight is a constant 1, so this check never fires; the label takes the
                // remaining row width and pushes the buttons to the end.
                if (!(1.0F > 0.0)) {
                    I.a_2.a("invalid weight; must be greater than zero");
                }
                app.ui.compose2.C0_2.Text__4IGK_g(label, new H.u0_2(1.0F, true), labelColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, labelStyle, composerImpl, 384, 0, 65528);
                // Move up, move down and remove buttons for this assignment
                float buttonSpacing = 6;
                O.e_2 buttonShape = O.f_2.b(buttonSpacing);
                W0.W_2 buttonsPolicy = H.H0_2.rowMeasurePolicy(H.l.g(buttonSpacing), centerVertically, composerImpl, 54);
                long buttonsKeyHash = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
                int buttonsCompositeKeyHash = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
                k0.u0_2 buttonsLocalMap = composerImpl.n();
                y0.r_2 buttonsMaterialized = y0.a_2.c(composerImpl, companion);
                composerImpl.n0();
                if (composerImpl.S) {
                    composerImpl.m(rowNodeFactory);
                } else {
                    composerImpl.x0();
                }
                k0.t_2.m(composerImpl, buttonsPolicy, rowSetMeasurePolicy);
                k0.t_2.m(composerImpl, buttonsLocalMap, rowSetLocalMap);
                A1.a_2.D(buttonsCompositeKeyHash, composerImpl, rowSetCompositeKeyHash, composerImpl, rowInitializer);
                k0.t_2.m(composerImpl, buttonsMaterialized, rowSetModifier);
                // Each action is remembered per view model, provider and assignment, so a row
                // keeps its handler until one of these changes.
                boolean changed2 = composerImpl.j(settingsViewModel) | composerImpl.j(provider) | composerImpl.j(assignment);
                Object nextSlot2 = composerImpl.V();
                if (changed2 || nextSlot2 == emptySlot) {
                    nextSlot2 = new ProviderEpgSourceAction(settingsViewModel, provider, assignment, 0);
                    composerImpl.u0(nextSlot2);
                }
                k8.a_2 moveUpAction = (k8.a_2) nextSlot2;
                // Move up is disabled on the first row, since nothing sits above it.
                boolean enabled = itemIndex > 0;
                g4.r_2 surfaceDefaults = g4.r_2.a;
                TvComponentsKt.TvClickableSurface(moveUpAction, null, enabled,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(F0.t_2.b(0.08F, labelColor), 0L, F0.t_2.b(0.16F, labelColor), 0L, 0L,
                        0L, F0.t_2.b(0.04F, labelColor), 0L, composerImpl, 1573254, 186),
                        EpgSettingsKt.createEpgActionBorder(buttonShape, itemIndex > 0, composerImpl, 0),
                        g4.r_2.b(29, 1.0F), null, null, null, EpgSourcesComposables.upButtonLambda, composerImpl, 0, 6, 898);
                boolean changed3 = composerImpl.j(settingsViewModel) | composerImpl.j(provider) | composerImpl.j(assignment);
                Object nextSlot3 = composerImpl.V();
                if (changed3 || nextSlot3 == emptySlot) {
                    nextSlot3 = new ProviderEpgSourceAction(settingsViewModel, provider, assignment, 1);
                    composerImpl.u0(nextSlot3);
                }
                // Move down is enabled only while itemIndex is below the last index of list, so
                // the bottom row cannot move further down.
                TvComponentsKt.TvClickableSurface((k8.a_2) nextSlot3, null, itemIndex < j4.a_2.D(list),
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(F0.t_2.b(0.08F, labelColor), 0L, F0.t_2.b(0.16F, labelColor), 0L, 0L,
                        0L, F0.t_2.b(0.04F, labelColor), 0L, composerImpl, 1573254, 186),
                        EpgSettingsKt.createEpgActionBorder(buttonShape, itemIndex < j4.a_2.D(list), composerImpl, 0),
                        g4.r_2.b(29, 1.0F), null, null, null, EpgSourcesComposables.downButtonLambda, composerImpl, 0, 6, 898);
                // Ends the up/down button row; the remove button follows after a spacer in the
                // outer row.
                composerImpl.s(true);
                H.P0_2.Spacer(H.N0_2.q(companion, buttonSpacing), composerImpl, 6);
                boolean changed4 = composerImpl.j(settingsViewModel) | composerImpl.j(provider) | composerImpl.j(assignment);
                Object nextSlot4 = composerImpl.V();
                if (changed4 || nextSlot4 == emptySlot) {
                    nextSlot4 = new ProviderEpgSourceAction(settingsViewModel, provider, assignment, 2);
                    composerImpl.u0(nextSlot4);
                }
                TvComponentsKt.TvClickableSurface((k8.a_2) nextSlot4, null, false,
                        surfaceDefaults.shape(buttonShape, null, null, null, null, composerImpl, 0, 30),
                        surfaceDefaults.colors_oq7We08(F0.t_2.b(0.12F, F0.C_2.d(4293874512L)), 0L,
                        F0.t_2.b(0.25F, F0.C_2.d(4293874512L)), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250),
                        EpgSettingsKt.createEpgActionBorder(buttonShape, false, composerImpl, 2), g4.r_2.b(29, 1.0F), null,
                        null, null, EpgSourcesComposables.removeButtonLambda, composerImpl, 0, 6, 902);
                // Ends the outer assignment row before moving to the next item.
                composerImpl.s(true);
                itemIndex = nextIndex;
            }
            composerImpl.s(false);
        }
        // The chips row appears only when at least one source is unassigned; each chip gets the
        // view model and provider to assign it.
        if (!arrayList2.isEmpty()) {
            composerImpl.j0(-1700972344);
            UnassignedEpgSourcesRow rowLambda = new UnassignedEpgSourcesRow(arrayList2, settingsViewModel, provider);
            H.g_2 flowArrangement = H.l.a;
            H.X_2.FlowRow(null, H.l.g(SettingsDividerSpacing.Small), H.l.g(6), null, 0, 0,
                    s0.f_2.rememberComposableLambda(1827257784, true, rowLambda, composerImpl, 54), composerImpl,
                    1573296, 57);
        } else {
            composerImpl.j0(-1724925486);
        }
        // Closes the group opened for the unassigned-sources branch, whichever side ran.
        composerImpl.s(false);
        // Ends the column and the card box opened above.
        h0.m3_2.c(composerImpl, true, true, false);
    }

    @Override
    public final Object j(Object scope, Object index, Object composer, Object flags) {
        invoke((J.f_2) scope, ((Number) index).intValue(), (k0.n_2) composer, ((Number) flags).intValue());
        return V7.F_2.a;
    }
}
