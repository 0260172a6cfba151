/*
 * Server-login pairing config; parseConfig trims server and username but keeps the password as
 * sent.
 */
package com.bririro.app.pairing

data class XtreamConfig(val server: String, val username: String, val password: String, val epgUrl: String?, val name: String? = null) : PairingConfig {
    override fun toString(): String =
        "Xtream(server=$server, username=$username, password=$password, epgUrl=$epgUrl)"
}
