/*
 * Stateless predicate singleton that answers, as a boxed Boolean, whether its argument is a
 * ChannelPickerFunctions; a null argument yields false.
 */
package app.sync;

import app.navigation.ChannelPickerFunctions;
import kotlin.jvm.functions.Function1;

public final class InstanceFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj instanceof ChannelPickerFunctions;
    }
    public static final InstanceFilter INSTANCE = new InstanceFilter();
}
