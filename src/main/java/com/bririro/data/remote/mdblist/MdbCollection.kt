package com.bririro.data.remote.mdblist

/** One curated MDBList collection: its slug names the row it fills. */
data class MdbCollection(
    val id: Long,
    val name: String,
    val slug: String,
    val items: List<MdbItem>,
)
