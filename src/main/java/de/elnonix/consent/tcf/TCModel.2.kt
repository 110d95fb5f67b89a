package de.elnonix.consent.tcf

import java.util.Date

/**
 * Milliseconds divided by 100 give tenths of a second in a 36-bit field, e.g. 1_000 ms becomes 10.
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
		// The 12-bit count precedes the entries, so at most 4095 restrictions fit.
		encoder.encode(sorted.size, 12)
		sorted.forEach { restriction ->
			encoder.encode(restriction)
		}
	}

fun Set<Purpose>.toTCEncodablePurpose(): TCEncodable =
	TCEncodable { encoder ->
		encoder.encode(this, 24)
	}

fun Set<SpecialFeature>.toTCEncodableSpecialFeature(): TCEncodable =
	TCEncodable { encoder ->
		encoder.encode(this, 12)
	}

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
		// An empty collection writes Vendor.Id(0) as the maximum id.
		if (encodeMaxVendorID)
			encoder.encode(
				ascending.lastOrNull()
					?: Vendor.Id(0)
			)
		if (encodeRangeMarker)
			encoder.encode(true)
		encoder.encode(ascending.size, 12)
		// Each id follows a false bit and is written singly, in ascending order.
		ascending.forEach { id ->
			encoder.encode(false)
			encoder.encode(id)
		}
	}
