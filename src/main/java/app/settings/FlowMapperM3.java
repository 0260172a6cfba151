/*
 * Adapts an upstream Flow so that each collection runs through a PreferenceTransform built from
 * the downstream collector, the owning ContentSettingsRepository and a variant index. Each collect
 * call builds a fresh transform, so no transform is shared between two collections.
 */
package app.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapperM3 implements Flow {
    /**
     * Selects the transform index; only 0, 1 and 2 pass through unchanged, and every other value
     * becomes 3.
     */
    public final int variant;
    public final Flow upstream;
    public final ContentSettingsRepository owner;

    public FlowMapperM3(Flow flow, ContentSettingsRepository contentSettingsRepository, int i) {
        this.variant = i;
        this.upstream = flow;
        this.owner = contentSettingsRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The branches differ only in the index handed to PreferenceTransform; for example variant
        // 7 and variant -1 both reach default and use 3.
        switch (this.variant) {
            case 0:
                PreferenceTransform preferenceTransform = new PreferenceTransform(flowCollector, this.owner, 0);
                Object collect = this.upstream.collect(preferenceTransform, continuation);
                // COROUTINE_SUSPENDED is returned as is so the caller waits for resumption; any
                // other result from upstream is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                PreferenceTransform preferenceTransform2 = new PreferenceTransform(flowCollector, this.owner, 1);
                Object collect2 = this.upstream.collect(preferenceTransform2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                PreferenceTransform preferenceTransform3 = new PreferenceTransform(flowCollector, this.owner, 2);
                Object collect3 = this.upstream.collect(preferenceTransform3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            default:
                PreferenceTransform preferenceTransform4 = new PreferenceTransform(flowCollector, this.owner, 3);
                Object collect4 = this.upstream.collect(preferenceTransform4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
        }
    }
}
