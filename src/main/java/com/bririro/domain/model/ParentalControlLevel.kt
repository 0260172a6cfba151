package com.bririro.domain.model

enum class ParentalControlLevel {
    OFF,
    LOCKED,
    HIDDEN,
}
