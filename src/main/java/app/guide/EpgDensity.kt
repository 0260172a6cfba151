package app.guide

/** How tall the guide's rows are (EpgGrid: 38, 44 and 52 dp, in this order). */
enum class EpgDensity {
    COMPACT,
    STANDARD,
    COMFORTABLE,
}
