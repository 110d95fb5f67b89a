/*
 * Models a fee as id, label and Price, with equality and hashing over all three, so two fees with
 * the same id but different prices are distinct. Only price is public; the nested Id companion
 * names four fixed fee ids.
 */
package de.elnonix.flex.models.customer.product_services

import de.elnonix.flex.models.Price
import kotlin.jvm.JvmInline

public class FeeProductService {
    private val id: Id

    private val label: String

    public val price: Price

    public constructor(
        id: Id,
        label: String,
        price: Price
    ) {
        this.id = id
        this.label = label
        this.price = price
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeeProductService) return false

        if (this.id != other.id) return false
        if (this.label != other.label) return false
        if (this.price != other.price) return false

        return true
    }

    public override fun hashCode(): Int {
        // Fields are folded in the same order equals checks them, each step multiplying by 31
        // first, so equal fees always hash equal while swapped field values usually do not.
        var result = this.id.hashCode()
        result = 31 * result + this.label.hashCode()
        result = 31 * result + this.price.hashCode()
        return result
    }

    public override fun toString(): String = "FeeProductService(id=${this.id}, label=${this.label}, price=${this.price})"

    @JvmInline
    public value class Id constructor(public val `value`: String) {
        public companion object {
            /**
             * Ids compare by string content, so an Id("61") built elsewhere equals firstId.
             */
            public val firstId: Id = Id("61")

            public val secondId: Id = Id("65")

            public val thirdId: Id = Id("119")

            public val fourthId: Id = Id("122")
        }
    }
}
