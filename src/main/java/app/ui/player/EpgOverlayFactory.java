/*
 * Bundles fifteen captured values into shared slots and, when invoked with a layout scope, a
 * Composer and an Integer changed mask, casts them back and calls one of two composables. Variant
 * 0 comes from the List/Channel constructor, expects a ColumnScope and calls
 * PlayerOverlays.epgOverlayContent. Variant 1 comes from the SourceType constructor, expects a
 * BoxWithConstraintsScope and calls ProviderSetupComponents.providerSetupScreenLayout. sharedState
 * is the only slot with a fixed type, and every other slot's real type depends on classId.
 */
package app.ui.player;

import app.ui.provider.ProviderSetupComponents;
import app.ui.provider.SourceType;

import com.bririro.app.ui.screens.provider.ProviderSetupViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import java.text.DateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared content lambda: variant 0 renders the EPG overlay content, variant 1 the provider setup layout.
 * Each slot holds a different value depending on the variant.
 */
public final class EpgOverlayFactory implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed by the constructor used, 0 for the EPG overlay and 1 for provider setup, and invoke
     * treats any value other than 0 as variant 1.
     */
    public final int classId;
    public final Object channelsOrSourceType;
    public final Object programsOrSetupState;
    /**
     * Typed as MutableState because both variants pass a MutableState here: the ninth constructor
     * argument in variant 0 and the third in variant 1.
     */
    public final androidx.compose.runtime.MutableState sharedState;
    public final Object channelOrViewModel;
    public final Object secondChannelOrState;
    public final Object mapOrState;
    public final Object actionOrState;
    public final Object callbackOrState;
    public final Object handlerOrState;
    public final Object setOrState;
    public final Object secondSetOrState;
    public final Object programOrState;
    public final Object secondProgramOrState;
    /**
     * Holds a LazyListState in variant 0 and a ManagedActivityResultLauncher in variant 1.
     */
    public final Object intPairOrLabel;
    public final Object formatOrState;

    /**
     * Constructor argument order is not slot order. The second List (list2) goes to
     * programsOrSetupState, the LazyListState to intPairOrLabel, the second Channel to
     * secondChannelOrState and the DateFormat to formatOrState. Invoke reads the slots back so
     * that epgOverlayContent receives the values in this constructor's parameter order.
     */
    public EpgOverlayFactory(List list, Channel channel, Map map, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function2 handler, Set set, Set set2, androidx.compose.runtime.MutableState mutableState, Program program, List list2, androidx.compose.foundation.lazy.LazyListState intPair, Channel channel2, DateFormat dateFormat, Program program2) {
        this.classId = 0;
        this.channelsOrSourceType = list;
        this.channelOrViewModel = channel;
        this.mapOrState = map;
        this.actionOrState = action;
        this.callbackOrState = callback;
        this.handlerOrState = handler;
        this.setOrState = set;
        this.secondSetOrState = set2;
        this.sharedState = mutableState;
        this.programOrState = program;
        this.programsOrSetupState = list2;
        this.intPairOrLabel = intPair;
        this.secondChannelOrState = channel2;
        this.formatOrState = dateFormat;
        this.secondProgramOrState = program2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                // A scope of the other variant's type, or a non-Integer obj3, fails here with
                // ClassCastException, and a null obj3 fails when it is unboxed.
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return PlayerOverlays.epgOverlayContent((List) this.channelsOrSourceType, (Channel) this.channelOrViewModel, (Map) this.mapOrState, (kotlin.jvm.functions.Function0) this.actionOrState, (kotlin.jvm.functions.Function1) this.callbackOrState, (kotlin.jvm.functions.Function2) this.handlerOrState, (Set) this.setOrState, (Set) this.secondSetOrState, this.sharedState, (Program) this.programOrState, (List) this.programsOrSetupState, (androidx.compose.foundation.lazy.LazyListState) this.intPairOrLabel, (Channel) this.secondChannelOrState, (DateFormat) this.formatOrState, (Program) this.secondProgramOrState, scope, composer, intValue);
            default:
                // In variant 1, ten slots are cast to MutableState and one to State, alongside
                // sharedState. Each slot must have been filled by the second constructor, whose
                // parameter order invoke reproduces.
                androidx.compose.foundation.layout.BoxWithConstraintsScope scope2 = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return ProviderSetupComponents.providerSetupScreenLayout((SourceType) this.channelsOrSourceType, (androidx.compose.runtime.State) this.programsOrSetupState, this.sharedState, (ProviderSetupViewModel) this.channelOrViewModel, (androidx.compose.runtime.MutableState) this.secondChannelOrState, (androidx.compose.runtime.MutableState) this.mapOrState, (androidx.compose.runtime.MutableState) this.actionOrState, (androidx.compose.runtime.MutableState) this.callbackOrState, (androidx.compose.runtime.MutableState) this.handlerOrState, (androidx.compose.runtime.MutableState) this.setOrState, (androidx.compose.runtime.MutableState) this.secondSetOrState, (androidx.compose.runtime.MutableState) this.programOrState, (androidx.compose.runtime.MutableState) this.secondProgramOrState, (androidx.activity.compose.ManagedActivityResultLauncher) this.intPairOrLabel, (androidx.compose.runtime.MutableState) this.formatOrState, scope2, composer2, intValue2);
        }
    }

    /**
     * Every slot is filled in parameter order, so this list maps one-to-one onto
     * providerSetupScreenLayout's arguments ahead of the scope, composer and mask.
     */
    public EpgOverlayFactory(SourceType sourceType, androidx.compose.runtime.State state, androidx.compose.runtime.MutableState mutableState, ProviderSetupViewModel providerSetupViewModel, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7, androidx.compose.runtime.MutableState mutableState8, androidx.compose.runtime.MutableState mutableState9, androidx.compose.runtime.MutableState mutableState10, androidx.activity.compose.ManagedActivityResultLauncher mutableLabel, androidx.compose.runtime.MutableState mutableState11) {
        this.classId = 1;
        this.channelsOrSourceType = sourceType;
        this.programsOrSetupState = state;
        this.sharedState = mutableState;
        this.channelOrViewModel = providerSetupViewModel;
        this.secondChannelOrState = mutableState2;
        this.mapOrState = mutableState3;
        this.actionOrState = mutableState4;
        this.callbackOrState = mutableState5;
        this.handlerOrState = mutableState6;
        this.setOrState = mutableState7;
        this.secondSetOrState = mutableState8;
        this.programOrState = mutableState9;
        this.secondProgramOrState = mutableState10;
        this.intPairOrLabel = mutableLabel;
        this.formatOrState = mutableState11;
    }
}
