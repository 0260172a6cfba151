/*
 * Keeps one shared ViewFactoryLambda for each kind from 0 to 5, so callers reuse it instead of
 * allocating a new one.
 */
package app.ui.compose2

object ViewFactoryLambdaFactories {
    val FACTORY_0 = ViewFactoryLambda(0)
    val FACTORY_1 = ViewFactoryLambda(1)
    val FACTORY_2 = ViewFactoryLambda(2)
    val FACTORY_3 = ViewFactoryLambda(3)
    val FACTORY_4 = ViewFactoryLambda(4)
    val FACTORY_5 = ViewFactoryLambda(5)
}
