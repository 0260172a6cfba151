/*
 * Holds four values of any types, with value-based equality from the data class.
 */
package app.home.flow

data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)
