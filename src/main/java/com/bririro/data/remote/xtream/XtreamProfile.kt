package com.bririro.data.remote.xtream

/**
 * Timeouts for one class of panel request. STANDARD covers sign-in, category lists and EPG;
 * HEAVY_CATALOG the full stream and series lists, which large panels take minutes to send.
 */
enum class XtreamProfile(
    val connectTimeoutSeconds: Long,
    val readTimeoutSeconds: Long,
    val callTimeoutSeconds: Long,
) {
    STANDARD(15, 30, 60),
    HEAVY_CATALOG(20, 180, 600),
}
