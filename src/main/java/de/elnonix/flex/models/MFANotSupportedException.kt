/*
 * Exception whose message comes from the MFA-not-supported string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class MFANotSupportedException : ReadableException(R.string.exception_mfa_not_supported)
