/*
 * Describes which TCF vendors belong to each consent item, in a form that can be written to and
 * read from JSON. Custom serializers turn the list version, the dates and the item ids into JSON
 * values. The `downloaded` timestamp decides whether the list is stale. The companion object holds
 * a replaceable built-in list and a tolerant parser.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.tcf.GlobalVendorList
import de.elnonix.consent.tcf.Vendor
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VendorList(
    @Serializable(with = GlobalVendorListVersionSerializer::class)
    val vendorListVersion: GlobalVendorList.Version,
    @Serializable(with = DateSerializer::class)
    var created: Date,
    @Serializable(with = DateSerializer::class)
    var downloaded: Date? = null,
    val services: Set<Entry>,
) {
    @Serializable
    data class Entry(
        @Serializable(with = ConsentItemIdSerializer::class)
        val id: ConsentItem.Id,
        val tcfVendors: Set<Vendor>,
    )

    /**
     * Ids are compared ignoring case, and the first matching entry in the set's iteration order
     * wins. An unknown id gives an empty set, not null.
     */
    fun getVendors(itemID: ConsentItem.Id): Set<Vendor> {
        return services
            .find { it.id.value.lowercase() == itemID.value.lowercase() }
            ?.tcfVendors
            .orEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VendorList) return false
        if (vendorListVersion != other.vendorListVersion) return false
        if (created != other.created) return false
        if (downloaded != other.downloaded) return false
        if (services != other.services) return false
        return true
    }

    /**
     * Uses the same four properties as equals. Because `created` and `downloaded` are mutable,
     * changing them after the list is put in a hash-based collection makes it impossible to find
     * there.
     */
    override fun hashCode(): Int {
        var result = vendorListVersion.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + (downloaded?.hashCode() ?: 0)
        result = 31 * result + services.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("VendorList(vendorListVersion=").append(vendorListVersion)
            append(", created=").append(created)
            append(", downloaded=").append(downloaded)
            append(", services=").append(services).append(')')
        }
    }

    /** Outdated when never downloaded or downloaded more than two days ago. */
    @Suppress("MagicNumber")
    fun isOutDated(): Boolean {
        val date = downloaded ?: return true
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adds two calendar days in the default time zone. For example, a download on Monday at
        // 10:00 counts as outdated from Wednesday at 10:00 onward.
        calendar.add(Calendar.DATE, 2)
        return Calendar.getInstance().time > calendar.time
    }

    fun toJsonString(): String {
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * `created` is set once, when the companion initialises. `downloaded` stays null, so this
         * list always reports itself as outdated.
         */
        @Suppress("MagicNumber", "MaxLineLength")
        var fallback = VendorList(
            vendorListVersion = GlobalVendorList.Version(122),
            created = Calendar.getInstance().time,
            services = setOf(
                Entry(ConsentItem.Id.googleAdManager, setOf(Vendor.google, Vendor.stroeer, Vendor.stroeerSSP, Vendor.stroeerDSP)),
                Entry(ConsentItem.Id.taboola, setOf(Vendor.taboola)),
                Entry(ConsentItem.Id.szm, setOf(Vendor.infonline, Vendor.agof)),
                Entry(ConsentItem.Id.survey, setOf(Vendor.agof)),
            ),
        )

        /**
         * Unknown keys are ignored. Malformed input, or a missing `services` field, throws.
         */
        fun parseJson(data: String) = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }.decodeFromString(serializer(), data)
    }
}
