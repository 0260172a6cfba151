package multiview

/** The device's thermal status as the multiview weighs it (PowerManager's statuses, the three worst as CRITICAL). */
enum class ThermalStatus {
    NORMAL,
    LIGHT,
    MODERATE,
    SEVERE,
    CRITICAL,
    UNKNOWN,
}
