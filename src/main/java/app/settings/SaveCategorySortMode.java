/*
 * A suspend lambda that stores a category sort mode, by its enum name, under a key chosen by the
 * caller. Create copies key and mode into a fresh instance that holds the editor.
 */
package app.settings;

import com.bririro.domain.model.CategorySortMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SaveCategorySortMode extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplied by the caller, unlike the fixed keys the other save lambdas here write to.
     */
    public final Key $key;
    public final CategorySortMode $mode;
    public Object L$0;

    public SaveCategorySortMode(Key key, CategorySortMode categorySortMode, Continuation continuation) {
        super(2, continuation);
        this.$key = key;
        this.$mode = categorySortMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveCategorySortMode lambda = new SaveCategorySortMode(this.$key, this.$mode, continuation);
        // The editor handed to invoke is kept here for invokeSuspend.
        lambda.L$0 = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferenceEditor, Object continuation) {
        return ((SaveCategorySortMode) create(preferenceEditor, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences preferenceEditor = (MutablePreferences) this.L$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // name() gives the constant's declared name, so renaming a constant leaves stored text
        // that no longer matches it. A null mode throws here before any write.
        preferenceEditor.set(this.$key, this.$mode.name());
        return Unit.INSTANCE;
    }
}
