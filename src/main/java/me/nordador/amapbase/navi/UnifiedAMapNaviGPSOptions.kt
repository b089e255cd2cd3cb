package me.nordador.amapbase.navi

/** The arguments of AMapNavi.startGPS: the interval in milliseconds and the distance in metres. */
class UnifiedAMapNaviGPSOptions(val time: Long, val distance: Int)
