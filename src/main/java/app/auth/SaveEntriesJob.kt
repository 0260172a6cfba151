package app.auth

/** Calls deleteDevice for every name, in order. */
private class SaveEntriesJob(
    private val names: List<String>,
    private val owner: DuckTrackSync,
) {
    /**
     * Sequential: a throwing deleteDevice stops the loop and later names are skipped.
     */
    suspend fun run() {
        for (name in names) owner.deviceAuth.deleteDevice(name)
    }
}
