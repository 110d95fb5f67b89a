/*
 * Readable error carrying the SMS-retrieval-timeout message string resource.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

class SmsRetrievalTimeOutException : ReadableException(
    stringTextId = R.string.exception_sms_retrieval_time_out
)
