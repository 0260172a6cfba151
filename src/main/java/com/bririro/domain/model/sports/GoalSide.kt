package com.bririro.domain.model.sports

/** Which team a goal belongs to. */
enum class GoalSide { AWAY, HOME }
