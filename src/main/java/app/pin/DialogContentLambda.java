/*
 * Replays one of thirty calls chosen by kind: cases 0 to 28, plus a default for any other value.
 * Each call takes three captured values and a change mask. target, first and second are cast to
 * the types the chosen callee expects, and flags supplies the mask. invoke receives a Composer and
 * a boxed Integer; every branch checks or unboxes the Integer but none uses its value. The two
 * constructors fill the same fields and differ only in which argument goes to first.
 */
package app.pin;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder;

import androidx.compose.foundation.text.TextLinkScope;

import app.ui.provider.SetupAction;

import app.ui.settings.SettingsUiState;
import app.ui.settings.GuideFlowComposables;
import app.ui.settings.ProviderControls;

import com.bririro.app.fantasy.yahoo.YahooTeamPayload;
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel;
import com.bririro.app.ui.screens.settings.SettingsViewModel;
import com.bririro.domain.model.ChannelNumberingMode;
import com.bririro.domain.model.CombinedM3uProfile;
import com.bririro.domain.model.GroupedChannelLabelMode;
import com.bririro.domain.model.LiveChannelGroupingMode;
import com.bririro.domain.model.LiveVariantPreferenceMode;
import com.bririro.domain.model.Provider;
import com.bririro.domain.model.sports.ShootoutAttempt;

import app.sports.ui.TeamDetailUi;
import app.sports.ui.TeamDetailState;

import java.util.List;

public final class DialogContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * kind picks the branch in invoke. Values 0 to 28 each have their own callee; every other
     * value, negative ones included, uses the default branch.
     */
    public final int kind;
    /**
     * target, first and second are typed only as Object and each branch casts them. A value of the
     * wrong type for its kind therefore throws ClassCastException when invoked, not when built.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    /**
     * flags is the change mask handed to the callee. Every branch except kind 6 ORs in 1 first, so
     * a stored 6 reaches updateChangedFlags as 7.
     */
    public final int flags;

    public DialogContentLambda(Object target, Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value1;
        // A null Integer fails in every branch with NullPointerException, through intValue or
        // getClass.
        Integer integer = (Integer) value2;
        // kind selects which composable this lambda re-invokes
        switch (kind) {
            case 0:
                {
                    integer.intValue();
                    // Branches that OR in 1 and pass the result through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags rebuild the
                    // changed mask for a fresh call; branches that pass flags as it stands rely on
                    // the creator to have prepared it already, so moving a case between the two
                    // styles changes the bits the callee sees.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 0: target is the List for ProgramHistoryDialog, first a no-argument
                    // callback and second a one-argument callback.
                    EpgSyncRepository.ProgramHistoryDialog((List) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 1: target is the back stack entry, first the SaveableStateHolder, and
                    // second the content lambda given to LocalOwnersProvider.
                    androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider((NavBackStackEntry) target, (androidx.compose.runtime.saveable.SaveableStateHolder) this.first, (kotlin.jvm.functions.Function2) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ((LazySaveableStateHolder) target).SaveableStateProvider(this.first, (kotlin.jvm.functions.Function2) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    // From here on, branches that call getClass only null-check the Integer and
                    // hand flags to the callee with the force bit set.
                    integer.getClass();
                    kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.first;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 3: target is a String, and second, the ProviderHealth, goes before
                    // first, the callback.
                    app.browse.filter.ChannelComponents.providerHealthCard((String) target, (app.sync.ProviderHealth) this.second, first, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    integer.getClass();
                    kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 4: target is the DashboardUpdateNotice, followed by two callbacks,
                    // first and then second.
                    app.browse.filter.ChannelComponents.updateBanner((app.browse.filter.DashboardUpdateNotice) target, (kotlin.jvm.functions.Function0) this.first, second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    integer.getClass();
                    kotlin.jvm.functions.Function2 second = (kotlin.jvm.functions.Function2) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 5: target is the Modifier, first the TextFieldSelectionManager, and
                    // second the content lambda for CoreTextFieldRootBox.
                    androidx.compose.foundation.text.CoreTextFieldKt.CoreTextFieldRootBox((androidx.compose.ui.Modifier) target, (androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.first, second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    integer.getClass();
                    // The argument order differs in this branch: flags comes before the composer,
                    // matching the signature of TextLinkScope.a.
                    TextLinkScope.a((TextLinkScope) target, (Object[]) this.first, (kotlin.jvm.functions.Function1) this.second, this.flags, composer);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    integer.getClass();
                    androidx.compose.ui.focus.FocusRequester analytics = (androidx.compose.ui.focus.FocusRequester) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // In this branch second holds the androidx.compose.ui.focus.FocusRequester value and first the callback, so a
                    // caller building kind 7 must put them in that order.
                    app.fantasy.ui2.MatchupSheet.matchupHeader((YahooTeamPayload) target, (kotlin.jvm.functions.Function0) this.first, analytics, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.first;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 8: target is the TextContextMenuSession and second the data provider;
                    // first, the callback, is passed last before the composer.
                    androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu((androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession) target, (androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider) this.second, first, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 9: target is the composition local that ProvideBasicTextContextMenu
                    // provides, first the five-argument menu lambda, and second the content.
                    androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu((androidx.compose.runtime.ProvidableCompositionLocal) target, (kotlin.jvm.functions.Function5) this.first, (kotlin.jvm.functions.Function2) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    integer.getClass();
                    kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.first;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 10: second is passed on as a boxed Integer without unboxing, so a null
                    // is not rejected here.
                    app.multiview.MultiViewScreenKt.showChannelPicker((DynamicMultiViewViewModel) target, (Integer) this.second, first, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    integer.getClass();
                    kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 11: target is the SetupAction, and both first and second are
                    // no-argument callbacks, passed in that order.
                    app.ui.provider.ProviderSetupComponents.showPhonePairingDialog((SetupAction) target, (kotlin.jvm.functions.Function0) this.first, second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kinds 12 to 21 share one layout: target is the dialog's subject value, first
                    // a no-argument callback, and second a one-argument callback, except in kind
                    // 15, where second takes three arguments.
                    app.ui.settings.GuideComposables.LiveChannelGroupingModeDialog((LiveChannelGroupingMode) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    app.ui.settings.GuideComposables.VodViewModeDialog((com.bririro.domain.model.ChannelFilterOptions) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    app.ui.settings.GuideComposables.LiveChannelNumberingModeDialog((ChannelNumberingMode) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 15 is the only settings dialog whose target is a plain String.
                    app.ui.settings.GuideComposables.PremiumSelectionDialog((String) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function3) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    app.ui.settings.GuideComposables.LiveTvChannelModeDialog((com.bririro.domain.model.ChannelOrderOptions) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 17:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    app.ui.settings.GuideComposables.LiveTvQuickFilterVisibilityDialog((com.bririro.domain.model.ChannelViewOptions) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 18:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    app.ui.settings.GuideComposables.GroupedChannelLabelModeDialog((GroupedChannelLabelMode) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 19:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    app.ui.settings.GuideComposables.LiveVariantPreferenceModeDialog((LiveVariantPreferenceMode) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 20:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kinds 20 and 21 call GuideFlowComposables instead of GuideComposables but
                    // keep the same argument layout.
                    GuideFlowComposables.RenameCombinedM3uDialog((CombinedM3uProfile) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    GuideFlowComposables.ProviderSyncOptionsDialog((Provider) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 22:
                {
                    integer.getClass();
                    app.ui.settings.DatabaseMaintenanceUiModel maintenance = (app.ui.settings.DatabaseMaintenanceUiModel) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 22 takes no callbacks: target is the Provider, first the
                    // ProviderSyncOptions, and second the DatabaseMaintenanceUiModel.
                    GuideFlowComposables.providerMaintenanceDialog((Provider) target, (app.ui.settings.ProviderSyncOptions) this.first, maintenance, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 23:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 23: target is a List, and second is a two-argument callback.
                    GuideFlowComposables.CreateCombinedM3uDialog((List) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function2) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 24:
                {
                    integer.getClass();
                    kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.first;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 24: target is the SettingsUiState and second the SettingsViewModel;
                    // first, the callback, is passed last before the composer.
                    ProviderControls.duckTvProviderControls((SettingsUiState) target, (SettingsViewModel) this.second, first, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 25:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 25: target is the OffsetProvider, first the Alignment, and second the
                    // popup content for HandlePopup.
                    androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt.HandlePopup((androidx.compose.foundation.text.selection.OffsetProvider) target, (androidx.compose.ui.Alignment) this.first, (kotlin.jvm.functions.Function2) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 26:
                {
                    integer.getClass();
                    androidx.compose.ui.focus.FocusRequester analytics = (androidx.compose.ui.focus.FocusRequester) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 26, like kind 7, keeps a FocusRequester in second and the callback in
                    // first.
                    app.sports.ui.F1DriverComposablesKt.dialogButton((String) target, (kotlin.jvm.functions.Function0) this.first, analytics, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 27:
                {
                    integer.getClass();
                    String second = (String) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 27 passes three plain values: the ShootoutAttempt, then the two
                    // Strings, first before second.
                    app.sports.ui.GameDetailSections.shootoutRow((ShootoutAttempt) target, (String) this.first, second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            case 28:
                {
                    integer.intValue();
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Kind 28: first and second are both no-argument callbacks, passed in that
                    // order.
                    TeamDetailUi.TeamDetailDialog((TeamDetailState) target, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    String second = (String) this.second;
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    // Any kind without its own case lands here. target must be a two-argument
                    // function, and first and second must be Strings.
                    app.sports.redzone.RedZoneComposables.updateBrowseMessage((kotlin.jvm.functions.Function2) target, (String) this.first, second, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    // Same as above, but the second argument fills second and the third fills first.
    public DialogContentLambda(Object target, Object second, kotlin.jvm.functions.Function0 first, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }
}
