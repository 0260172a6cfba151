/*
 * Saves the state of a paused LibraryCacheRepository.cacheProvider call, namely two longs, three
 * booleans, three ints, a string and a ProviderEntity, and on resumption records the outcome and
 * calls cacheProvider again with this object.
 */
package app.library.browse;

import com.bririro.data.local.entity.ProviderEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for LibraryCacheRepository.cacheProvider().
public final class ProviderCacheContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$1;
    public ProviderEntity L$0;
    public Object result;
    public int label;
    public final LibraryCacheRepository owner;

    public ProviderCacheContinuation(LibraryCacheRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Arguments are two zero longs, false, false, zero, false, then this continuation.
        return owner.cacheProvider(0L, 0L, false, false, 0, false, this);
    }
}
