/*
 * Runnable that moves input focus and raises the soft keyboard. It focuses whichever view holds
 * focus inside view, or view itself if none does, then asks the keyboard controller and the
 * InputMethodManager to show input. Both variants run the same steps.
 */
package app.guide;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusRequestRunnable implements Runnable {
    public final int variant;
    public final View view;
    public final SoftwareKeyboardController onShown;
    public final InputMethodManager inputMethodManager;

    public FocusRequestRunnable(View view, SoftwareKeyboardController onShown, InputMethodManager inputMethodManager, int i) {
        this.variant = i;
        this.view = view;
        this.onShown = onShown;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                {
        View viewFindFocus = this.view;
        // findFocus gives null when nothing in view's hierarchy has focus; in that case view
        // itself is focused.
        View target = viewFindFocus.findFocus();
        if (target != null) {
            viewFindFocus = target;
        }
        viewFindFocus.requestFocus();
        SoftwareKeyboardController shown = this.onShown;
        // A non-null controller must be a DelegatingSoftwareKeyboardController, or the cast throws
        // ClassCastException.
        if (shown != null) {
            ((DelegatingSoftwareKeyboardController) shown).show();
        }
        // Each helper is skipped on its own when null, so one missing helper does not stop the
        // other.
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            // Focus is requested before this call so showSoftInput targets the focused view. Flag
            // 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(viewFindFocus, 1);
        }
        return;
                }
            default:
                {
        View viewFindFocus = this.view;
        View target = viewFindFocus.findFocus();
        if (target != null) {
            viewFindFocus = target;
        }
        viewFindFocus.requestFocus();
        SoftwareKeyboardController shown = this.onShown;
        if (shown != null) {
            ((DelegatingSoftwareKeyboardController) shown).show();
        }
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(viewFindFocus, 1);
        }
        return;
                }
        }
    }
}
