/*
 * Adapts an upstream Flow so that each collection runs through a PreferenceValueMapper built from
 * the downstream collector, a preferences Key and a variant index. Each collect call builds a new
 * mapper, so the flow itself keeps no per-collection state and no mapper is shared between two
 * collections.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences.Key;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapperU implements Flow {
    /**
     * Picks the mapper index; values 0 through 4 pass through unchanged, and every other value
     * becomes 5.
     */
    public final int variant;
    /**
     * The DataStore preferences key handed unchanged to every mapper this flow builds.
     */
    public final Key key;
    public final Flow upstream;

    public FlowMapperU(Flow flow, Key keyEntry, int i) {
        this.variant = i;
        this.upstream = flow;
        this.key = keyEntry;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The branches differ only in the index given to PreferenceValueMapper; variant 3 yields
        // index 3, while variant 9 or -2 falls to default and yields 5.
        switch (this.variant) {
            case 0:
                PreferenceValueMapper preferenceValueMapper = new PreferenceValueMapper(flowCollector, this.key, 0);
                Object collect = this.upstream.collect(preferenceValueMapper, continuation);
                // Upstream's COROUTINE_SUSPENDED marker is passed back unchanged so the caller
                // waits for resumption; any completed result is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                PreferenceValueMapper preferenceValueMapper2 = new PreferenceValueMapper(flowCollector, this.key, 1);
                Object collect2 = this.upstream.collect(preferenceValueMapper2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                PreferenceValueMapper preferenceValueMapper3 = new PreferenceValueMapper(flowCollector, this.key, 2);
                Object collect3 = this.upstream.collect(preferenceValueMapper3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                PreferenceValueMapper preferenceValueMapper4 = new PreferenceValueMapper(flowCollector, this.key, 3);
                Object collect4 = this.upstream.collect(preferenceValueMapper4, continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                PreferenceValueMapper preferenceValueMapper5 = new PreferenceValueMapper(flowCollector, this.key, 4);
                Object collect5 = this.upstream.collect(preferenceValueMapper5, continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            default:
                PreferenceValueMapper preferenceValueMapper6 = new PreferenceValueMapper(flowCollector, this.key, 5);
                Object collect6 = this.upstream.collect(preferenceValueMapper6, continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
        }
    }
}
