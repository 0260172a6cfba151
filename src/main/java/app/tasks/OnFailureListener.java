/*
 * Callback given the Exception of a task; TaskListenerDispatcher posts to it only when the task is
 * not successful.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
