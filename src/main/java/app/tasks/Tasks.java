/*
 * Holds one shared SwitchingExecutor that posts to the main looper, created when the class is
 * initialized.
 */
package app.tasks;

public abstract class Tasks {
    public static final SwitchingExecutor MAIN_THREAD = new SwitchingExecutor();
}
