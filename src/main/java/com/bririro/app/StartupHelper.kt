package com.bririro.app

/**
 * What the start holds for later (obfuscated A6.d_2): [a], the player engine that the start warms on a device with RAM
 * to spare. BririRoApp keeps it in startupHelper, which the graph leaves empty; the memory callbacks take it through
 * BririRoApp's provider (kind 2).
 */
class StartupHelper(@JvmField var a: Any? = null)
