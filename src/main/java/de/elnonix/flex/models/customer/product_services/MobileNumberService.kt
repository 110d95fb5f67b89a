/*
 * Models a mobile number service as a private typed id and label; equals, hashCode and toString
 * all use both fields, so only instances matching on both count as the same service.
 */
package de.elnonix.flex.models.customer.product_services

import kotlin.jvm.JvmInline

public class MobileNumberService {
    private var id: Id

    private var label: String

    public constructor(id: Id, label: String) {
        this.id = id
        this.label = label
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileNumberService) return false

        // The other instance's private fields are readable here because Kotlin private access is
        // per class, not per object.
        if (this.id != other.id) return false
        if (this.label != other.label) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = 31 * result + this.label.hashCode()
        return result
    }

    public override fun toString(): String = "MobileNumberService(id=${this.id}, label=${this.label})"

    @JvmInline
    public value class Id constructor(public val `value`: String)
}
