/*
 * Brings a text field's MutableState into line with an external query string, keeping the cursor
 * and composing region where they still fit. It runs as a one-step coroutine: invoke builds a
 * fresh copy through create and runs invokeSuspend, which never suspends. When the text already
 * matches, the state is left alone.
 */
package app.fantasy.ui;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

public final class QueryCursorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String $query;
    public final androidx.compose.runtime.MutableState $queryState;

    public QueryCursorCoroutine(String str, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$query = str;
        this.$queryState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new QueryCursorCoroutine(this.$query, this.$queryState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryCursorCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int selectionEnd;
        int selectionStart;
        TextRange composition = null;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState mutableState = this.$queryState;
        String currentText = ((TextFieldValue) mutableState.getValue()).getAnnotatedString().getText();
        String query = this.$query;
        // Comparing first means an unchanged query writes no new state, so a cursor the user
        // placed stays where it is.
        if (!query.equals(currentText)) {
            int i = TextRange.c;
            // Keep the current selection and composition, clamped to the new text length
            int clampedStart = kotlin.ranges.RangesKt.coerceIn((int) (((TextFieldValue) mutableState.getValue()).b >> 32), 0, query.length());
            // The selection is a packed long, with the start in the upper 32 bits and the end in
            // the lower 32, read here with a shift and a mask. For example, text "hello" with the
            // cursor at 5 and a new query "hi" gives start 2 and end 2.
            int clampedEnd = kotlin.ranges.RangesKt.coerceIn((int) (((TextFieldValue) mutableState.getValue()).b & 4294967295L), 0, query.length());
            TextRange currentComposition = ((TextFieldValue) mutableState.getValue()).c;
            // With no composing region, the new value gets none either, and only the clamped
            // selection carries over.
            if (currentComposition != null) {
                long compositionRange = currentComposition.a;
                int compositionStart = kotlin.ranges.RangesKt.coerceIn((int) (compositionRange >> 32), 0, query.length());
                int compositionEnd = kotlin.ranges.RangesKt.coerceIn((int) (compositionRange & 4294967295L), 0, query.length());
                // A composing region whose clamped start lies after its end is dropped, which
                // leaves composition null.
                if (compositionStart <= compositionEnd) {
                    composition = new TextRange(TextRangeKt.TextRange(compositionStart, compositionEnd));
                }
                selectionStart = clampedStart;
                selectionEnd = clampedEnd;
            } else {
                selectionEnd = clampedEnd;
                selectionStart = clampedStart;
            }
            ((TextFieldValue) mutableState.getValue()).getClass();
            // Replaces the whole value with one built from the query text, the clamped selection
            // and the checked composition.
            mutableState.setValue(TextFieldValue.a(query, TextRangeKt.TextRange(selectionStart, selectionEnd), composition));
        }
        return kotlin.Unit.INSTANCE;
    }
}
