package app.lambdas

private suspend fun runDelayedBlock(
    dispatcher: kotlinx.coroutines.Job, scope: kotlinx.coroutines.CoroutineScope, block: suspend (kotlinx.coroutines.CoroutineScope) -> Unit,
) {
    // Waits on the dispatcher before running the block, so the block never starts until D returns.
    dispatcher.join()
    block(scope)
}
