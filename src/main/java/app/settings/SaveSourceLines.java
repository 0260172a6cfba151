/*
 * Stores a list of text lines in a preferences edit as one newline-joined string under the
 * liveTvCategoryFilters key, after passing them through the repository's normalizeEntries. An
 * empty result removes the key instead of storing an empty string. create parks the editor in
 * result for invokeSuspend.
 */
package app.settings;

import androidx.datastore.preferences.core.MutablePreferences;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class SaveSourceLines extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final List<String> $lines;
    public Object result;
    public final ContentSettingsRepository this$0;

    public SaveSourceLines(ContentSettingsRepository settingsSessionStore, List<String> list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsSessionStore;
        this.$lines = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveSourceLines saveSourceLines = new SaveSourceLines(this.this$0, this.$lines, continuation);
        saveSourceLines.result = obj;
        return saveSourceLines;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(MutablePreferences editPreferences, Continuation<? super Unit> continuation) {
        return ((SaveSourceLines) create(editPreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        MutablePreferences editPreferences = (MutablePreferences) this.result;
        ResultKt.throwOnFailure(obj);
        // Only the normalized list is saved; the raw lines are not written.
        List<String> dedupeQueries = this.this$0.normalizeEntries(this.$lines);
        if (dedupeQueries.isEmpty()) {
            editPreferences.remove(SettingsKeys.liveTvCategoryFilters);
        } else {
            // A limit of -1 means no truncation, so "..." is never appended; e.g. entries "News"
            // and "Sports" are stored as "News\nSports".
            editPreferences.set(SettingsKeys.liveTvCategoryFilters, CollectionsKt.joinToString(dedupeQueries, "\n", "", "", -1, "...", null));
        }
        return Unit.INSTANCE;
    }
}
