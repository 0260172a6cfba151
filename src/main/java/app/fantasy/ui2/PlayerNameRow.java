package app.fantasy.ui2;

import H.H0_2;

import app.ui.compose2.C0_2;

import java.util.List;

import k0.Composer;
import k0.ComposerImpl;
import k0.u0_2;
import app.ui.theme.AppColors;
import app.ui.theme.AppCorners;
import y0.Modifier;
import V7.Unit;

import app.navigation.y_2;

/**
 * Lazy list item that shows one scoring event as a row with player name and point delta.
 */
public final class PlayerNameRow
implements k8.g_2 {
    public final List entries;

    public PlayerNameRow(List list) {
        this.entries = list;
    }

    public final void invoke(J.f_2 items, int index, Composer composer, int changed) {
        int n;
        // The change bits are built the same way as in other items, so a recomposition with
        // identical arguments skips the body.
        if ((changed & 6) == 0) {
            n = changed | (((ComposerImpl)composer).h(items) ? 4 : 2);
        } else {
            n = changed;
        }
        if ((changed & 0x30) == 0) {
            n |= ((ComposerImpl)composer).f(index) ? 32 : 16;
        }
        boolean shouldCompose = (n & 0x93) != 146;
        int forceFlag = n & 1;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (composerImpl.Y(forceFlag, shouldCompose)) {
            ScoringEvent scoringEvent = (ScoringEvent)this.entries.get(index);
            composerImpl.j0(-612649671);
            // Rows for my team get the highlight colour at 0.16 alpha; opponent rows use the plain
            // card background.
            Modifier modifier = H.b_2.q(y_2.d(C0.g_2.b(y0.o_2.n, AppCorners.rowShape), scoringEvent.mine ? F0.t_2.b(0.16F, AppColors.highlight) : AppColors.cardBackground, F0.C_2.b), 10, 5);
            y0.i_2 verticalAlignment = y0.c_2.x;
            W0.W_2 measurePolicy = H0_2.rowMeasurePolicy(H.l.g(6), verticalAlignment, composerImpl, 54);
            long currentCompositeKeyHashCode = k0.h_2.getCurrentCompositeKeyHashCode(composerImpl, 0);
            // Folds the 64-bit key hash into an int by XORing its high and low halves.
            int compositeKeyHash = (int)(currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            u0_2 localMap = composerImpl.n();
            Modifier materializedModifier = y0.a_2.c(composerImpl, modifier);
            Y0.h_2.j.getClass();
            Y0.f_2 nodeFactory = Y0.g_2.b;
            composerImpl.n0();
            // While inserting, a new layout node is created; otherwise the existing node is
            // reused.
            if (composerImpl.S) {
                composerImpl.m(nodeFactory);
            } else {
                composerImpl.x0();
            }
            // Measure policy, locals, key hash and modifier are written into the node before the
            // children are emitted.
            k0.t_2.m(composerImpl, measurePolicy, Y0.g_2.f);
            k0.t_2.m(composerImpl, localMap, Y0.g_2.e);
            k0.t_2.h(composerImpl, compositeKeyHash, Y0.g_2.g);
            k0.t_2.k(composerImpl, Y0.g_2.h);
            k0.t_2.m(composerImpl, materializedModifier, Y0.g_2.d);
            app.ui.compose2.I_2 theme = app.ui.compose2.I_2.a;
            j1.O_2 nameStyle = theme.getTypography(composerImpl, 0).n;
            boolean mine = scoringEvent.mine;
            long nameColor = mine ? AppColors.myTeamText : AppColors.opponentText;
            n1.s_2 nameWeight = n1.s_2.v;
            C0_2.Text__4IGK_g(scoringEvent.name, null, nameColor, 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle, composerImpl,
                    196608, 3072, 57306);
            // Delta is formatted separately and shown in a bolder weight than the name.
            String deltaText = FantasyUiHelpers.formatDelta(scoringEvent.delta);
            j1.O_2 deltaStyle = theme.getTypography(composerImpl, 0).n;
            C0_2.Text__4IGK_g(deltaText, null, mine ? AppColors.myTeamDelta : AppColors.opponentDelta, 0L, null, n1.s_2.w, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, deltaStyle, composerImpl, 196608, 3072, 57306);
            // The first close ends the row node, the second ends the group opened with j0; they
            // must pair with those opens.
            composerImpl.s(true);
            composerImpl.s(false);
            return;
        }
        composerImpl.b0();
    }

    @Override
    public final Object j(Object object, Object object2, Object object3, Object object4) {
        invoke((J.f_2)object, ((Number)object2).intValue(), (Composer)object3, ((Number)object4).intValue());
        return Unit.INSTANCE;
    }
}
