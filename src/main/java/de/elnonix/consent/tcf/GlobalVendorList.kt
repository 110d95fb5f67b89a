/*
 * Holds a language, a vendor list version and a policy version, with defaults of German, 122 and
 * 2.
 */
package de.elnonix.consent.tcf

import de.elnonix.consent.domain.GlobalVendorListVersionSerializer

import kotlinx.serialization.Serializable

data class GlobalVendorList(
        val language: Language = Language.german,
        val version: Version = Version(Version.current),
        val policyVersion: PolicyVersion = PolicyVersion(PolicyVersion.current)
) : TCEncodable {
    @Serializable(with = GlobalVendorListVersionSerializer::class)
    data class Version(override val value: Int) : TCValue12 {
        companion object {
            const val current = 122
        }
    }

    data class PolicyVersion(override val value: Int) : TCValue6 {
        companion object {
            const val current = 2
        }
    }

    /**
     * The order of these calls is the bit order, so language comes first.
     */
    override fun encode(encoder: TCEncoder) {
        encoder.encode(language)
        encoder.encode(version)
        encoder.encode(policyVersion)
    }
}
