/*
 * Edit step that stores the default idle-standby timer in DataStore preferences. create copies the
 * captured minutes into a new instance and keeps the MutablePreferences editor in L$0. invoke runs
 * invokeSuspend on that copy, which writes the entry and returns Unit without suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DefaultIdleStandbyTimerUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        public Object L$0;
        /**
         * The minutes exactly as passed in; any adjustment happens only when the value is written.
         */
        public final int $minutes;

        public DefaultIdleStandbyTimerUpdate(int n, Continuation continuation2) {
            super(2, continuation2);
            this.$minutes = n;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            DefaultIdleStandbyTimerUpdate defaultIdleStandbyTimerUpdate = new DefaultIdleStandbyTimerUpdate(this.$minutes, (Continuation)continuation2);
            defaultIdleStandbyTimerUpdate.L$0 = object;
            return defaultIdleStandbyTimerUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((DefaultIdleStandbyTimerUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // A failed result is rethrown here, so nothing is written in that case.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            // The stored value is what SettingsStore.roundMinutes returns for the captured
            // minutes, not the raw argument, so readers of this key see only values produced by
            // that method.
            preferenceEditor.set(SettingsKeys.defaultIdleStandbyTimerMinutes, SettingsStore.roundMinutes(this.$minutes));
            return Unit.INSTANCE;
        }
    }
