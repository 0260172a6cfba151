package com.bririro.domain.model

/**
 * Where a provider's source comes from (the settings' switch tables, TimeFormatMapping, map its
 * three constants; the settings name the unofficial one in their banner).
 */
enum class SourceOrigin { UNKNOWN, OFFICIAL, UNOFFICIAL }
