package app.ui.settings;

import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.ProviderType;

import java.util.ArrayList;

import F6.ProviderClickAction;
import K6.AppCorners;
import K6.SettingsDividerSpacing;
import L6.TvComponentsKt;
import i7.SettingsColors;

/**
 * Lazy-list item content for the provider EPG section; one instance renders the provider at the
 * given index of providers.
 */
public final class ProviderEpgRow implements k8.g_2 {
    public final ArrayList providers;
    public final SettingsUiState epgState;
    public final SettingsViewModel viewModel;

    public ProviderEpgRow(ArrayList providers, SettingsUiState epgState, SettingsViewModel viewModel) {
        this.providers = providers;
        this.epgState = epgState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object items, Object index, Object composer, Object changed) {
        invoke((J.f_2) items, ((Number) index).intValue(), (k0.n_2) composer, ((Number) changed).intValue());
        return V7.F_2.a;
    }

    // One provider row: Box > Column > Row > (Column with name and guide source, refresh surface)
    public final void invoke(J.f_2 items, int index, k0.n_2 composer, int changed) {
        int flags;
        // Bits 1-2 of changed carry the stability of items; when they are 0 the composer is asked
        // whether items changed, giving 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            flags = changed | (((k0.s_2) composer).h(items) ? 4 : 2);
        } else {
            flags = changed;
        }
        // Bits 4-5 do the same for index, giving 32 for changed and 16 for same.
        if ((changed & 48) == 0) {
            flags |= ((k0.s_2) composer).f(index) ? 32 : 16;
        }
        // Masking with 147 keeps both parameter fields and the force bit; 146 means both unchanged
        // and not forced, so the row body can be skipped.
        boolean shouldRender = (flags & 147) != 146;
        int skipFlag = flags & 1;
        k0.s_2 composerImpl = (k0.s_2) composer;
        if (composerImpl.Y(skipFlag, shouldRender)) {
            // index must lie within providers; an out-of-range index throws here before any node
            // is emitted.
            Provider provider = (Provider) this.providers.get(index);
            composerImpl.j0(-344715636);
            y0.o_2 modifierCompanion = y0.o_2.n;
            y0.r_2 clip = C0.g_2.b(H.N0_2.f(modifierCompanion, 1.0F), O.f_2.b(AppCorners.RadiusMediumDp));
            long white = F0.t_2.c;
            y0.r_2 background = z.y_2.d(clip, F0.t_2.b(0.06F, white), F0.C_2.b);
            W0.W_2 boxMeasurePolicy = H.t_2.c(y0.c_2.n, false);
            long boxKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            // Folds the 64-bit composite key into an int by XOR of its high and low halves, as the
            // layout node's key hash expects.
            int boxKeyHash = (int) (boxKeyHashCode ^ boxKeyHashCode >>> 32);
            k0.u0_2 boxLocalMap = composerImpl.n();
            y0.r_2 boxModifier = y0.a_2.c(composerImpl, background);
            Y0.f_2 constructor = Y0.g_2.b;
            composerImpl.n0();
            // While inserting, a new layout node is created; otherwise the existing node is reused
            // and only its properties are updated.
            if (composerImpl.S) {
                composerImpl.m(constructor);
            } else {
                composerImpl.x0();
            }
            Y0.e_2 setMeasurePolicy = Y0.g_2.f;
            // Measure policy, locals, key hash and modifier are applied in this order for each of
            // the four nested layouts; keep the same order when adding a node.
            k0.t_2.m(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            Y0.e_2 setLocalMap = Y0.g_2.e;
            k0.t_2.m(composerImpl, boxLocalMap, setLocalMap);
            Integer boxedKeyHash = boxKeyHash;
            Y0.e_2 setKeyHash = Y0.g_2.g;
            k0.t_2.h(composerImpl, boxedKeyHash, setKeyHash);
            Y0.d_2 initUpdater = Y0.g_2.h;
            k0.t_2.k(composerImpl, initUpdater);
            Y0.e_2 setModifier = Y0.g_2.d;
            k0.t_2.m(composerImpl, boxModifier, setModifier);
            y0.r_2 padded = H.b_2.p(modifierCompanion, SettingsDividerSpacing.medium);
            H.g_2 defaultArrangement = H.l.a;
            H.j_2 spacedBy = H.l.g(SettingsDividerSpacing.small);
            y0.h_2 horizontalAlignment = y0.c_2.z;
            W0.W_2 columnMeasurePolicy = H.D_2.columnMeasurePolicy(spacedBy, horizontalAlignment, composerImpl, 6);
            long columnKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            int columnKeyHash = (int) (columnKeyHashCode ^ columnKeyHashCode >>> 32);
            k0.u0_2 columnLocalMap = composerImpl.n();
            y0.r_2 columnModifier = y0.a_2.c(composerImpl, padded);
            composerImpl.n0();
            if (composerImpl.S) {
                composerImpl.m(constructor);
            } else {
                composerImpl.x0();
            }
            k0.t_2.m(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            k0.t_2.m(composerImpl, columnLocalMap, setLocalMap);
            A1.a_2.D(columnKeyHash, composerImpl, setKeyHash, composerImpl, initUpdater);
            k0.t_2.m(composerImpl, columnModifier, setModifier);
            y0.i_2 verticalAlignment = y0.c_2.x;
            W0.W_2 rowMeasurePolicy = H.H0_2.rowMeasurePolicy(H.l.a, verticalAlignment, composerImpl, 48);
            long rowKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            int rowKeyHash = (int) (rowKeyHashCode ^ rowKeyHashCode >>> 32);
            k0.u0_2 rowLocalMap = composerImpl.n();
            y0.r_2 rowModifier = y0.a_2.c(composerImpl, modifierCompanion);
            composerImpl.n0();
            if (composerImpl.S) {
                composerImpl.m(constructor);
            } else {
                composerImpl.x0();
            }
            k0.t_2.m(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            k0.t_2.m(composerImpl, rowLocalMap, setLocalMap);
            A1.a_2.D(rowKeyHash, composerImpl, setKeyHash, composerImpl, initUpdater);
            k0.t_2.m(composerImpl, rowModifier, setModifier);
            // Constant guard kept from the weight modifier contract; 1.0 always passes, but
            // changing the weight to zero or less would hit this error.
            if (!(1.0F > 0.0)) {
                I.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the text column take all width left over after the
            // refresh surface.
            H.u0_2 weightModifier = new H.u0_2(1.0F, true);
            W0.W_2 textColumnMeasurePolicy = H.D_2.columnMeasurePolicy(H.l.c, horizontalAlignment, composerImpl, 0);
            long textColumnKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            int textColumnKeyHash = (int) (textColumnKeyHashCode ^ textColumnKeyHashCode >>> 32);
            k0.u0_2 textColumnLocalMap = composerImpl.n();
            y0.r_2 textColumnModifier = y0.a_2.c(composerImpl, weightModifier);
            composerImpl.n0();
            if (composerImpl.S) {
                composerImpl.m(constructor);
            } else {
                composerImpl.x0();
            }
            k0.t_2.m(composerImpl, textColumnMeasurePolicy, setMeasurePolicy);
            k0.t_2.m(composerImpl, textColumnLocalMap, setLocalMap);
            A1.a_2.D(textColumnKeyHash, composerImpl, setKeyHash, composerImpl, initUpdater);
            k0.t_2.m(composerImpl, textColumnModifier, setModifier);
            String title = Q0.a_2.A(provider.getName(), " Provider EPG");
            app.ui.compose2.I_2 appTheme = app.ui.compose2.I_2.a;
            app.ui.compose2.C0_2.Text__4IGK_g(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    appTheme.getTypography(composerImpl, 0).i, composerImpl, 384, 0, 65530);
            // A blank EPG URL falls back to a label chosen by provider type: Xtream Codes, Stalker
            // portal, or a generic built-in guide.
            String guideSource = !s8.j_2.O(provider.getEpgUrl()) ? EpgSettingsKt.toDisplaySourceName(provider.getEpgUrl())
                    : provider.getType() == ProviderType.XTREAM_CODES ? "Built-in guide (xmltv.php)"
                    : provider.getType() == ProviderType.STALKER_PORTAL ? "Built-in portal guide" : "Built-in guide";
            j1.O_2 bodyStyle = appTheme.getTypography(composerImpl, 0).l;
            // maxLines is 1, so a long source name is cut to one line.
            app.ui.compose2.C0_2.Text__4IGK_g(guideSource, null, SettingsColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, bodyStyle,
                    composerImpl, 384, 3072, 57338);
            // Closes the text column; each s(true) must pair with one node opened above, and the
            // final s(false) closes the group started by j0.
            composerImpl.s(true);
            O.e_2 roundedCorner = O.f_2.b(AppCorners.RadiusSmallDp);
            SettingsUiState state = epgState;
            Long providerId = provider.getId();
            // A provider already in enabledProviderIds disables the refresh surface, so a refresh
            // cannot be started twice from this row.
            boolean contains = state.enabledProviderIds.contains(providerId);
            g4.r_2 surfaceDefaults = g4.r_2.a;
            g4.u_2 shape = surfaceDefaults.shape(roundedCorner, null, null, null, null, composerImpl, 0, 30);
            long primary = SettingsColors.primary;
            g4.q_2 colors = surfaceDefaults.colors_oq7We08(F0.t_2.b(0.15F, primary), 0L, F0.t_2.b(0.3F, primary), 0L, 0L, 0L, 0L, 0L, composerImpl, 390, 250);
            boolean clickable = !contains;
            g4.p_2 createEpgActionBorder = EpgSettingsKt.createEpgActionBorder(roundedCorner, clickable, composerImpl, 0);
            g4.t_2 border = g4.r_2.b(29, 1.0F);
            SettingsViewModel viewModel = this.viewModel;
            // The click action is remembered and rebuilt only when the view model or provider
            // instance changes, avoiding a new lambda on every recomposition.
            boolean changedInstance = composerImpl.j(viewModel) | composerImpl.j(provider);
            Object rememberedValue = composerImpl.V();
            if (changedInstance || rememberedValue == k0.m_2.a) {
                // Action code 10 selects this provider's branch inside ProviderClickAction.
                rememberedValue = new ProviderClickAction(viewModel, 10, provider);
                composerImpl.u0(rememberedValue);
            }
            TvComponentsKt.TvClickableSurface((k8.a_2) rememberedValue, null, clickable, shape, colors, createEpgActionBorder, border, null, null, null,
                    s0.f_2.rememberComposableLambda(-679266479, true, new RefreshButton(contains), composerImpl, 54), composerImpl, 0, 6, 898);
            composerImpl.s(true);
            composerImpl.s(true);
            composerImpl.s(true);
            composerImpl.s(false);
            return;
        }
        // Skipped path: nothing changed, so the composer keeps the previous output.
        composerImpl.b0();
    }
}
