/*
 * Order failure whose message comes from the number-not-reserved string resource. It can be caught
 * as OrderProductFailedException.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class NumberNotReservedException : OrderProductFailedException(R.string.exception_number_not_resserved)
