/*
 * Renders one row of a lazy list of playback speeds. The entry at index is read as a float,
 * formatted as a multiplier label and marked selected when it equals selectedSpeed exactly. It is
 * then shown through PlayerDialogs.SelectableOptionRow. Its click action is a remembered
 * SpeedSelectLambda that reports the speed and then calls onDismiss. The row whose speed equals
 * the first entry of focusSpeeds also gets the shared FocusRequester. The Object overload unboxes
 * the index and changed word and forwards to the typed invoke.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class SpeedOptionList implements Function4 {
    public final List speeds;
    public final float selectedSpeed;
    public final Function1 onSpeedSelected;
    public final Function0 onDismiss;
    public final List focusSpeeds;
    public final FocusRequester focusRequester;

    public SpeedOptionList(List speeds, float selectedSpeed, Function1 onSpeedSelected, Function0 onDismiss, List focusSpeeds, FocusRequester focusRequester) {
        this.speeds = speeds;
        this.selectedSpeed = selectedSpeed;
        this.onSpeedSelected = onSpeedSelected;
        this.onDismiss = onDismiss;
        this.focusSpeeds = focusSpeeds;
        this.focusRequester = focusRequester;
    }

    public final void invoke(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // When bits 6 of changed are clear, the caller knew nothing about itemScope, so the
        // composer is asked: 4 records a change and 2 records the same value.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for index under mask 48: 32 when the composer reports a new index, 16
        // when it is unchanged.
        if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The result equals 146 only when itemScope is the
        // same (2), index is the same (16), bit 128 is set and bit 1 is clear. Only that case may
        // skip the body.
        boolean parametersChanged = (dirty & 147) != 146;
        int skipFlag = dirty & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Even with unchanged inputs the body runs whenever the composer is not skipping.
        if ((parametersChanged || !composerImpl.getSkipping())) {
            // index must be inside speeds, and the element must be a Number. Label examples: 2.0
            // gives "2x". 1.5 formats as "1.50", loses the trailing zero and reads "1.5x". 0.25
            // stays "0.25x".
            float speed = ((Number) this.speeds.get(index)).floatValue();
            composerImpl.startReplaceGroup(1698557410);
            // Whole speeds show as "2x", others with trailing zeros and dot trimmed
            String label = speed % ((float) 1) == 0.0f ? ((int) speed + "x") : (kotlin.text.StringsKt.trimEnd(kotlin.text.StringsKt.trimEnd(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(speed)}, 1)), '0'), '.') + "x");
            // Exact float equality, so a selectedSpeed of 1.5f matches only an entry with the same
            // float value.
            boolean isSelected = speed == this.selectedSpeed;
            Function1 function1 = this.onSpeedSelected;
            // The click action is rebuilt when the callback, the speed or onDismiss changes.
            // Otherwise the remembered instance is reused, so the row keeps receiving the same
            // lambda.
            boolean changedSelect = composerImpl.changed(function1) | composerImpl.changed(speed);
            Function0 function0 = this.onDismiss;
            boolean invalid = changedSelect | composerImpl.changed(function0);
            Object remembered = composerImpl.rememberedValue();
            // The Empty check covers first composition, when no value has been remembered yet.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new SpeedSelectLambda(function1, speed, function0);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // first throws NoSuchElementException on an empty list, so focusSpeeds must hold at
            // least one entry. It is read for every row.
            float firstSpeed = ((Number) CollectionsKt.first(this.focusSpeeds)).floatValue();
            Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The first option receives the dialog's initial focus
            if (speed == firstSpeed) {
                modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, this.focusRequester);
            }
            PlayerDialogs.SelectableOptionRow(label, isSelected, onClick, modifier, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            // A skipped row keeps its earlier composed output.
            composerImpl.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // The index and changed arguments must be Numbers, and the result is always Unit.
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
