/*
 * Exception whose message comes from the password-reset-not-setup string resource.
 */
package de.elnonix.flex.models

import androidx.compose.runtime.internal.StabilityInferred
import de.elnonix.funk.R

@StabilityInferred(parameters = 0)
class PassWordResetNotSetupException : ReadableException(R.string.exception_password_reset_not_setup)
