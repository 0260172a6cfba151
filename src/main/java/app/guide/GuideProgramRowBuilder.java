/*
 * Forwards a channel, its override UI state, two Function1 callbacks, a focus requester, a String
 * and two Function0 values to one of two program-row composables. This happens when it is invoked
 * with a column scope, composer and change mask.
 */
package app.guide;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.bririro.domain.model.Channel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GuideProgramRowBuilder implements Function3 {
    /**
     * 0 selects guideProgramRow; any other value selects guideProgramRowVariant.
     */
    public final int mode;
    public final Channel channel;
    public final EpgOverrideUiState builder;
    public final Function1 callbacks;
    public final String state;
    public final FocusRequester selectFn;
    public final Function1 focusFn;
    public final Function0 playBtn;
    public final Function0 recordBtn;

    /**
     * Parameter names do not describe what gets stored. The FocusRequester goes to selectFn, the
     * second Function1 to focusFn, the String to state, and the two Function0 values to playBtn
     * and recordBtn. The final int is the mode.
     */
    public GuideProgramRowBuilder(Channel channel, EpgOverrideUiState builder, Function1 selectionState, FocusRequester playRecordContent, Function1 channelContent, String quickSettings, Function0 playSections, Function0 searchState, int i) {
        this.mode = i;
        this.channel = channel;
        this.builder = builder;
        this.callbacks = selectionState;
        this.selectFn = playRecordContent;
        this.focusFn = channelContent;
        this.state = quickSettings;
        this.playBtn = playSections;
        this.recordBtn = searchState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                ColumnScope where = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Both branches pass the eight fields in the same order, so the two row
                // composables must share one parameter list.
                return CompactGuideDialogs.guideProgramRow(channel, builder, callbacks, selectFn, focusFn, state, playBtn, recordBtn, where, composer, changed);
            default:
                ColumnScope where2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                return CompactGuideDialogs.guideProgramRowVariant(channel, builder, callbacks, selectFn, focusFn, state, playBtn, recordBtn, where2, composer2, changed2);
        }
    }
}
