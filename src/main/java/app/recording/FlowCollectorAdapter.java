/*
 * Makes one Flow out of another by wrapping the downstream collector before collecting the
 * upstream flow: the kind field, fixed at construction, picks the wrapper class and the int code
 * given to its constructor. Every branch then collects the delegate once through that wrapper.
 * When the delegate's collect returns without suspending, its result is replaced by Unit; when it
 * suspends, the suspension marker is returned so the caller suspends too.
 */
package app.recording;

import kotlinx.coroutines.flow.Flow;

import app.library.browse.LoadCompletionHandler;
import app.library.browse.LoadingCallback;
import app.player.coroutines.StageCollector;
import app.library.browse.ProviderRepository;

public final class FlowCollectorAdapter implements kotlinx.coroutines.flow.Flow {
    
    // selects which collector wraps the downstream one
    public final int kind;
    
    /**
     * The upstream flow; it is collected once per call to collect on this adapter, and nothing is
     * cached here between calls.
     */
    public final Flow delegate;
    
    @Override()
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
            // Kinds 0 to 2 use StageCollector with codes 15, 16 and 17; kinds 3 to 6 use
            // ProviderRepository with 25, 26, 28 and 29; kinds 7 to 15 use LoadCompletionHandler
            // with 0, 1, 2, 3, 4, 7, 25, 26 and 27; kind 16 uses LoadingCallback with 0.
            switch (kind) {
                case 0:
                {
                    // Example: kind 0 wraps the collector as StageCollector(collector, 15), so
                    // each value the delegate emits goes to that wrapper rather than straight to
                    // the caller's collector.
                    StageCollector stageCollector = new StageCollector(collector, 15);
                    Object result = this.delegate.collect(stageCollector, completion);
                    // Comparing against COROUTINE_SUSPENDED tells a finished collect from a
                    // suspended one; any finished result, whatever its value, is reported as Unit.
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    // Returning the marker unchanged makes this call suspend; the final outcome
                    // then reaches completion directly rather than through this method.
                    return result;
                }
                case 1:
                {
                    StageCollector stageCollector = new StageCollector(collector, 16);
                    Object result = this.delegate.collect(stageCollector, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 2:
                {
                    StageCollector stageCollector = new StageCollector(collector, 17);
                    Object result = this.delegate.collect(stageCollector, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 3:
                {
                    // ProviderRepository is used here as a collector, taking the downstream
                    // collector and a code; kind 3 gives code 25.
                    ProviderRepository providerRepository = new ProviderRepository(collector, 25);
                    Object result = this.delegate.collect(providerRepository, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 4:
                {
                    ProviderRepository providerRepository = new ProviderRepository(collector, 26);
                    Object result = this.delegate.collect(providerRepository, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 5:
                {
                    // Code 27 is not used with ProviderRepository: kind 4 gives 26 and kind 5
                    // jumps to 28.
                    ProviderRepository providerRepository = new ProviderRepository(collector, 28);
                    Object result = this.delegate.collect(providerRepository, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 6:
                {
                    ProviderRepository providerRepository = new ProviderRepository(collector, 29);
                    Object result = this.delegate.collect(providerRepository, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 7:
                {
                    // Kind 7 gives LoadCompletionHandler code 0; the codes for kinds 7 to 15 run 0
                    // to 4, then 7, then 25 to 27, so the code cannot be computed from the kind
                    // and must be changed branch by branch.
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 0);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 8:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 1);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 9:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 2);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 10:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 3);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 11:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 4);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 12:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 7);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 13:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 25);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 14:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 26);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 15:
                {
                    LoadCompletionHandler loadCompletionHandler = new LoadCompletionHandler(collector, 27);
                    Object result = this.delegate.collect(loadCompletionHandler, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 16:
                {
                    // Kind 16 is the only case that uses LoadingCallback with code 0.
                    LoadingCallback loadingCallback = new LoadingCallback(collector, 0);
                    Object result = this.delegate.collect(loadingCallback, completion);
                    if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                default:
            }
            // Kinds above 16 and negative kinds, for example 17 or -1, match no case and fall
            // through to this LoadingCallback with code 17.
            LoadingCallback loadingCallback = new LoadingCallback(collector, 17);
            Object result = this.delegate.collect(loadingCallback, completion);
            if (result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return kotlin.Unit.INSTANCE;
            }
            return result;
    }
    
    /**
     * Arguments come in the order delegate, kind; kind is not checked, so any int is accepted and
     * values outside 0 to 16 take the LoadingCallback 17 path.
     */
    public FlowCollectorAdapter(Flow delegate, int kind) {
            super();
            this.kind = kind;
        this.delegate = delegate;
    }
}
