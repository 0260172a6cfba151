package com.bririro.app.vpn

import com.bririro.app.vpn.model.VpnProfile
import com.bririro.app.vpn.model.VpnProviderType

class VpnProfileRepository(private val store: VpnPreferences) {

    /** Builds a [VpnProfile] for the given provider from its stored WireGuard config. */
    fun buildProfile(provider: VpnProviderType, name: String, label: String): VpnProfile? {
        val base = store.getConfig(provider)
        if (base.isNullOrBlank()) return null
        val config = ensureReliabilityTuning(base)
        val endpoint = WireGuardEndpointParser.resolveEndpoint(config, label)
        return VpnProfile(provider, name, endpoint, config)
    }

    /**
     * Adds `MTU = 1280` to the [Interface] section when the config sets no MTU at all.
     * Configs without an [Interface] section are returned unchanged.
     */
    private fun ensureReliabilityTuning(config: String): String {
        val lines = config.lines().toMutableList()
        // Any line starting with MTU and holding '=' counts, in any section and in any case, even
        // if it is not in [Interface].
        val hasMtu = lines.any { it.trim().startsWith("MTU", ignoreCase = true) && '=' in it }
        if (!hasMtu) {
            val interfaceStart = lines.indexOfFirst { it.trim().equals("[Interface]", ignoreCase = true) }
            if (interfaceStart >= 0) {
                val sectionStart = interfaceStart + 1
                // Scans for the next line starting with '['; with none, the section runs to the
                // end of the file.
                val nextSection = (sectionStart until lines.size)
                    .firstOrNull { lines[it].trimStart().startsWith("[") }
                    ?: lines.size
                // Place MTU inside the [Interface] block, before its trailing blank lines,
                // rather than appending after a later section.
                val insertAt = (nextSection downTo sectionStart + 1)
                    .firstOrNull { lines[it - 1].isNotBlank() }
                    ?: sectionStart
                lines.add(insertAt, "MTU = 1280")
                // Joining with "\n" turns any CRLF line endings into LF.
                return lines.joinToString("\n")
            }
        }
        return config
    }
}
