package com.bririro.domain.model.sports

/** The sessions of a Grand Prix weekend, in weekend order. */
enum class F1SessionKind {
    FP1,
    FP2,
    FP3,
    SPRINT_QUALIFYING,
    SPRINT,
    QUALIFYING,
    RACE,
}
