/*
 * Holds one consent record as a data class and writes it field by field, in a fixed order, to a
 * TCEncoder. Extension functions at the bottom wrap dates, purpose, special-feature, vendor and
 * publisher-restriction collections as TCEncodable values, so encode can pass every field to the
 * same encoder. The vendor and restriction wrappers sort their items before writing them. The
 * secondary constructor derives the purpose consents and publisher restrictions from the given
 * vendor set.
 */
package de.elnonix.consent.tcf

import java.util.Date

/**
 * This consent string is based on the Transparency and Consent Framework Consent String Format
 */

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
data class TCModel(

        val version: ProtocolVersion,
        val updateDate: Date,
        val cmp: Cmp,
        val consentScreen: ConsentScreen,
        val globalVendorList: GlobalVendorList,
        val isServiceSpecific: Boolean,
        val useNonStandardStacks: Boolean,
        var specialFeatureOptIns: Set<SpecialFeature>,
        var purposesConsent: Set<Purpose>,
        var purposesLegitimateInterest: Set<Purpose>,
        val purposeOneTreatment: Boolean,
        val publisherCC: Language,
        var vendorsConsent: Set<Vendor>,
        val vendorsLegitimateInterest: Set<Vendor>,
        var publisherRestrictions: Set<PublisherRestriction>)
	: TCEncodable {

	/**
	 * Fills every field except the date, vendors and vendor list version with fixed values.
	 * Purpose consent is the union of the purposes of all given vendors: vendors with purposes
	 * {1,2} and {2,3} give {1,2,3}.
	 */
	constructor(updateDate : Date = Date(), vendorsConsent: Set<Vendor>, vendorListVersion: GlobalVendorList.Version): this(
            ProtocolVersion(2),
            updateDate,
            Cmp.Freenet,
            ConsentScreen(1),
            GlobalVendorList(version = vendorListVersion),
            true,
            false,
            setOf(),
            vendorsConsent.flatMap { it.purposes }.toSet(),
            setOf(),
            false,
            Language.german,
            vendorsConsent,
            setOf(),
            setOf()
    ) {
        // The delegated call stores an empty restriction set, so the body replaces it with one
        // RequireConsent restriction per consented purpose, each naming only the Vendor.google id.
        // With purposes {1,2,3} this gives three restrictions, and no vendors gives none.
        this.publisherRestrictions = this.purposesConsent.map { PublisherRestriction(it, setOf(Vendor.google.id), RestrictionType.RequireConsent) }.toSet()
    }

    /**
     * The encoder writes values one after another, so changing the order of these calls changes
     * the produced output.
     */
    override fun encode(encoder: TCEncoder) {

        encoder.encode(this.version)
        // The date is written twice in a row, so both consecutive timestamp fields carry the same
        // value.
        encoder.encode(this.updateDate.toTCEncodable())
        encoder.encode(this.updateDate.toTCEncodable())
        encoder.encode(this.cmp)
        encoder.encode(this.consentScreen)
        encoder.encode(this.globalVendorList)
        encoder.encode(this.isServiceSpecific)
        encoder.encode(this.useNonStandardStacks)
        encoder.encode(this.specialFeatureOptIns.toTCEncodableSpecialFeature())
        encoder.encode(this.purposesConsent.toTCEncodablePurpose())
        encoder.encode(this.purposesLegitimateInterest.toTCEncodablePurpose())
        encoder.encode(this.purposeOneTreatment)
        encoder.encode(this.publisherCC)
        encoder.encode(this.vendorsConsent.toTCEncodableVendor())
        encoder.encode(this.vendorsLegitimateInterest.toTCEncodableVendor())
        encoder.encode(this.publisherRestrictions.toTCEncodablePublisherRestriction())
    }

    /**
     * Compares the same fifteen properties as the primary constructor, in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TCModel) return false

        if (version != other.version) return false
        if (updateDate != other.updateDate) return false
        if (cmp != other.cmp) return false
        if (consentScreen != other.consentScreen) return false
        if (globalVendorList != other.globalVendorList) return false
        if (isServiceSpecific != other.isServiceSpecific) return false
        if (useNonStandardStacks != other.useNonStandardStacks) return false
        if (specialFeatureOptIns != other.specialFeatureOptIns) return false
        if (purposesConsent != other.purposesConsent) return false
        if (purposesLegitimateInterest != other.purposesLegitimateInterest) return false
        if (purposeOneTreatment != other.purposeOneTreatment) return false
        if (publisherCC != other.publisherCC) return false
        if (vendorsConsent != other.vendorsConsent) return false
        if (vendorsLegitimateInterest != other.vendorsLegitimateInterest) return false
        if (publisherRestrictions != other.publisherRestrictions) return false

        return true
    }

    /**
     * Combines the same properties that equals compares, so equal models get equal hashes; each
     * Boolean contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + cmp.hashCode()
        result = 31 * result + consentScreen.hashCode()
        result = 31 * result + globalVendorList.hashCode()
        result = 31 * result + (if (isServiceSpecific) 1 else 0)
        result = 31 * result + (if (useNonStandardStacks) 1 else 0)
        result = 31 * result + specialFeatureOptIns.hashCode()
        result = 31 * result + purposesConsent.hashCode()
        result = 31 * result + purposesLegitimateInterest.hashCode()
        result = 31 * result + (if (purposeOneTreatment) 1 else 0)
        result = 31 * result + publisherCC.hashCode()
        result = 31 * result + vendorsConsent.hashCode()
        result = 31 * result + vendorsLegitimateInterest.hashCode()
        result = 31 * result + publisherRestrictions.hashCode()
        return result
    }

    override fun toString(): String {
        return "TCModel(" +
                "version=$version, " +
                "updateDate=$updateDate, " +
                "cmp=$cmp, " +
                "consentScreen=$consentScreen, " +
                "globalVendorList=$globalVendorList, " +
                "isServiceSpecific=$isServiceSpecific, " +
                "useNonStandardStacks=$useNonStandardStacks, " +
                "specialFeatureOptIns=$specialFeatureOptIns, " +
                "purposesConsent=$purposesConsent, " +
                "purposesLegitimateInterest=$purposesLegitimateInterest, " +
                "purposeOneTreatment=$purposeOneTreatment, " +
                "publisherCC=$publisherCC, " +
                "vendorsConsent=$vendorsConsent, " +
                "vendorsLegitimateInterest=$vendorsLegitimateInterest, " +
                "publisherRestrictions=$publisherRestrictions" +
                ")"
    }

    data class ProtocolVersion(override val value: Int) : TCValue6

    enum class Cmp(val id: Int, val version:Int) : TCEncodable {
        Freenet(385, 1);

        /**
         * Each of the two numbers gets 12 bits, which allows values up to 4095.
         */
        override fun encode(encoder: TCEncoder) {
            encoder.encode(id, 12)
            encoder.encode(version, 12)
        }
    }

    data class ConsentScreen(override val value : Int) : TCValue6
}


/**
 * Writes the date as tenths of a second since the epoch in 36 bits: a time of 1000 ms is written
 * as 10. 36 bits hold about 217 years of such tenths.
 */
fun Date.toTCEncodable(): TCEncodable =
	TCEncodable { encoder ->
		encoder.encode(time / 100, 36)
	}

/**
 * sorts the restrictions by
 * [de.elnonix.consent.tcf.PublisherRestriction.purpose] offset before writing them to the encoder.
 */
fun Collection<PublisherRestriction>.toTCEncodablePublisherRestriction(): TCEncodable =
	TCEncodable { encoder ->
		val sorted = sortedBy { restriction ->
			restriction.purpose.offset
		}
		// The count goes first so a reader knows how many restriction entries follow.
		encoder.encode(sorted.size, 12)
		sorted.forEach { restriction ->
			encoder.encode(restriction)
		}
	}

/**
 * Passes the whole purpose set with a width of 24.
 */
fun Set<Purpose>.toTCEncodablePurpose(): TCEncodable =
	TCEncodable { encoder ->
		encoder.encode(this, 24)
	}

/**
 * Passes the whole special-feature set with a width of 12.
 */
fun Set<SpecialFeature>.toTCEncodableSpecialFeature(): TCEncodable =
	TCEncodable { encoder ->
		encoder.encode(this, 12)
	}

/**
 * Keeps one id per vendor, in input order; sorting happens in toTCEncodableVendorId.
 */
fun Collection<Vendor>.toTCEncodableVendor(
	encodeMaxVendorID: Boolean = true,
	encodeRangeMarker: Boolean = true,
): TCEncodable =
	map { it.id }.toTCEncodableVendorId(encodeMaxVendorID, encodeRangeMarker)

/**
 * sorts the ids ascending before writing them to the encoder.
 */
fun Collection<Vendor.Id>.toTCEncodableVendorId(
	encodeMaxVendorID: Boolean = true,
	encodeRangeMarker: Boolean = true,
): TCEncodable =
	TCEncodable { encoder ->
		val ascending = sortedBy { it.value }
		// An empty collection still writes a maximum id, using Vendor.Id(0).
		if (encodeMaxVendorID)
			encoder.encode(
				ascending.lastOrNull()
					?: Vendor.Id(0)
			)
		// When both flags are true, ids [7,3] are written as max 7, true, count 2, then false,3
		// and false,7.
		if (encodeRangeMarker)
			encoder.encode(true)
		// The count uses 12 bits, so it only fits up to 4095 entries.
		encoder.encode(ascending.size, 12)
		// Every id is written after a false marker, so no id is written as a range.
		ascending.forEach { id ->
			encoder.encode(false)
			encoder.encode(id)
		}
	}
