package storage.sqlite;

public final class StorageException extends RuntimeException {
    public final ErrorSource error;
    public final Throwable cause;

    public StorageException(ErrorSource error, Throwable cause) {
        super(cause);
        this.error = error;
        // Kept in its own field and returned by getCause, so the cause passed here is the one
        // callers see.
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }
}
