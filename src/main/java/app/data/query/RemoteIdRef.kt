package app.data.query

/** A series row's local id with the provider's key for it, which may be text. */
data class RemoteIdRef(
    val remoteId: String,
    val localId: Long,
) {
    /** The local row id, under the name the sync code of app.data.dao reads. */
    val id: Long get() = localId
}
