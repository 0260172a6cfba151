/*
 * A suspend lambda that stores new text for an input field and decides where its cursor state
 * should point. When the update does not come from typing, the text is taken as is and the cursor
 * is cleared. While typing, the cursor either jumps to the end of text that grew or keeps a
 * position that still fits.
 */
package app.ui.provider;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import kotlin.ResultKt;
public final class ProviderInputUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $cursorValue$delegate;
    public final boolean $isTyping;
    public final String $newText;
    public final MutableState $rawValue$delegate;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProviderInputUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ProviderInputUpdateCoroutine(boolean z, String str, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$isTyping = z;
        this.$newText = str;
        this.$rawValue$delegate = mutableState;
        this.$cursorValue$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProviderInputUpdateCoroutine(this.$isTyping, this.$newText, this.$rawValue$delegate, this.$cursorValue$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Null means no cursor; it stays null when the new text is empty or the old cursor falls
        // outside it.
        Integer num = null;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (!this.$isTyping) {
            this.$rawValue$delegate.setValue(this.$newText);
            this.$cursorValue$delegate.setValue(null);
            return Unit.INSTANCE;
        }
        // Text grew: cursor goes to the last character; otherwise a cursor still inside the text is kept
        if (this.$newText.length() > ((String) this.$rawValue$delegate.getValue()).length() && this.$newText.length() > 0) {
            // Example: old text "ab" and new text "abc" give cursor 2, the last index.
            num = new Integer(StringsKt.getLastIndex(this.$newText));
        } else if (this.$newText.length() != 0) {
            Integer cursor = (Integer) this.$cursorValue$delegate.getValue();
            // Example: old text "abcd" with cursor 3 and new text "abc" (length 3) fail the check
            // 3 < 3, so the cursor becomes null; a cursor of 1 would be kept.
            if (cursor != null && cursor.intValue() < this.$newText.length()) {
                num = cursor;
            }
        }
        // On every typing update the cursor is written before the text.
        this.$cursorValue$delegate.setValue(num);
        this.$rawValue$delegate.setValue(this.$newText);
        return Unit.INSTANCE;
    }
}
