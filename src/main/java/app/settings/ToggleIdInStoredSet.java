/*
 * A suspend lambda that, given a preference editor, reads the text under the given key and parses
 * it into a set of ids. It then adds or removes one id and writes the list back, or removes the
 * key when the set ends up empty.
 */
package app.settings;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

/** Adds or removes an id in the comma-separated id list stored under a preference key. */
public final class ToggleIdInStoredSet extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Key $key;
    /**
     * True adds the id and false removes it; either way the stored text is rewritten.
     */
    public final boolean $shouldAdd;
    public final long $id;
    public Object L$0;

    public ToggleIdInStoredSet(Key key, boolean shouldAdd, long id, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$shouldAdd = shouldAdd;
        this.$id = id;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleIdInStoredSet lambda = new ToggleIdInStoredSet(this.$key, this.$shouldAdd, this.$id, continuation);
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((ToggleIdInStoredSet) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String raw = (String) preferenceEditor.get(this.$key);
        Set<Long> handledIds;
        if (raw != null) {
            // Entries that are not valid numbers are skipped.
            ArrayList<Long> parsedIds = new ArrayList<>();
            // toLongOrNull does not trim, so in "5, 7" the part " 7" is dropped. An empty stored
            // string yields one empty part and no ids.
            for (String part : (Iterable<String>) StringsKt.split(raw, new char[]{','}, false, 0)) {
                Long parsed = StringsKt.toLongOrNull(part);
                if (parsed != null) {
                    parsedIds.add(parsed);
                }
            }
            // The set drops duplicates and keeps first-seen order, so "5,x,5,7" becomes {5, 7}.
            handledIds = CollectionsKt.toMutableSet(parsedIds);
        } else {
            handledIds = new LinkedHashSet<>();
        }
        // Adding an id already present leaves the set as it was, yet the list is still written
        // back without bad entries or repeats.
        if (this.$shouldAdd) {
            handledIds.add(new Long(this.$id));
        } else {
            handledIds.remove(new Long(this.$id));
        }
        // Removing the last id deletes the key rather than storing an empty string.
        if (handledIds.isEmpty()) {
            preferenceEditor.remove(this.$key);
        } else {
            // Limit -1 means no truncation, so every id is joined. With {5, 7} and id 9 added, the
            // stored text is "5,7,9".
            preferenceEditor.set(this.$key, CollectionsKt.joinToString(CollectionsKt.toList(handledIds), ",", "", "", -1, "...", null));
        }
        return Unit.INSTANCE;
    }
}
