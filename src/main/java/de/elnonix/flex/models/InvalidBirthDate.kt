/*
 * Exception for an invalid birth date, built from one string resource passed to ReadableException.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class InvalidBirthDate : ReadableException(R.string.exception_invalid_birth_date)
