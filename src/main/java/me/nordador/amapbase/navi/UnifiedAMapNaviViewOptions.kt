/*
 * Carries the view settings a call may send and copies each one that is not null onto a fresh
 * AMapNaviViewOptions through its setter.
 */
package me.nordador.amapbase.navi

import com.amap.api.navi.AMapNaviViewOptions

/** The view settings a caller may send, named after AMapNaviViewOptions' own; null ones are not sent. */
class UnifiedAMapNaviViewOptions(
    val layoutVisible: Boolean?,
    val trafficLayerEnabled: Boolean?,
    val autoLockCar: Boolean?,
    val tilt: Int?
) {
    /** New AMapNaviViewOptions with the settings given; the others keep their defaults. */
    fun toAMapNaviViewOption(): AMapNaviViewOptions {
        val options = AMapNaviViewOptions()
        // For example, layoutVisible false and tilt 30 run two setters, and the two null fields
        // run none.
        layoutVisible?.let(options::setLayoutVisible)
        trafficLayerEnabled?.let(options::setTrafficLayerEnabled)
        autoLockCar?.let(options::setAutoLockCar)
        tilt?.let(options::setTilt)
        return options
    }
}
