/*
 * Order failure whose message comes from the no-matching-phone-number string resource. It can be
 * caught as OrderProductFailedException.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class NoMatchingPhoneNumberException :
    OrderProductFailedException(R.string.exception_no_matching_phone_number)
