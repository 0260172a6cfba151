/*
 * Callback given the whole Task once it completes, with no filtering by outcome in
 * TaskListenerDispatcher kind 0.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
