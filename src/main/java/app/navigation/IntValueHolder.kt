package app.navigation

/** An Int that a navigation builder block hands back boxed (NavGraphBlockAction kind 0). */
class IntValueHolder(@JvmField val value: Int)
