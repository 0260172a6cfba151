/*
 * Returns a value chosen by kind. Kind 0 gives an episode's watch progress as a fraction of the
 * stored long, clamped to 0..1. Kind 1 builds a TextFieldState from a string and that long. Any
 * other kind calls b on a ShaderBrush with the long. source and the long are reinterpreted per
 * kind, so the caller must pair them correctly.
 */
package app.ui.compose;

import androidx.compose.ui.graphics.Brush;

import com.bririro.domain.model.Episode;

public final class LazyValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;
    public final long $duration;

    public LazyValueProvider(Object obj, long j, int i) {
        this.kind = i;
        this.source = obj;
        this.$duration = j;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Example: a progress of 1800 with a duration of 3600 gives 0.5, and a progress of
                // 5000 is clamped to 1.
                return kotlin.ranges.RangesKt.coerceIn((float) ((Episode) this.source).getWatchProgress() / this.$duration, 0.0F, 1.0F);
            case 1:
                kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                // Both undo stacks start empty, with 100 as the third argument.
                androidx.compose.foundation.text.input.internal.undo.UndoManager config = new androidx.compose.foundation.text.input.internal.undo.UndoManager(emptyList, emptyList, 100);
                androidx.compose.foundation.text.input.TextUndoManager params = new androidx.compose.foundation.text.input.TextUndoManager(null, config);
                String text = (String) this.source;
                // In this kind the long field is passed as TextFieldState's second argument, the
                // initial selection.
                long j = this.$duration;
                return new androidx.compose.foundation.text.input.TextFieldState(text, j, params);
            default:
                return ((androidx.compose.ui.graphics.ShaderBrush) (Brush) this.source).b(this.$duration);
        }
    }
}
