package app.lambdas

/**
 * The second argument to b is always true here.
 */
suspend fun syncCoroutine(owner: t1_2, value: Long) {
    owner.a0.b(value, true)
}
