/*
 * Unchecked exception that pairs a failure with the open-helper CallbackName it occurred under;
 * getCause returns the stored cause.
 */
package storage.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName;

public final class StorageException extends RuntimeException {
    public final CallbackName error;
    public final Throwable cause;

    public StorageException(CallbackName error, Throwable cause) {
        super(cause);
        this.error = error;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
