/*
 * Keeps several lists, an int index and an F1LiveSession for a suspended
 * F1LiveRepository.loadTiming call. It resumes loadTiming when the awaited step completes.
 */
package app.library.browse;

import com.bririro.domain.model.sports.F1LiveSession;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class F1LiveSessionContinuation extends ContinuationImpl {
    public List drivers;

    public List events;

    public List entries;

    public int index;

    public F1LiveSession session;

    public List sessions;

    public List teams;

    public Object result;

    public int label;
    public final F1LiveRepository owner;

    public F1LiveSessionContinuation(F1LiveRepository f1LiveRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = f1LiveRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadTiming is re-entered with null, 0 and this object, and its return value is passed
        // back unchanged.
        return this.owner.loadTiming(null, 0, this);
    }
}
