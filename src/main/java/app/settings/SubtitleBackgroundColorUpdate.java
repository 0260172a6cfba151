/*
 * Edit step that writes a subtitle background colour int into DataStore preferences. invoke gets a
 * fresh copy from create, holding the captured colour, with the MutablePreferences editor in L$0.
 * invokeSuspend then sets the entry and returns Unit in the same call.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SubtitleBackgroundColorUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        public Object L$0;
        /**
         * The colour as passed in; it is stored unchanged, with no range check.
         */
        public final int $color;

        public SubtitleBackgroundColorUpdate(int n, Continuation continuation2) {
            super(2, continuation2);
            this.$color = n;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            SubtitleBackgroundColorUpdate subtitleBackgroundColorUpdate = new SubtitleBackgroundColorUpdate(this.$color, (Continuation)continuation2);
            subtitleBackgroundColorUpdate.L$0 = object;
            return subtitleBackgroundColorUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((SubtitleBackgroundColorUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // Rethrows a failed result, so no write happens in that case.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            // SUBTITLE_BACKGROUND in SettingsKeys is this same key object, so reads through either
            // field return this int.
            preferenceEditor.set(SettingsKeys.playerSubtitleBackgroundColor, this.$color);
            return Unit.INSTANCE;
        }
    }
