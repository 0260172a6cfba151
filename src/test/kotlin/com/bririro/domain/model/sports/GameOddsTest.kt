package com.bririro.domain.model.sports

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Which spread label a game shows, and when odds count as empty. */
class GameOddsTest {
    private fun odds(favorite: GoalSide?, spread: String? = null, away: String? = null, home: String? = null) =
        GameOdds("Book", null, spread, null, null, null, favorite, away, home)

    @Test
    fun favoriteSideSpreadWinsAndNamesTheTeamWhenKnown() {
        assertEquals("NYJ +2.5", odds(GoalSide.AWAY, spread = "-3", away = "+2.5").favoriteSpread("NYJ", "BUF"))
        assertEquals("Spread -3", odds(GoalSide.HOME, home = "-3").favoriteSpread("NYJ", null))
    }

    @Test
    fun genericSpreadIsTheFallbackAndBlankMeansNone() {
        assertEquals("Spread -1", odds(GoalSide.HOME, spread = "-1", home = " ").favoriteSpread("NYJ", "BUF"))
        assertEquals("Spread -1", odds(null, spread = "-1", away = "+4").favoriteSpread("NYJ", "BUF"))
        assertNull(odds(null, spread = " ").favoriteSpread("NYJ", "BUF"))
    }

    @Test
    fun providerAloneIsNoData() {
        assertFalse(odds(null, spread = "").hasData)
    }
}
