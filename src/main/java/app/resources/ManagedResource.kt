package app.resources

/** A resource that app/futures' closeResource closes (an AutoCloseable) or shuts down (an executor). */
interface ManagedResource
