package parentalcontrol

/** What the parental PIN dialog asks for (PinStateResetAction): the PIN set before, or a new one. */
enum class PinMode { VERIFY_EXISTING, SET_NEW }
