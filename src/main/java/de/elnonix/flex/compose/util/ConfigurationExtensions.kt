/*
 * Derives pixel sizes from the configuration's dp dimensions and density, then combines them into
 * a height-to-width ratio.
 */
package de.elnonix.flex.compose.util

import android.content.res.Configuration
import de.elnonix.flex.views.extensions.roundToDecimals
import kotlin.math.roundToInt

fun Configuration.aspectRatio(): Float {
    val heightWidthRatio = screenHeightPx() / screenWidthPx().toFloat()
    // For example, 2400 by 1080 px gives 2.222…, passed to roundToDecimals with one decimal.
    return heightWidthRatio.roundToDecimals(1)
}

fun Configuration.screenHeightPx(): Int {
    // Dividing densityDpi by the 160 dpi baseline gives the px-per-dp scale, e.g. 800 dp at 420
    // dpi is 2100 px.
    return (screenHeightDp * (densityDpi / 160f)).roundToInt()
}

fun Configuration.screenWidthPx(): Int {
    return (screenWidthDp * (densityDpi / 160f)).roundToInt()
}
