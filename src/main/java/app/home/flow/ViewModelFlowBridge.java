/*
 * Exposes a FlowCollectorAdapter as a Flow whose items pass through a PageMappingCollector bound
 * to the home view model. switching_field picks the collector's mode: 0 gives mode 0, 1 gives mode
 * 2, and any other value gives mode 3. Collection suspends when the adapter's collect suspends,
 * and the suspension marker is then returned; otherwise collect completes with Unit.
 */
package app.home.flow;

import app.recording.FlowCollectorAdapter;
import com.bririro.app.ui.screens.home.HomeViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ViewModelFlowBridge implements Flow {
    public final int switching_field;
    public final FlowCollectorAdapter this$0;
    public final HomeViewModel this$1;

    public ViewModelFlowBridge(FlowCollectorAdapter flowCollectorAdapter, HomeViewModel homeViewModel, int n) {
        this.switching_field = n;
        this.this$0 = flowCollectorAdapter;
        this.this$1 = homeViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.switching_field) {
            case 0: {
                PageMappingCollector collector = new PageMappingCollector(flowCollector, this.this$1, 0);
                Object result = this.this$0.collect(collector, continuation);
                // Passing the marker through lets the caller be resumed later; any other result is
                // reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                PageMappingCollector collector = new PageMappingCollector(flowCollector, this.this$1, 2);
                Object result = this.this$0.collect(collector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                PageMappingCollector collector = new PageMappingCollector(flowCollector, this.this$1, 3);
                Object result = this.this$0.collect(collector, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
