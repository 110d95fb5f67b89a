/*
 * Lists contract document kinds, with a string mapper that falls back rather than throwing.
 */
package de.elnonix.flex.models

enum class EECCDocumentId {
    ContractualSummary, ContractInformation, Unknown;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "contractual_summary" becomes Unknown.
         */
        fun fromValue(value: String) = when (value) {
            "CONTRACTUAL_SUMMARY" -> ContractualSummary
            "CONTRACT_INFORMATION" -> ContractInformation
            else -> Unknown
        }
    }
}
