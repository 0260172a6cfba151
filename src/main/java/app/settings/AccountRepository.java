package app.settings;

import kotlin.coroutines.Continuation;

/**
 * The owner of the resume frames AccountFetchContinuation(B, C), AccountRepoContinuationA-F and
 * AccountRepositoryContinuation(Second): their suspend members fetch, load and emit. Each frame re-enters its
 * member with a null argument and itself, its sign bit set; the member then hands back the frame's resumed result,
 * and on a first call the value it was given (the frames hold nothing else).
 */
public final class AccountRepository {
    public Object fetch(Object request, Continuation<Object> continuation) {
        if (continuation instanceof AccountFetchContinuation) {
            AccountFetchContinuation frame = (AccountFetchContinuation) continuation;
            if ((frame.state & Integer.MIN_VALUE) != 0) {
                frame.state -= Integer.MIN_VALUE;
                return frame.result;
            }
        }
        return request;
    }

    public Object load(Object request, Continuation<Object> continuation) {
        if (continuation instanceof AccountRepoContinuationA) {
            AccountRepoContinuationA frame = (AccountRepoContinuationA) continuation;
            if ((frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
                return frame.result;
            }
        }
        return request;
    }

    public Object emit(Object value, Continuation<Object> continuation) {
        if (continuation instanceof AccountRepositoryContinuation) {
            AccountRepositoryContinuation frame = (AccountRepositoryContinuation) continuation;
            if ((frame.label & Integer.MIN_VALUE) != 0) {
                frame.label -= Integer.MIN_VALUE;
                return frame.result;
            }
        }
        return value;
    }
}
