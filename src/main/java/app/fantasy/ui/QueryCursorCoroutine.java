package app.fantasy.ui;

import o1.y_2;
import j1.N_2;
import j1.F_2;

/**
 * Coroutine that pushes an external query into the text field state when the two differ.
 */
public final class QueryCursorCoroutine extends b8.i_2 implements k8.e_2 {
    public final String $query;
    public final k0.g0_2 $queryState;

    public QueryCursorCoroutine(String str, k0.g0_2 mutableState, Z7.c_2 continuation) {
        super(2, continuation);
        this.$query = str;
        this.$queryState = mutableState;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new QueryCursorCoroutine(this.$query, this.$queryState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryCursorCoroutine) create((v8.x_2) obj, (Z7.c_2) obj2)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int selectionEnd;
        int selectionStart;
        N_2 composition = null;
        l4.u_2.X(obj);
        k0.g0_2 mutableState = this.$queryState;
        String currentText = ((y_2) mutableState.getValue()).a.o;
        String query = this.$query;
        // Skipping equal text avoids resetting the state and disturbing the current selection.
        if (!query.equals(currentText)) {
            int i = N_2.c;
            // Keep the current selection and composition, clamped to the new text length
            int clampedStart = w5.a_2.n((int) (((y_2) mutableState.getValue()).b >> 32), 0, query.length());
            int clampedEnd = w5.a_2.n((int) (((y_2) mutableState.getValue()).b & 4294967295L), 0, query.length());
            N_2 currentComposition = ((y_2) mutableState.getValue()).c;
            if (currentComposition != null) {
                long compositionRange = currentComposition.a;
                int compositionStart = w5.a_2.n((int) (compositionRange >> 32), 0, query.length());
                int compositionEnd = w5.a_2.n((int) (compositionRange & 4294967295L), 0, query.length());
                // The composition is dropped, left null, when its clamped start passes its end.
                if (compositionStart <= compositionEnd) {
                    composition = new N_2(F_2.b(compositionStart, compositionEnd));
                }
                selectionStart = clampedStart;
                selectionEnd = clampedEnd;
            } else {
                selectionEnd = clampedEnd;
                selectionStart = clampedStart;
            }
            ((y_2) mutableState.getValue()).getClass();
            mutableState.setValue(y_2.a(query, F_2.b(selectionStart, selectionEnd), composition));
        }
        return V7.F_2.a;
    }
}
