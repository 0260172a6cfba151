package app.navigation

/** The home start's extra input that a StateNodeElement hands its node (written from StateNodeElement). */
internal class HomeInitCoroutine
