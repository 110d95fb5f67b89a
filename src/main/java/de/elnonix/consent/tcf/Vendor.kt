/*
 * Models a vendor as an id, a display name and a set of purposes. It is serializable with kotlinx,
 * using custom serializers for the id and for each purpose. It is also Parcelable through a
 * hand-written pair: writeToParcel emits the id via VendorIdParceler, the name, the purpose count
 * and then each purpose's enum name. Creator.createFromParcel must read these back in exactly that
 * order. The companion exposes the CREATOR field that Android looks up, plus a fixed set of
 * predefined vendors.
 */
package de.elnonix.consent.tcf

import android.os.Parcel
import android.os.Parcelable
import de.elnonix.consent.domain.PurposeSerializer
import de.elnonix.consent.domain.VendorIdParceler
import de.elnonix.consent.domain.VendorIdSerializer
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
data class Vendor(
	val id: Id,
	val name: String,
	val purposes: Set<@Serializable(with = PurposeSerializer::class) Purpose>,
) : Parcelable {
	/**
	 * Id encodes through TCValue16 with 16, and serializes through VendorIdSerializer.
	 */
	@Serializable(with = VendorIdSerializer::class)
	data class Id(override val value: Int) : TCValue16

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(VendorIdParceler) { id.write(parcel, flags) }
		parcel.writeString(name)
		// The count goes first so the reader knows how many names follow; set iteration order only
		// affects byte order, since the reader rebuilds a set.
		parcel.writeInt(purposes.size)
		purposes.forEach {
			// Enum names are stored, so renaming a Purpose constant makes older parcels fail in
			// valueOf.
			parcel.writeString(it.name)
		}
	}

	class Creator : Parcelable.Creator<Vendor> {
		override fun createFromParcel(parcel: Parcel) =
			Vendor(
				id = VendorIdParceler.create(parcel),
				name = parcel.readString()!!,
				purposes = (0 until parcel.readInt())
					.map {
						// valueOf throws IllegalArgumentException for a name matching no Purpose
						// constant.
						Purpose.valueOf(parcel.readString()!!)
					}.toSet()
			)

		override fun newArray(size: Int): Array<Vendor?> =
			arrayOfNulls(size)
	}

	companion object {
		/**
		 * Android reads CREATOR by this exact static field name, hence JvmField and the unused
		 * suppression.
		 */
		@Suppress("unused")
		@JvmField
		val CREATOR: Parcelable.Creator<Vendor> = Creator()

		/**
		 * Predefined vendors, each with a fixed id, name and declared purpose set.
		 */
		val taboola =
			Vendor(
				id = Vendor.Id(42),
				name = "Taboola Europe Limited",
				purposes = setOf(
					Purpose.StoreInformation,
					Purpose.SelectBasicAds,
					Purpose.CreatePersonalizedAdsProfile,
					Purpose.SelectPersonalisedAds,
					Purpose.CreatePersonalizedContentProfile,
					Purpose.SelectPersonalizedContent,
					Purpose.MeasureAdPerformance,
					Purpose.MeasureContentPerformance,
					Purpose.DevelopAndImproveProducts
				)
			)

		val google =
			Vendor(
				id = Vendor.Id(755),
				name = "Google Advertising Products",
				purposes = setOf(
					Purpose.StoreInformation,
					Purpose.CreatePersonalizedAdsProfile,
					Purpose.SelectPersonalisedAds
				)
			)

		val stroeerSSP =
			Vendor(
				id = Vendor.Id(136),
				name = "Ströer SSP GmbH (SSP)",
				purposes = setOf(
					Purpose.StoreInformation,
					Purpose.CreatePersonalizedAdsProfile,
					Purpose.SelectPersonalisedAds
				)
			)

		val stroeerDSP =
			Vendor(
				id = Vendor.Id(137),
				name = "Ströer SSP GmbH (DSP)",
				purposes = setOf(Purpose.StoreInformation)
			)

		val stroeer =
			Vendor(
				id = Vendor.Id(1057),
				name = "Ströer Digital Media GmbH",
				purposes = setOf(Purpose.StoreInformation,)
			)

		val infonline =
			Vendor(
				id = Vendor.Id(730),
				name = "INFOnline GmbH",
				purposes = setOf(
					Purpose.StoreInformation,
				)
			)

		val agof =
			Vendor(
				id = Vendor.Id(785),
				name = "agof studies",
				purposes = setOf(
					Purpose.StoreInformation,
					Purpose.MeasureAdPerformance,
					Purpose.ApplyMarketResearch,
				)
			)
	}
}
