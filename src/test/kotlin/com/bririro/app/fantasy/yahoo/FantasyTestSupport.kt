package com.bririro.app.fantasy.yahoo

import stubs.servers.fantasyproxy.FantasyProxyStubServer.League
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Player
import stubs.servers.fantasyproxy.FantasyProxyStubServer.Team

/** The user's league in week 3: Blue Team (Ann Passer, QB; Bo Runner, RB, a starter unless [runnerStarts] is false) against Red Team (Cy Kicker, K). */
fun officeLeague(runnerStarts: Boolean = true) = League(
    name = "Office League", season = 2026, week = 3,
    me = Team("t.1", "Blue Team", listOf(
        Player("p.1", "Ann Passer", "KC", "QB", weeklyPoints = mapOf(3 to 21.5), projected = 18.0),
        Player("p.2", "Bo Runner", "SF", "RB", starter = runnerStarts, weeklyPoints = mapOf(3 to 9.0), projected = 11.0),
    )),
    opponent = Team("t.2", "Red Team", listOf(Player("p.3", "Cy Kicker", "BUF", "K", weeklyPoints = mapOf(3 to 6.0), projected = 8.0))),
)
