package com.bririro.data.remote.stalker

/**
 * The set-top box the app presents itself as to a portal: its MAC, model, language and timezone,
 * and the user agents a box of that model sends.
 */
data class DeviceProfile(
    val mac: String,
    val model: String = DEFAULT_MODEL,
    val stbLang: String = "en",
    val timezone: String = "UTC",
) {
    val userAgent: String
        get() = "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) $model stbapp ver: 2 rev: 250 Safari/533.3"

    val xUserAgent: String
        get() = "Model: $model; Link: WiFi"

    companion object {
        const val DEFAULT_MODEL = "MAG250"

        /** Builds the profile from a provider's settings; blank values take the defaults. */
        fun of(mac: String, model: String?, timezone: String?, locale: String?) = DeviceProfile(
            mac = mac.trim().uppercase(),
            model = model?.takeIf { it.isNotBlank() } ?: DEFAULT_MODEL,
            stbLang = locale?.takeIf { it.isNotBlank() }?.substringBefore('_')?.substringBefore('-') ?: "en",
            timezone = timezone?.takeIf { it.isNotBlank() } ?: "UTC",
        )
    }
}
