package app.lambdas

private suspend fun runDelayedBlock(
    dispatcher: kotlinx.coroutines.Job, scope: kotlinx.coroutines.CoroutineScope, block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit,
) {
    // Waits on the job before running the block, so the block never starts until join returns.
    dispatcher.join()
    block(scope)
}
