/*
 * Single shared readable error carrying the share-document-not-available string resource.
 */
package de.elnonix.flex.models

import de.elnonix.funk.R

object ShareDocumentNotAvailableException : ReadableException(
    stringTextId = R.string.exception_share_document_not_available
)
