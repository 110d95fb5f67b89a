/*
 * Exception for a general API failure; passes its string resource and the given errorCode to
 * ReadableException.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class GeneralAPIError(errorCode: String) :
    ReadableException(R.string.exception_general_api, errorCode)
