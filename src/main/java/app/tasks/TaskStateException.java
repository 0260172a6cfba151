/*
 * IllegalStateException subclass offering the parent's no-argument, message and message-with-cause
 * constructors.
 */
package app.tasks;

public final class TaskStateException extends IllegalStateException {
    public static final int VERSION = 0;

    public TaskStateException() {
        super();
    }

    public TaskStateException(String str) {
        super(str);
    }

    public TaskStateException(String str, Throwable th) {
        super(str, th);
    }
}
