package app.analytics

/**
 * What an analytics batch says about the device; DeviceInfoProvider.create fills it once per launch.
 */
data class DeviceInfo(
    val installId: String,
    val device: String,
    val model: String,
    val manufacturer: String,
    val region: String,
)
