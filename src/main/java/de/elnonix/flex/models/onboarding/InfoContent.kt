/*
 * Public title and content plus private validity bounds and tags; equality compares all five
 * fields.
 */
package de.elnonix.flex.models.onboarding

import de.elnonix.flex.models.CustomDateTime

data class InfoContent(

    val title: String,

    val content: String,

    private val validFrom: CustomDateTime,

    private val validUntil: CustomDateTime,

    private val tags: String
)
