/*
 * When a suspended filter call resumes, invokeSuspend records the outcome and re-enters
 * LibraryCacheRepository.filter with this object, whose fields carry the state saved before
 * pausing.
 */
package app.library.browse;

import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LibraryCacheRepository.filter().
public final class ChannelFilterContinuation extends ContinuationImpl {
    /**
     * Saves filter's list, id set, Function1 and Function3 values and two ints across suspension.
     */
    public List list;
    public Set ids;
    public kotlin.jvm.functions.Function1 lock;
    public kotlin.jvm.functions.Function3 mutex;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final LibraryCacheRepository owner;

    public ChannelFilterContinuation(LibraryCacheRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Argument order is one null, a zero int, then four nulls, with this continuation last.
        return owner.filter(null, 0, null, null, null, null, this);
    }
}
