/*
 * Edit step that writes one boolean to the confirm-exit-on-back preference inside a DataStore
 * edit. invoke builds a fresh copy through create, which carries the captured flag and keeps the
 * MutablePreferences editor in L$0. It then runs invokeSuspend, which sets the entry and finishes
 * at once with Unit.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ConfirmExitOnBackUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        /**
         * Holds the editor between create and invokeSuspend, and stays null on an instance built
         * by the constructor alone.
         */
        public Object L$0;
        public final boolean $enabled;

        public ConfirmExitOnBackUpdate(boolean bl, Continuation continuation2) {
            super(2, continuation2);
            this.$enabled = bl;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            ConfirmExitOnBackUpdate confirmExitOnBackUpdate = new ConfirmExitOnBackUpdate(this.$enabled, (Continuation) continuation2);
            confirmExitOnBackUpdate.L$0 = object;
            return confirmExitOnBackUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((ConfirmExitOnBackUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // Rethrows if the delivered result is a failure; on the normal path the value is the
            // Unit.INSTANCE passed by invoke, since nothing here suspends.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            preferenceEditor.set(SettingsKeys.confirmExitOnBack, this.$enabled);
            return Unit.INSTANCE;
        }
    }
