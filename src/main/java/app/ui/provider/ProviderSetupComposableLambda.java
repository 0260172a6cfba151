/*
 * A composable lambda that redraws one of three screens, chosen by the kind each constructor
 * fixes. Each constructor stores its arguments in the same generic slots, with a different layout
 * per kind. invoke casts the slots back to the types of the called composable, so a constructor
 * and its invoke branch must agree slot by slot. The Composer arrives as the first argument, and
 * the second is an Integer whose value is not used. The stored changed and default flags are
 * passed on after updateChangedFlags.
 */
package app.ui.provider;

import app.plan.ChannelPreview;
import app.plan.DefaultPlan;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import app.ui.settings.ProviderSetupDialogs;

public final class ProviderSetupComposableLambda implements Function2 {

    public final int kind;
    /**
     * Generic slots; what each holds depends on kind, so read them only through the matching
     * invoke branch.
     */
    public final Object subject;
    public final Object detail;
    public final Object text;
    public final Object extra;
    public final Object extraContent;
    public final Function sideAction;

    public final Function0 callback;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;

    /**
     * Kind 0: the last two values are Compose changed and default flags.
     */
    public ProviderSetupComposableLambda(SourceType entries, ProviderSetupState providerState, Function0 callback, Function0 otherCallback, Function1 onFirst, String onSecond, Function1 onThird, String onSixth, Function1 onSeventh, String onEighth, Function1 onTenth, int p14, int p15) {
        // Kind 0 puts its three String arguments into text, extra and extraContent, which invoke
        // casts back to String.
        this.kind = 0;
        this.subject = entries;
        this.detail = providerState;
        this.callback = callback;
        this.sideAction = otherCallback;
        this.onFirst = onFirst;
        this.text = onSecond;
        this.onSecond = onThird;
        this.extra = onSixth;
        this.onThird = onSeventh;
        this.extraContent = onEighth;
        this.onFourth = onTenth;
        this.changed = p14;
        this.defaults = p15;
    }

    /**
     * Kind 1: subject holds a ChannelPreview and detail a DefaultPlan. text, extra and
     * extraContent hold Function1 values, and sideAction holds the Function0 passed last.
     */
    public ProviderSetupComposableLambda(ChannelPreview mimeType, DefaultPlan ops, Function0 backupFile, Function1 backupSummary, Function1 onOpsGenerated,
                                         Function1 entries, Function1 providerServer, Function1 channelServer, Function1 planBackupFile,
                                         Function1 shareBackup, Function0 shareBackupAction, int p14, int p15) {
        this.kind = 1;
        this.subject = mimeType;
        this.detail = ops;
        this.callback = backupFile;
        this.onFirst = backupSummary;
        this.onSecond = onOpsGenerated;
        this.onThird = entries;
        this.onFourth = providerServer;
        this.text = channelServer;
        this.extra = planBackupFile;
        this.extraContent = shareBackup;
        this.sideAction = shareBackupAction;
        this.changed = p14;
        this.defaults = p15;
    }

    /**
     * Kind 2: subject holds the List and text the String. detail, sideAction and extra hold
     * Function1 values, and extraContent holds the Function2 passed last.
     */
    public ProviderSetupComposableLambda(List queryText, String showSearch,
                                         Function1 onQueryChange, Function0 onSearch, Function1 onCategorySelected,
                                         Function1 bouquetSelectedNames, Function1 bouquetSelectedIds,
                                         Function1 onToggleSelection, Function1 onSelectAll,
                                         Function1 onDeselectAll, Function2 onApply, int p13, int p14) {
        this.kind = 2;
        this.subject = queryText;
        this.text = showSearch;
        this.onFirst = onQueryChange;
        this.callback = onSearch;
        this.onSecond = onCategorySelected;
        this.onThird = bouquetSelectedNames;
        this.onFourth = bouquetSelectedIds;
        this.detail = onToggleSelection;
        this.sideAction = onSelectAll;
        this.extra = onDeselectAll;
        this.extraContent = onApply;
        this.changed = p13;
        this.defaults = p14;
    }

    /**
     * Both values are fixed at construction, so every recomposition through this lambda reports
     * flags derived from the same numbers.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch the composable receives the stored values in the exact order its
        // constructor received them, followed by the Composer and the two flags.
        switch (this.kind) {
            case 0: {
                ((Integer) obj2).getClass();
                // Like the other kinds, kind 0 sets bit 1 and updates the flags.
                int p1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int p2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                ProviderSetupComponents.AdvancedProviderOptionsSection2((SourceType) this.subject, (ProviderSetupState) this.detail, this.callback, (Function0) this.sideAction, this.onFirst, (String) this.text, this.onSecond, (String) this.extra, this.onThird, (String) this.extraContent, this.onFourth, (Composer) obj, p1, p2);
                return Unit.INSTANCE;
            }

            case 1: {
                ((Integer) obj2).intValue();
                int p1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int p2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                // The locals only rename slots; the casts throw ClassCastException if a slot does
                // not hold the kind 1 type.
                ChannelPreview mimeType = (ChannelPreview) this.subject;
                DefaultPlan selectedBouquetRef = (DefaultPlan) this.detail;
                Function0 backupFile = this.callback;
                Function1 backupSummary = this.onFirst;
                Function1 onOpsGenerated = this.onSecond;
                Function1 packageName = this.onThird;
                Function1 onCancel = this.onFourth;
                ProviderSetupDialogs.BackupImportPreviewDialog(mimeType, selectedBouquetRef, backupFile, backupSummary, onOpsGenerated, packageName, onCancel, (Function1) this.text, (Function1) this.extra, (Function1) this.extraContent, (Function0) this.sideAction, (Composer) obj, p1, p2);
                return Unit.INSTANCE;
            }

            default: {
                ((Integer) obj2).intValue();
                int p1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int p2 = RecomposeScopeImplKt.updateChangedFlags(this.defaults);
                // Reached only for kind 2, since the constructors set kind to 0, 1 or 2.
                ProviderSetupDialogs.RecordingBrowserDialog(
                        (List) this.subject, (String) this.text, this.onFirst, this.callback, this.onSecond,
                        this.onThird, this.onFourth, (Function1) this.detail, (Function1) this.sideAction,
                        (Function1) this.extra, (Function2) this.extraContent, (Composer) obj, p1, p2);
                return Unit.INSTANCE;
            }
        }
    }
}
