package app.ui.compose;

import kotlin.coroutines.Continuation;

/**
 * The owner whose suspending call ResumableCallbackOne and ResumableCallbackTwo resume: re-entered with the
 * continuation (its sign bit set) once the awaited value is stored in it. Written from those two frames, with only
 * the member they call.
 */
public interface ResumableOwner {
    Object resume(Object argument, Continuation continuation);
}
