/*
 * Root of a decoded response; a missing MRData key yields an empty MRDataDto.
 */
package com.bririro.data.remote.jolpica.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErgastResponseDto(
    @SerialName("MRData") val mrData: MRDataDto = MRDataDto()
)
