package app.lazylist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A lazy item's content (scope, index): it runs the item's composable [content] in the item's scope. */
class ItemContentLambda(val variant: Int, private val content: ComposableLambda) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        content.invoke(scope, composer, changed and 14)
    }
}

/** A lazy grid item's span lambda (the compiled code's shared MatchLambda, kind 0): it asks the item's callback. */
class SpanLambda(val variant: Int, private val callback: app.callbacks.ItemCallback) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = callback.invoke(scope)
}
