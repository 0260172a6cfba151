package app.lambdas

private suspend fun runDelayedBlock(
    dispatcher: v8.e0, scope: v8.x_2, block: suspend (v8.x_2) -> Unit,
) {
    // Waits on the dispatcher before running the block, so the block never starts until D returns.
    dispatcher.D()
    block(scope)
}
