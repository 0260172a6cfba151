/*
 * Deferred composable call that keeps every argument of one of two large composables and replays
 * them when invoked with a Composer. The constructor used fixes variant: the Provider overload
 * sets 0 and renders ProviderSettingsCard, and the RedZoneUiState overload sets 1 and renders
 * updateRedZoneBody. Several fields are typed Object or Function because the two variants store
 * different kinds of value in the same slot. invoke casts each slot back according to variant.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bririro.domain.model.Provider;

import java.util.List;

import app.sports.redzone.RedZoneComposables;
import app.sports.redzone.RedZoneUiState;
import app.sports.ui.GameVisibilityFilter;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProviderSettingsBinding implements Function2 {
    public final int variant;
    /**
     * Holds a Provider in variant 0 and a RedZoneUiState in variant 1; the casts in invoke hold
     * only while each constructor stays paired with its branch.
     */
    public final Object providerOrState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a SettingsState in variant 0 and a Function2 content lambda in variant 1.
     */
    public final Object settingsOrContent;
    /**
     * Holds a DatabaseMaintenanceUiModel in variant 0 and a GameVisibilityFilter in variant 1.
     */
    public final Object maintenanceOrFilter;
    /**
     * Holds a List in variant 0 and a Function1 callback in variant 1.
     */
    public final Object itemsOrCallback;
    public final Function1 firstCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function1 secondCallback;
    /**
     * Holds a Function0 in variant 0 and a Function2 in variant 1, matching the last lambda
     * argument of each composable.
     */
    public final Function actionOrContent;
    /**
     * Both masks are copied from the caller; invoke ORs 1 into changed before updateChangedFlags
     * but passes changed1 to it as stored.
     */
    public final int changed;
    public final int changed1;

    public ProviderSettingsBinding(Provider provider, boolean firstFlag, boolean secondFlag, SettingsState settingsState, DatabaseMaintenanceUiModel databaseMaintenanceUiModel, List list, Function1 firstCallback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function1 secondCallback, Function0 lastAction, int changed, int changed1) {
        this.variant = 0;
        this.providerOrState = provider;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.settingsOrContent = settingsState;
        this.maintenanceOrFilter = databaseMaintenanceUiModel;
        this.itemsOrCallback = list;
        this.firstCallback = firstCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.secondCallback = secondCallback;
        this.actionOrContent = lastAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    ((Integer) obj2).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    // Arguments go out in the order the variant-0 constructor took them, so adding
                    // a parameter means editing the constructor, the fields and this call
                    // together.
                    GuideFlowComposables.ProviderSettingsCard((Provider) providerOrState, this.firstFlag, secondFlag, (SettingsState) settingsOrContent, (DatabaseMaintenanceUiModel) maintenanceOrFilter, (List) itemsOrCallback, firstCallback, firstAction, secondAction, thirdAction, fourthAction, fifthAction, secondCallback, (Function0) actionOrContent, composer, changedFlags, changedFlags1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) obj2).getClass();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
                    // Argument order follows the variant-1 constructor, not the field
                    // declarations: secondCallback comes before secondAction, and itemsOrCallback
                    // sits between secondAction and thirdAction.
                    RedZoneComposables.updateRedZoneBody((RedZoneUiState) providerOrState, (Function2) settingsOrContent, (GameVisibilityFilter) maintenanceOrFilter, this.firstFlag, secondFlag, firstCallback, firstAction, secondCallback, secondAction, (Function1) itemsOrCallback, thirdAction, fourthAction, fifthAction, (Function2) actionOrContent, composer, changed, changed1);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores thirdCallback in itemsOrCallback, the slot that holds a List in variant 0, and
     * lastContent in actionOrContent.
     */
    public ProviderSettingsBinding(RedZoneUiState redZoneUiState, Function2 content, GameVisibilityFilter gameVisibilityFilter, boolean firstFlag, boolean secondFlag, Function1 firstCallback, Function0 firstAction, Function1 secondCallback, Function0 secondAction, Function1 thirdCallback, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function2 lastContent, int changed, int changed1) {
        this.variant = 1;
        this.providerOrState = redZoneUiState;
        this.settingsOrContent = content;
        this.maintenanceOrFilter = gameVisibilityFilter;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstCallback = firstCallback;
        this.firstAction = firstAction;
        this.secondCallback = secondCallback;
        this.secondAction = secondAction;
        this.itemsOrCallback = thirdCallback;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.actionOrContent = lastContent;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
