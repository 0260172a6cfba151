/*
 * Edit step that writes the player playback speed into DataStore preferences. invoke obtains a
 * fresh copy from create, holding the captured speed, with the MutablePreferences editor in L$0.
 * invokeSuspend then stores the bounded speed as text and returns Unit in the same call.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import app.util.CategoryFilterHelper;

public final class PlaybackSpeedUpdate extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
        public Object L$0;
        public final float $speed;

        public PlaybackSpeedUpdate(float f, Continuation continuation2) {
            super(2, continuation2);
            this.$speed = f;
        }

        @Override
        public final Continuation create(Object object, Continuation<?> continuation2) {
            // Only the speed is copied; the editor arrives as the first argument and is kept in
            // L$0 for invokeSuspend.
            PlaybackSpeedUpdate playbackSpeedUpdate = new PlaybackSpeedUpdate(this.$speed, (Continuation)continuation2);
            playbackSpeedUpdate.L$0 = object;
            return playbackSpeedUpdate;
        }

        @Override
        public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> object) {
            return ((PlaybackSpeedUpdate)this.create(preferenceEditor, (Continuation<?>)object)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            MutablePreferences preferenceEditor = (MutablePreferences)this.L$0;
            // Rethrows if the delivered result is a failure, before any write.
            ResultKt.throwOnFailure(object);
            object = SettingsKeys.lastActiveProviderId;
            // Passes the speed with bounds 0.5 and 2.0 to CategoryFilterHelper.clamp and writes
            // String.valueOf of the result. For example, a result of 1.25f is stored as "1.25".
            // The key holds text, and the float key PLAYBACK_SPEED in SettingsKeys is a separate
            // entry that does not see this write.
            preferenceEditor.set(SettingsKeys.playerPlaybackSpeed, String.valueOf(CategoryFilterHelper.clamp(this.$speed, 0.5f, 2.0f)));
            return Unit.INSTANCE;
        }
    }
