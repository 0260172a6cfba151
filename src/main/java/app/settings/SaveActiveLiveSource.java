/*
 * Writes the active live source into a preferences edit as a type tag plus a numeric id, or clears
 * both entries when no source is chosen. create binds the MutablePreferences to a fresh instance
 * through result and invokeSuspend reads it back from there, so invoke must go through create
 * before running the body.
 */
package app.settings;

import kotlin.NoWhenBranchMatchedException;
import androidx.datastore.preferences.core.MutablePreferences;
import com.bririro.domain.model.ActiveLiveSource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveActiveLiveSource extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final ActiveLiveSource $source;
    /**
     * The MutablePreferences handed to create, read back by invokeSuspend before the resume value
     * is checked.
     */
    public Object result;

    public SaveActiveLiveSource(ActiveLiveSource activeLiveSource, Continuation continuation) {
        super(2, continuation);
        this.$source = activeLiveSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveActiveLiveSource saveActiveLiveSource = new SaveActiveLiveSource(this.$source, continuation);
        saveActiveLiveSource.result = obj;
        return saveActiveLiveSource;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences preferenceEditor, Continuation<? super Unit> continuation) {
        return ((SaveActiveLiveSource) create(preferenceEditor, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        ActiveLiveSource activeLiveSource = this.$source;
        // Null clears both keys together, so this write leaves no type tag without its id or the
        // reverse.
        if (activeLiveSource == null) {
            editPreferences.remove(SettingsKeys.activeLiveSourceType);
            editPreferences.remove(SettingsKeys.activeLiveSourceId);
        } else if (activeLiveSource instanceof ActiveLiveSource.ProviderSource) {
            // Provider sources use the tag "provider" with the provider id boxed as a Long; e.g. a
            // provider with id 7 yields type "provider" and id 7L.
            editPreferences.set(SettingsKeys.activeLiveSourceType, "provider");
            editPreferences.set(SettingsKeys.activeLiveSourceId, Boxing.boxLong(((ActiveLiveSource.ProviderSource) activeLiveSource).getProviderId()));
        } else if (activeLiveSource instanceof ActiveLiveSource.CombinedM3uSource) {
            // Combined M3U sources put their profile id, not a provider id, under the same id key;
            // only the tag tells the two kinds apart.
            editPreferences.set(SettingsKeys.activeLiveSourceType, "combined_m3u");
            editPreferences.set(SettingsKeys.activeLiveSourceId, Boxing.boxLong(((ActiveLiveSource.CombinedM3uSource) activeLiveSource).getProfileId()));
        } else {
            // Any other ActiveLiveSource subtype ends the edit with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
