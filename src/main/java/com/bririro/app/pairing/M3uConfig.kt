/*
 * Playlist-URL pairing config whose toString prints only url and epgUrl.
 */
package com.bririro.app.pairing

data class M3uConfig(val url: String, val epgUrl: String?, val name: String? = null) : PairingConfig {
    override fun toString(): String = "M3u(url=$url, epgUrl=$epgUrl)"
}
