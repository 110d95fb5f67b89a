/*
 * Exception whose message comes from the invalid phone number string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class InvalidPhoneNumberException : ReadableException(R.string.exception_invalid_phonenumber)
