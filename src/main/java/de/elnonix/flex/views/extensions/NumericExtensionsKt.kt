/*
 * Rounds a Float to given decimals: 3.14159 with 2 gives 3.14.
 */
package de.elnonix.flex.views.extensions

import kotlin.math.pow
import kotlin.math.round

fun Float.roundToDecimals(decimalsCount: Int): Float {
    val multiplier = 10.0.pow(decimalsCount)
    return (round(this * multiplier) / multiplier).toFloat()
}
