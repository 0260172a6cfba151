/*
 * Edit step that stores the player startup buffer in DataStore preferences, snapped to a fixed set
 * of second counts. create copies the captured seconds and keeps the MutablePreferences editor in
 * L$0. invoke runs invokeSuspend on that copy, which snaps the value, writes it and returns Unit
 * without suspending.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.datastore.preferences.core.Preferences.Key;
import kotlin.ResultKt;

public final class StartupBufferUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        public Object L$0;
        public final int $seconds;

        public StartupBufferUpdate(int n, Continuation continuation2) {
            super(2, continuation2);
            this.$seconds = n;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            StartupBufferUpdate startupBufferUpdate = new StartupBufferUpdate(this.$seconds, (Continuation)continuation2);
            startupBufferUpdate.L$0 = object;
            return startupBufferUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((StartupBufferUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // A failed result is rethrown before anything is written.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            // The parameter variable is reused to hold the key that the final set writes to.
            object = SettingsKeys.playerStartupBufferSeconds;
            int n2 = this.$seconds;
            // Values outside 0, 1, 3, 5 and 10 snap to one of those steps
            int n = n2 != 0 && n2 != 1 && n2 != 3 && n2 != 5 && n2 != 10 ? (n2 < 1 ? 0 : (n2 < 3 ? 1 : (n2 < 5 ? 3 : (n2 < 8 ? 5 : 10)))) : n2;
            preferenceEditor.set((Key)object, n);
            return Unit.INSTANCE;
        }
    }
