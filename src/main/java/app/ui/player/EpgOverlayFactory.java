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
public final class EpgOverlayFactory implements k8.f_2 {
    /**
     * Set only by the constructors: 0 by the EPG constructor, 1 by the provider setup constructor.
     * invoke switches on it, so each slot must be read back with the type its constructor stored.
     */
    public final int classId;
    public final Object channelsOrSourceType;
    public final Object programsOrSetupState;
    public final k0.g0_2 sharedState;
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
    public final Object intPairOrLabel;
    public final Object formatOrState;

    /**
     * Parameter order differs from field order, and invoke passes the fields in its own order.
     * Reordering either side silently changes which value reaches which argument of
     * epgOverlayContent.
     */
    public EpgOverlayFactory(List list, Channel channel, Map map, k8.a_2 action, k8.c_2 callback, k8.e_2 handler, Set set, Set set2, k0.g0_2 mutableState, Program program, List list2, J.N_2 intPair, Channel channel2, DateFormat dateFormat, Program program2) {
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
        // Any classId other than 0 takes the provider setup branch.
        switch (this.classId) {
            case 0:
                H.G_2 scope = (H.G_2) obj;
                k0.n_2 composer = (k0.n_2) obj2;
                // The third argument is unboxed from Integer, so a null or non-Integer value
                // throws here.
                int intValue = ((Integer) obj3).intValue();
                // These casts match the types the first constructor stored. A mismatch surfaces as
                // ClassCastException only when invoked, not when the object is built.
                return PlayerOverlays.epgOverlayContent((List) this.channelsOrSourceType, (Channel) this.channelOrViewModel, (Map) this.mapOrState, (k8.a_2) this.actionOrState, (k8.c_2) this.callbackOrState, (k8.e_2) this.handlerOrState, (Set) this.setOrState, (Set) this.secondSetOrState, this.sharedState, (Program) this.programOrState, (List) this.programsOrSetupState, (J.N_2) this.intPairOrLabel, (Channel) this.secondChannelOrState, (DateFormat) this.formatOrState, (Program) this.secondProgramOrState, scope, composer, intValue);
            default:
                H.B_2 scope2 = (H.B_2) obj;
                k0.n_2 composer2 = (k0.n_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // sharedState needs no cast because both constructors store the same state type in
                // it. Every other slot is reinterpreted for this variant.
                return ProviderSetupComponents.providerSetupScreenLayout((SourceType) this.channelsOrSourceType, (k0.p1_2) this.programsOrSetupState, this.sharedState, (ProviderSetupViewModel) this.channelOrViewModel, (k0.g0_2) this.secondChannelOrState, (k0.g0_2) this.mapOrState, (k0.g0_2) this.actionOrState, (k0.g0_2) this.callbackOrState, (k0.g0_2) this.handlerOrState, (k0.g0_2) this.setOrState, (k0.g0_2) this.secondSetOrState, (k0.g0_2) this.programOrState, (k0.g0_2) this.secondProgramOrState, (e.m_2) this.intPairOrLabel, (k0.g0_2) this.formatOrState, scope2, composer2, intValue2);
        }
    }

    /**
     * Reuses the EPG slots for setup state: sourceType goes to channelsOrSourceType, the view
     * model to channelOrViewModel, and mutableLabel to intPairOrLabel.
     */
    public EpgOverlayFactory(SourceType sourceType, k0.p1_2 state, k0.g0_2 mutableState, ProviderSetupViewModel providerSetupViewModel, k0.g0_2 mutableState2, k0.g0_2 mutableState3, k0.g0_2 mutableState4, k0.g0_2 mutableState5, k0.g0_2 mutableState6, k0.g0_2 mutableState7, k0.g0_2 mutableState8, k0.g0_2 mutableState9, k0.g0_2 mutableState10, e.m_2 mutableLabel, k0.g0_2 mutableState11) {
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
