package com.bririro.domain.model

/** One rating from an outside service, e.g. IMDb "7.8". */
data class ExternalRatingValue(
    val source: String,
    val value: String,
    val votes: String? = null,
)
