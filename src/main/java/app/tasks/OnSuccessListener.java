/*
 * Callback given a task's result as Object, posted by TaskListenerDispatcher only after a
 * successful task.
 */
package app.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
