/*
 * Captures a channel row's preview arguments. When Compose calls it with a BoxScope, a Composer
 * and a flag integer, it forwards them to one of two CacheEntry preview functions. The kind field
 * decides: 0 calls previewContent, and any other value calls expandedPreviewContent. Both get the
 * same captured arguments in the same order, followed by the scope, composer and flags, and the
 * chosen call's result is returned unchanged.
 */
package app.home.flow;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.playback.PlayerCallbacks;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import kotlin.jvm.functions.Function3;

public final class ChannelProgramLambda implements Function3 {
    /**
     * Fixed at construction. Only 0 is tested, so every other value selects the expanded preview.
     */
    public final int kind;
    public final Channel channel;
    public final Channel currentChannel;
    public final PlayerCallbacks playerCallbacks;
    public final String label;
    public final int position;
    public final boolean highlighted;
    public final MutableState expandedState;
    public final MutableState focusState;
    public final Program program;
    public final String programText;

    /**
     * kind is the last parameter but is stored first. The other arguments keep their order for
     * both preview calls.
     */
    public ChannelProgramLambda(Channel channel, Channel currentChannel, PlayerCallbacks playerCallbacks, String label, int position, boolean highlighted, MutableState expandedState, MutableState focusState, Program program, String programText, int kind) {
        this.kind = kind;
        this.channel = channel;
        this.currentChannel = currentChannel;
        this.playerCallbacks = playerCallbacks;
        this.label = label;
        this.position = position;
        this.highlighted = highlighted;
        this.expandedState = expandedState;
        this.focusState = focusState;
        this.program = program;
        this.programText = programText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                BoxScope layoutScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                // The third argument must be a non-null Integer. It is unboxed and handed on as
                // the flags value.
                int intValue = (Integer) obj3;
                Program program = this.program;
                String programText = this.programText;
                return CacheEntry.previewContent(this.channel, currentChannel, playerCallbacks, label, position, highlighted, expandedState, focusState, program, programText, layoutScope, composer, intValue);
            }
            default: {
                BoxScope layoutScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Program program = this.program;
                String programText = this.programText;
                return CacheEntry.expandedPreviewContent(this.channel, currentChannel, playerCallbacks, label, position, highlighted, expandedState, focusState, program, programText, layoutScope2, composer2, intValue2);
            }
        }
    }
}
