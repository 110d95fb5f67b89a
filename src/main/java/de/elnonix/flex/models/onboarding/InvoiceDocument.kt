/*
 * Wraps one string field named base64; equality compares that string.
 */
package de.elnonix.flex.models.onboarding

data class InvoiceDocument (
    val base64:String
)
