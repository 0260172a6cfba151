/*
 * Packages every argument of one GuideFlowComposables.CombinedM3uProfilesCard call, including both
 * changed-flag words, into a Compose function of (Composer, Int) so the same call can be replayed
 * later with a new Composer. The thirteen data and callback values are passed through in the order
 * they were captured. Only the two flag words are adjusted before the call.
 */
package app.ui.settings;

import com.bririro.domain.model.ActiveLiveSource;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class CombinedM3uProfilesCardLambda implements Function2 {

    public final List profiles;
    public final List savedProfiles;
    public final Long selectedId;
    public final ActiveLiveSource activeSource;
    public final Function1 onSelect;
    public final Function0 onLoad;
    public final Function1 onRename;
    public final Function1 onDelete;
    public final Function1 onMove;
    public final Function1 onCopy;
    public final Function2 onDismiss;
    public final Function3 onConfirm;
    public final Function3 onCancel;
    /**
     * The two flag words are kept separately because CombinedM3uProfilesCard takes them as its
     * last two int arguments; the constructor's final two ints land in changedBits and
     * changedBits2 in that order.
     */
    public final int changedBits;
    public final int changedBits2;

    public CombinedM3uProfilesCardLambda(List list, List list2, Long l, ActiveLiveSource activeLiveSource, Function1 function1, Function0 function0, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function2 function2, Function3 function3, Function3 function32, int i, int i2) {
        this.profiles = list;
        this.savedProfiles = list2;
        this.selectedId = l;
        this.activeSource = activeLiveSource;
        this.onSelect = function1;
        this.onLoad = function0;
        this.onRename = function12;
        this.onDelete = function13;
        this.onMove = function14;
        this.onCopy = function15;
        this.onDismiss = function2;
        this.onConfirm = function3;
        this.onCancel = function32;
        this.changedBits = i;
        this.changedBits2 = i2;
    }
    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first word gets its low bit set before updateChangedFlags: changedBits 6 goes
        // in as 7, while changedBits2 goes in as stored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        GuideFlowComposables.CombinedM3uProfilesCard(this.profiles, this.savedProfiles, this.selectedId, this.activeSource, this.onSelect, this.onLoad, this.onRename, this.onDelete, this.onMove, this.onCopy, this.onDismiss, this.onConfirm, this.onCancel, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
