/*
 * Draws one entry of a lazy list of scoring events as a horizontal row. The row has a clipped,
 * padded background whose colour marks whether the event belongs to the user's side, the player's
 * name in bold, and the formatted point change in extra bold. The typed invoke reads the change
 * flags, fetches entries[index], emits a layout node with a row measure policy and fills it with
 * two Text calls. The Object overload unboxes its arguments and returns Unit. Every element of
 * entries must be a ScoringEvent.
 */
package app.fantasy.ui2;

import androidx.compose.foundation.layout.RowKt;

import androidx.tv.material3.TextKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.theme.packed.AppColors;
import app.ui.theme.AppCorners;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import androidx.compose.foundation.BackgroundKt;

public final class PlayerNameRow
implements kotlin.jvm.functions.Function4 {
    public final List entries;

    public PlayerNameRow(List list) {
        this.entries = list;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope items, int index, Composer composer, int changed) {
        int n;
        // Flags for the item scope (bits 1–2) and the index (bits 4–5) are filled in from the
        // composer only when the caller left them at zero. The values 4 and 32 mean changed; 2 and
        // 16 mean same.
        if ((changed & 6) == 0) {
            n = changed | (((ComposerImpl)composer).changed(items) ? 4 : 2);
        } else {
            n = changed;
        }
        if ((changed & 0x30) == 0) {
            n |= ((ComposerImpl)composer).changed(index) ? 32 : 16;
        }
        // The row is skipped only when the masked flags equal 146 and the composer is skipping.
        // With incoming flags 0 and unchanged inputs the value is 18, so the row composes.
        boolean shouldCompose = (n & 0x93) != 146;
        int forceFlag = n & 1;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (((shouldCompose) || (forceFlag) != 0 || !composerImpl.getSkipping())) {
            ScoringEvent scoringEvent = (ScoringEvent)this.entries.get(index);
            composerImpl.startReplaceGroup(-612649671);
            // Clip comes first so the background is drawn inside the row shape. The fill is the
            // highlight colour at alpha 0.16 for the user's events and the card background
            // otherwise, and the padding of 10 and 5 sits inside that background.
            Modifier modifier = app.ui.theme.packed.ComposeForms.padding(app.ui.settings.ComposeCalls.background(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.ui.Modifier.Companion, AppCorners.INSTANCE.getRowShape()), scoringEvent.mine ? app.ui.theme.packed.SettingsColors.withAlpha(0.16F, AppColors.highlight) : AppColors.cardBackground, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 10, 5);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Children are spaced 6 apart and centred vertically within the row.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(app.ui.settings.ComposeCalls.spacedBy(6), verticalAlignment, composerImpl, 54);
            long currentCompositeKeyHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            // The 64-bit composite key hash is folded to an int by XORing its high and low halves.
            // For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = (int)(currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A fresh node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and in both cases the setters below update it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, composition locals and key hash are set before the modifier, with
            // the deactivated-node check between them. The node must be closed with endNode before
            // endReplaceGroup.
            app.guide.LayoutNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.guide.LayoutNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.guide.LayoutNodeUpdater.set(composerImpl, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.guide.LayoutNodeUpdater.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.guide.LayoutNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.tv.material3.MaterialTheme theme = androidx.tv.material3.MaterialTheme.INSTANCE;
            androidx.compose.ui.text.TextStyle nameStyle = theme.getTypography(composerImpl, 0).getLabelMedium();
            boolean mine = scoringEvent.mine;
            // The name and delta colours both follow the same mine flag, so one event always uses
            // a single side's palette.
            long nameColor = mine ? AppColors.myTeamText : AppColors.opponentText;
            androidx.compose.ui.text.font.FontWeight nameWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(scoringEvent.name, null, nameColor, 0L, null, nameWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, nameStyle, composerImpl,
                    196608, 3072, 57306);
            // The delta text comes from FantasyUiHelpers.formatDelta applied to the event's delta
            // value.
            String deltaText = FantasyUiHelpers.formatDelta(scoringEvent.delta);
            androidx.compose.ui.text.TextStyle deltaStyle = theme.getTypography(composerImpl, 0).getLabelMedium();
            TextKt.Text__4IGK_g(deltaText, null, mine ? AppColors.myTeamDelta : AppColors.opponentDelta, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, deltaStyle, composerImpl, 196608, 3072, 57306);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope)object, ((Number)object2).intValue(), (Composer)object3, ((Number)object4).intValue());
        return Unit.INSTANCE;
    }
}
