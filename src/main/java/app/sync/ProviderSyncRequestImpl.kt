package app.sync

/** A provider sync request that runs [block]; execute runs it from a coroutine. */
class ProviderSyncRequestImpl(private val block: () -> Unit) : ProviderSyncRequest {
    override fun invoke() = block()

    suspend fun execute(argument: Any?): Any? {
        invoke()
        return Unit
    }
}
