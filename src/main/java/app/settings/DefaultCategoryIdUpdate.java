/*
 * Edit step that writes a category id as a long into DataStore preferences. invoke goes through
 * create, which copies the captured id and keeps the MutablePreferences editor in L$0.
 * invokeSuspend then sets defaultCategoryId and returns Unit in the same call.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DefaultCategoryIdUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        public Object L$0;
        public final long $id;

        public DefaultCategoryIdUpdate(long l, Continuation continuation2) {
            super(2, continuation2);
            this.$id = l;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            // Each invoke gets its own instance, so the editor stored in L$0 belongs to that one
            // edit only.
            DefaultCategoryIdUpdate defaultCategoryIdUpdate = new DefaultCategoryIdUpdate(this.$id, (Continuation)continuation2);
            defaultCategoryIdUpdate.L$0 = object;
            return defaultCategoryIdUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((DefaultCategoryIdUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // Stops with the failure's exception if the delivered result failed, before the editor
            // is touched.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            // The id is stored as given, with no range check. guideDefaultCategoryId is a
            // different entry and is not changed by this write.
            preferenceEditor.set(SettingsKeys.defaultCategoryId, this.$id);
            return Unit.INSTANCE;
        }
    }
