package com.bririro.data.remote.xtream

/**
 * Pairs a category id with its name; either may be null.
 */
internal data class ResolvedXtreamCategory(val id: Long?, val name: String?)
