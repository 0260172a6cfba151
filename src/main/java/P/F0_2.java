/*
 * Gathers the mutable state of one text field: a TextDelegate, an edit processor seeded with an
 * empty value, snapshot-backed values that Compose readers observe, and plain fields for the input
 * session, layout coordinates, paint and colour. The readers a, b and d unwrap the MutableState
 * fields k, f and i with casts. c returns the stored coordinates only while they are attached. e
 * and f wrap a packed long in a TextRange and store it in B and A respectively.
 */
package P;

import androidx.compose.ui.text.input.EditProcessor;

public final class F0_2 {
    /**
     * Not set by the constructor, so it starts null until assigned from outside.
     */
    public androidx.compose.ui.text.input.TextInputSession e;
    /**
     * Raw coordinates. c() is the reader that hides them once they are detached.
     */
    public androidx.compose.ui.layout.LayoutCoordinates h;
    public androidx.compose.ui.text.AnnotatedString j;
    /**
     * The only constructor argument kept in a non-final field, so it can be replaced after
     * construction.
     */
    public androidx.compose.foundation.text.TextDelegate a;
    public final androidx.compose.runtime.RecomposeScope b;
    public final androidx.compose.ui.platform.SoftwareKeyboardController c;
    public final EditProcessor d;
    public final androidx.compose.runtime.MutableState f;
    public final androidx.compose.runtime.MutableState g;
    public final androidx.compose.runtime.MutableState i;
    public final androidx.compose.runtime.MutableState k;
    public final androidx.compose.runtime.MutableState l;
    public final androidx.compose.runtime.MutableState m;
    public final androidx.compose.runtime.MutableState n;
    public final androidx.compose.runtime.MutableState o;
    /**
     * A plain boolean rather than snapshot state, so Compose does not observe changes to it. It
     * starts true.
     */
    public boolean p;
    public final androidx.compose.runtime.MutableState q;
    public final androidx.compose.foundation.text.KeyboardActionRunner r;
    public final androidx.compose.runtime.MutableState s;
    public final androidx.compose.runtime.MutableState t;
    public kotlin.jvm.functions.Function1 u;
    public final a0_2 v;
    public final a0_2 w;
    public final a0_2 x;
    public final androidx.compose.ui.graphics.Paint y;
    public long z;
    public final androidx.compose.runtime.MutableState A;
    public final androidx.compose.runtime.MutableState B;

    public F0_2(androidx.compose.foundation.text.TextDelegate a, androidx.compose.runtime.RecomposeScope b, androidx.compose.ui.platform.SoftwareKeyboardController c) {
        this.a = a;
        this.b = b;
        this.c = c;
        EditProcessor holder = new EditProcessor(16);
        androidx.compose.ui.text.AnnotatedString text;
        long range;
        // The initial value uses the empty text AnnotatedStringKt.emptyAnnotatedString() and the range TextRange.b; both A and B
        // start from that same range.
        androidx.compose.ui.text.input.TextFieldValue initialValue = new androidx.compose.ui.text.input.TextFieldValue(text = androidx.compose.ui.text.AnnotatedStringKt.emptyAnnotatedString(), range = androidx.compose.ui.text.TextRange.b, null);
        holder.o = initialValue;
        // Seeds the EditingBuffer with the same text and initialValue.b as holder.o, so the buffer
        // and the processor's value start out in agreement.
        holder.p = new androidx.compose.ui.text.input.EditingBuffer(text, initialValue.b);
        d = holder;
        // One Boolean.FALSE instance is shared by the seven flags that start off: f, l, m, n, o, s
        // and t.
        Boolean off = Boolean.FALSE;
        // f backs b(). Every state here uses structural equality, so setting a value equal to the
        // current one does not notify readers.
        f = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // g starts at a zero Dp.
        g = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new androidx.compose.ui.unit.Dp(0), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // i backs d() and starts null, so d() returns null until a layout proxy is stored.
        i = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // k backs a() and starts at HandleState.None.
        k = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(androidx.compose.foundation.text.HandleState.None, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        l = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        m = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        n = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        o = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        p = true;
        // q is the only snapshot flag that starts as true.
        q = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        // The action runner gets the same keyboard controller that is stored in c.
        r = new androidx.compose.foundation.text.KeyboardActionRunner(c);
        s = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        t = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(off, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        u = new dvr.DvrCallback(5);
        // v, w and x are a0_2 instances holding this object with kinds 2, 3 and 4. Each receives
        // this before the constructor has finished, so fields assigned after this point are still
        // unset when they are created.
        v = new a0_2(this, 2);
        w = new a0_2(this, 3);
        x = new a0_2(this, 4);
        y = androidx.compose.ui.graphics.AndroidPaint_androidKt.Paint();
        z = androidx.compose.ui.graphics.Color.g;
        // A and B each wrap the same initial range in their own TextRange object, so they start
        // out equal but are set independently.
        A = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new androidx.compose.ui.text.TextRange(range), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        B = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new androidx.compose.ui.text.TextRange(range), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * The cast assumes k only ever holds a HandleState.
     */
    public final androidx.compose.foundation.text.HandleState a() {
        return (androidx.compose.foundation.text.HandleState) k.getValue();
    }

    /**
     * Unboxes the Boolean in f. A null stored there would throw.
     */
    public final boolean b() {
        return (Boolean) f.getValue();
    }

    /**
     * Returns null both when no coordinates were set and when the stored ones are detached, so
     * callers need no isAttached check of their own.
     */
    public final androidx.compose.ui.layout.LayoutCoordinates c() {
        androidx.compose.ui.layout.LayoutCoordinates current = h;
        if (current != null && current.isAttached()) {
            return current;
        }
        return null;
    }

    /**
     * Returns null until a TextLayoutResultProxy has been written into i.
     */
    public final androidx.compose.foundation.text.TextLayoutResultProxy d() {
        return (androidx.compose.foundation.text.TextLayoutResultProxy) i.getValue();
    }

    /**
     * Each call creates a new TextRange wrapper. Because TextRange compares by its packed value,
     * storing an equal range does not notify readers of B.
     */
    public final void e(long value) {
        androidx.compose.ui.text.TextRange wrapped = new androidx.compose.ui.text.TextRange(value);
        B.setValue(wrapped);
    }

    public final void f(long value) {
        androidx.compose.ui.text.TextRange wrapped = new androidx.compose.ui.text.TextRange(value);
        A.setValue(wrapped);
    }
}
