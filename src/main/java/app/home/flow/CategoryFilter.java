/*
 * Removes one fixed category id from a CategorySelectionContext's list when the boolean argument
 * is false, and passes the context through unchanged when it is true. invoke builds a fresh
 * instance with the same mode, stores the context and flag in it, and runs invokeSuspend directly;
 * the body has no suspension point and returns the resulting context. The mode fixed at
 * construction picks the id: modes 0 and 2 drop id -998, while mode 1 and any other mode drop id
 * -1000000.
 */
package app.home.flow;

import com.bririro.domain.model.Category;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Drops a synthetic category from the context's list unless the flag is set.
 */
public final class CategoryFilter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Context stored by invoke on the new instance; only invokeSuspend reads it.
     */
    public CategorySelectionContext source;
    /**
     * When true, invokeSuspend returns source as is, without copying or filtering it.
     */
    public boolean filterEnabled;
    /**
     * Chooses which id invokeSuspend filters out; invoke passes it on to every instance it
     * creates.
     */
    public final int mode;

    public CategoryFilter(int arity, int modeValue, Continuation completion) {
        super(arity, completion);
        this.mode = modeValue;
    }

    @Override
    public final Object invoke(Object source, Object enabled, Object completion) {
        int mode = this.mode;
        CategorySelectionContext context = (CategorySelectionContext) source;
        boolean value = (Boolean) enabled;
        Continuation continuation = (Continuation) completion;
        // Every branch does the same thing with a different mode. Each call gets its own instance,
        // so fields already stored on this object are never overwritten.
        switch (mode) {
            case 0: {
                CategoryFilter filter = new CategoryFilter(3, 0, continuation);
                filter.source = context;
                filter.filterEnabled = value;
                return filter.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CategoryFilter filter = new CategoryFilter(3, 1, continuation);
                filter.source = context;
                filter.filterEnabled = value;
                return filter.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                CategoryFilter filter = new CategoryFilter(3, 2, continuation);
                filter.source = context;
                filter.filterEnabled = value;
                return filter.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CategoryFilter filter = new CategoryFilter(3, 3, continuation);
                filter.source = context;
                filter.filterEnabled = value;
                return filter.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                CategorySelectionContext context = this.source;
                boolean enabled = this.filterEnabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here, before any filtering happens.
                ResultKt.throwOnFailure(result);
                // Example: ids [-998, 5, 7] with enabled false in mode 0 give a copy holding [5,
                // 7]. With enabled true, the same context object comes back.
                if (!enabled) {
                    Iterable categories = context.categories;
                    ArrayList list = new ArrayList<>();
                    for (Object item : categories) {
                        if (((Category) item).getId() != -998L) {
                            list.add(item);
                        }
                    }
                    // The result of copy with the filtered list replaces context;
                    // context.categories itself is never modified here.
                    context = CategorySelectionContext.copy(context, list);
                }
                return context;
            }
            // Same steps as mode 0 but against id -1000000. An empty category list yields a copy
            // with an empty list.
            case 1: {
                CategorySelectionContext context = this.source;
                boolean enabled = this.filterEnabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (!enabled) {
                    Iterable categories = context.categories;
                    ArrayList list = new ArrayList<>();
                    for (Object item : categories) {
                        if (((Category) item).getId() != -1000000L) {
                            list.add(item);
                        }
                    }
                    context = CategorySelectionContext.copy(context, list);
                }
                return context;
            }
            // Mode 2 repeats mode 0's filter on id -998.
            case 2: {
                CategorySelectionContext context = this.source;
                boolean enabled = this.filterEnabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (!enabled) {
                    Iterable categories = context.categories;
                    ArrayList list = new ArrayList<>();
                    for (Object item : categories) {
                        if (((Category) item).getId() != -998L) {
                            list.add(item);
                        }
                    }
                    context = CategorySelectionContext.copy(context, list);
                }
                return context;
            }
            // Any mode other than 0, 1 or 2 filters id -1000000, like mode 1.
            default: {
                CategorySelectionContext context = this.source;
                boolean enabled = this.filterEnabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                if (!enabled) {
                    Iterable categories = context.categories;
                    ArrayList list = new ArrayList<>();
                    for (Object item : categories) {
                        if (((Category) item).getId() != -1000000L) {
                            list.add(item);
                        }
                    }
                    context = CategorySelectionContext.copy(context, list);
                }
                return context;
            }
        }
    }
}
