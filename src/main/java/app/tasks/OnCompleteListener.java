package app.tasks;

import G8.g_2;

/**
 * Called once the task finishes, whether it succeeded or failed.
 */
public interface OnCompleteListener {
    void onComplete(g_2 task);
}
