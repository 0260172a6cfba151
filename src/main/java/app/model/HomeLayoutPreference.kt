package app.model

/** The home's layout as the live TV mode setting chooses it (CategoryFlowCollector): modern unless classic is stored. */
enum class HomeLayoutPreference {
    MODERN, CLASSIC;

    companion object {
        /** The layout of the stored live TV mode's name (SettingsKeys.liveTvChannelMode); modern when none is stored. */
        fun fromSetting(value: String?): HomeLayoutPreference = entries.firstOrNull { it.name == value } ?: MODERN
    }
}
