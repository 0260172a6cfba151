package multiview

/** How much the device can decode at once (MultiViewDeviceProbe estimates it); the policy table reads the ordinal. */
enum class DeviceTier {
    LOW,
    MID,
    HIGH,
}

/** The multiview performance mode the user picks; AUTO (ordinal 0) when none or an unknown one is stored. */
enum class PerformanceMode {
    AUTO,
    STABILITY,
    BALANCED,
    PERFORMANCE,
}

typealias MultiViewPerformanceMode = PerformanceMode
