/*
 * A single shared exception instance that carries the no-tariff-selected message.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
object NoTariffSelectedException :
    ReadableException(R.string.exception_no_tariff_selected)
