package app.ui.compose;

import H.B0_2;

import app.ui.settings.ProviderSetupDialogs;

import app.browse.filter.ChannelComponents;

import app.sports.ui.F1ComponentsKt;
import app.sports.ui.F1DriverDetail;
import app.sports.ui.F1LiveUiState;

import com.bririro.app.ui.screens.dashboard.DashboardViewModel;
import com.bririro.domain.model.RecordingItem;
import com.bririro.domain.model.sports.F1LiveTiming;

import k0.n_2;

import k8.c_2;

/** k8.e_2 adapter that holds the parameters of one of four screen composables. */
public final class ComposableScreenLambda implements k8.e_2 {
    /**
     * One class backs four composables, and kind is fixed by the constructor. Field names do not
     * describe their contents for every kind. For example, recording holds a String in kinds 0 and
     * 1, a RecordingItem in 2 and an F1LiveUiState in 3.
     */
    public final int kind;
    public final int changedMask;
    public final Object actionOne;
    public final c_2 onClick;
    public final int changedBits;
    public final Object actionTwo;
    public final V7.f_2 actionThree;
    public final Object modifier;
    public final Object actionFour;
    public final V7.f_2 actionFive;
    public final Object actionSix;
    public final Object recording;

    /**
     * kind 0 holds the CategoryRailPanel arguments. actionThree is the last lambda passed, after
     * actionSix, unlike the field order.
     */
    public ComposableScreenLambda(String recording, String actionOne, c_2 onClick,
                                  String actionTwo, y0.r_2 modifier,
                                  D0.B_2 actionFour, k8.f_2 actionFive,
                                  B0_2 actionSix, c_2 actionThree,
                                  int changedBits, int changedMask) {
        this.kind = 0;
        this.recording = recording;
        this.actionOne = actionOne;
        this.onClick = onClick;
        this.actionTwo = actionTwo;
        this.modifier = modifier;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.actionThree = actionThree;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * kind 1 holds the DashboardScreen arguments. modifier holds a k8.e_2 lambda here, and
     * actionSix holds the view model.
     */
    public ComposableScreenLambda(c_2 onClick, k8.a_2 actionOne, k8.e_2 actionTwo,
                                  k8.e_2 modifier, c_2 actionThree, c_2 actionFour,
                                  c_2 actionFive, String recording,
                                  DashboardViewModel actionSix,
                                  int changedBits, int changedMask) {
        this.kind = 1;
        this.onClick = onClick;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.modifier = modifier;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.recording = recording;
        this.actionSix = actionSix;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * kind 2 holds the recording card arguments. All six actions are k8.a_2 callbacks, and the
     * modifier comes second.
     */
    public ComposableScreenLambda(RecordingItem recording, y0.r_2 modifier,
                                  k8.a_2 actionOne, k8.a_2 actionTwo,
                                  k8.a_2 actionThree, k8.a_2 actionFour,
                                  k8.a_2 actionFive, k8.a_2 actionSix,
                                  c_2 onClick, int changedBits, int changedMask) {
        this.kind = 2;
        this.recording = recording;
        this.modifier = modifier;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    /**
     * kind 3 holds the F1View arguments. The modifier is passed last, after the four callbacks.
     */
    public ComposableScreenLambda(F1LiveUiState recording,
                                  F1LiveTiming actionOne, F1DriverDetail actionTwo,
                                  c_2 onClick, k8.a_2 actionThree, k8.a_2 actionFour,
                                  k8.a_2 actionFive, k8.a_2 actionSix,
                                  y0.r_2 modifier, int changedBits, int changedMask) {
        this.kind = 3;
        this.recording = recording;
        this.actionOne = actionOne;
        this.actionTwo = actionTwo;
        this.onClick = onClick;
        this.actionThree = actionThree;
        this.actionFour = actionFour;
        this.actionFive = actionFive;
        this.actionSix = actionSix;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
            default:
                n_2 composer0 = (n_2) p1;
                ((Integer) p2).intValue();
                // The low bit of changedBits is forced on before k0.t_2.o, as in kinds 1 and 3.
                int changed0 = k0.t_2.o(changedBits | 1);
                PlaybackMode.CategoryRailPanel((String) recording, (String) actionOne,
                        onClick, (String) actionTwo, (y0.r_2) modifier,
                        (D0.B_2) actionFour, (k8.f_2) actionFive,
                        (B0_2) actionSix, (c_2) actionThree, composer0, changed0, changedMask);
                return V7.F_2.a;
            case 1:
                n_2 composer1 = (n_2) p1;
                ((Integer) p2).intValue();
                int changed1 = k0.t_2.o(changedBits | 1);
                ChannelComponents.DashboardScreen(onClick, (k8.a_2) actionOne,
                        (k8.e_2) actionTwo, (k8.e_2) modifier,
                        (c_2) actionThree, (c_2) actionFour, (c_2) actionFive,
                        (String) recording, (DashboardViewModel) actionSix, composer1, changed1, changedMask);
                return V7.F_2.a;
            case 2:
                n_2 composer2 = (n_2) p1;
                ((Integer) p2).getClass();
                // kind 2 passes changedBits unchanged, without the forced low bit or the k0.t_2.o
                // step that the other kinds apply.
                int bits2 = changedBits;
                int mask2 = changedMask;
                ProviderSetupDialogs.recordingItemCard((RecordingItem) recording,
                        (y0.r_2) modifier, (k8.a_2) actionOne, (k8.a_2) actionTwo,
                        (k8.a_2) actionThree, (k8.a_2) actionFour,
                        (k8.a_2) actionFive, (k8.a_2) actionSix, onClick, composer2, bits2, mask2);
                return V7.F_2.a;
            case 3:
                n_2 composer3 = (n_2) p1;
                ((Integer) p2).intValue();
                int changed3 = k0.t_2.o(changedBits | 1);
                F1ComponentsKt.F1View((F1LiveUiState) recording,
                        (F1LiveTiming) actionOne, (F1DriverDetail) actionTwo,
                        onClick, (k8.a_2) actionThree, (k8.a_2) actionFour,
                        (k8.a_2) actionFive, (k8.a_2) actionSix,
                        (y0.r_2) modifier, composer3, changed3, changedMask);
                return V7.F_2.a;
        }
    }
}
