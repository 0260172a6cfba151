package app.analytics

/**
 * The result of sending one batch: delivered and rejected batches are deleted, RETRY keeps it for the next upload.
 */
enum class UploadOutcome { DELIVERED, REJECTED, RETRY }
