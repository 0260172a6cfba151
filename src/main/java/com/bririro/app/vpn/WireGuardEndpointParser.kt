package com.bririro.app.vpn

internal object WireGuardEndpointParser {
    fun resolveEndpoint(rawConf: String, fallback: String): String {
        val value = rawConf.lineSequence()
            .map { it.trim() }
            .firstOrNull { it.startsWith("Endpoint", ignoreCase = true) && it.contains('=') }
            ?.substringAfter('=')
            ?.trim()
            ?: return fallback

        // Strip the port; keep the whole value when nothing is left before the last ':'.
        val host = value.substringBeforeLast(':')
        // For "Endpoint = :51820" the part before the last ':' is empty, so the whole ":51820" is
        // kept rather than an empty host.
        val endpoint = if (host.isNotBlank()) host else value
        // Empty or blank values after '=' fall back to the caller's default.
        return if (endpoint.isNotBlank()) endpoint else fallback
    }
}
