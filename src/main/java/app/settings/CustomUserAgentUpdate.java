/*
 * Edit step that stores a custom user agent in DataStore preferences after trimming it. invoke
 * calls create, which copies the captured text into a new instance and puts the MutablePreferences
 * editor in L$0. It then runs invokeSuspend, which writes the entry and returns Unit without
 * suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class CustomUserAgentUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        /**
         * Editor slot filled by create; the constructor leaves it null.
         */
        public Object L$0;
        public final String $value;

        public CustomUserAgentUpdate(String string2, Continuation continuation2) {
            super(2, continuation2);
            this.$value = string2;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            CustomUserAgentUpdate customUserAgentUpdate = new CustomUserAgentUpdate(this.$value, (Continuation)continuation2);
            customUserAgentUpdate.L$0 = object;
            return customUserAgentUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((CustomUserAgentUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // Rethrows a failed result before any write happens, so a failure leaves the entry
            // unchanged.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            // Only leading and trailing whitespace is dropped: "  MyAgent/1.0 \n" is stored as
            // "MyAgent/1.0", and inner spaces stay. USER_AGENT in SettingsKeys is the same key, so
            // it reads this trimmed text.
            preferenceEditor.set(SettingsKeys.customUserAgent, StringsKt.trim(this.$value).toString());
            return Unit.INSTANCE;
        }
    }
