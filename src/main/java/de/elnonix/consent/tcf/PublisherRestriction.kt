/*
 * Writes a purpose, then a restriction type, then the vendor ids converted by
 * toTCEncodableVendorId with both flags false.
 */
package de.elnonix.consent.tcf

data class PublisherRestriction(
        val purpose: Purpose,
        val vendors: Set<Vendor.Id>,
        val type: RestrictionType
) : TCEncodable {
    override fun encode(encoder: TCEncoder) {
        encoder.encode(purpose)
        encoder.encode(type)
        encoder.encode(vendors.toTCEncodableVendorId(false, false))
    }
}
