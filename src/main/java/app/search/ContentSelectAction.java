/*
 * Runs one click action chosen by kind. For a movie (0), channel (1) or series (2), it either
 * parks the item in firstState and raises the flag in secondState when isLocked is true, or hands
 * the item straight to the handler function. Any other kind treats item as a focus requester and
 * handler as an optional keyboard controller, and focuses and shows the keyboard when unlocked.
 * Every input is fixed at construction, so one instance repeats the same action each time it is
 * invoked.
 */
package app.search;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Movie;
import com.bririro.domain.model.Series;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ContentSelectAction implements Function0 {
    /**
     * Selects the branch of invoke: 0, 1 and 2 pick the movie, channel and series paths, and every
     * other value picks the focus path.
     */
    public final int kind;
    public final boolean isLocked;
    public final Object item;
    /**
     * In the three content kinds this is a Function1 that takes the item. In the focus path it is
     * a SoftwareKeyboardController or null, which is then cast further to
     * DelegatingSoftwareKeyboardController to call show.
     */
    public final Object handler;
    public final MutableState firstState;
    public final MutableState secondState;

    public ContentSelectAction(boolean z6, Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, int i10) {
        this.kind = i10;
        this.isLocked = z6;
        this.item = obj;
        this.handler = obj2;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                boolean locked = this.isLocked;
                Movie movie = (Movie) this.item;
                // A locked item is not passed on: it goes into firstState, SearchScreenKt.setFlag
                // receives secondState and true, and handler is left uncalled.
                if (locked) {
                    this.firstState.setValue(movie);
                    SearchScreenKt.setFlag(this.secondState, true);
                } else {
                    ((Function1) this.handler).invoke(movie);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean locked = this.isLocked;
                Channel channel = (Channel) this.item;
                if (locked) {
                    this.firstState.setValue(channel);
                    SearchScreenKt.setFlag(this.secondState, true);
                } else {
                    ((Function1) this.handler).invoke(channel);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean locked = this.isLocked;
                Series series = (Series) this.item;
                if (locked) {
                    this.firstState.setValue(series);
                    SearchScreenKt.setFlag(this.secondState, true);
                } else {
                    ((Function1) this.handler).invoke(series);
                }
                return Unit.INSTANCE;
            }
            default:
                // In the default case, item is a androidx.compose.ui.focus.FocusRequester and handler a nullable keyboard
                // controller; when locked, both states are just set to true.
                if (!this.isLocked) {
                    // Focus is requested before the keyboard is shown, and a null handler skips
                    // only the keyboard step.
                    app.compose.focus.FocusRequests.requestFocus((androidx.compose.ui.focus.FocusRequester) this.item);
                    androidx.compose.ui.platform.SoftwareKeyboardController keyboardController = (androidx.compose.ui.platform.SoftwareKeyboardController) this.handler;
                    if (keyboardController != null) {
                        ((androidx.compose.ui.platform.DelegatingSoftwareKeyboardController) keyboardController).show();
                    }
                } else {
                    Boolean bool = Boolean.TRUE;
                    this.firstState.setValue(bool);
                    this.secondState.setValue(bool);
                }
                return Unit.INSTANCE;
        }
    }
}
