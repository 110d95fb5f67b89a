/*
 * Models a line service as a typed id and a label, compared, hashed and printed by both fields, so
 * two services with the same id but different labels are not equal.
 */
package de.elnonix.flex.models.customer.product_services

import kotlin.jvm.JvmInline

public class LineProductService {
    public val id: Id

    private var label: String

    public constructor(id: Id, label: String) {
        this.id = id
        this.label = label
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineProductService) return false

        if (this.id != other.id) return false
        if (this.label != other.label) return false

        return true
    }

    public override fun hashCode(): Int {
        // Hash is id's hash times 31 plus label's hash, the same fields equals checks, so equal
        // services hash equal.
        var result = this.id.hashCode()
        result = 31 * result + this.label.hashCode()
        return result
    }

    public override fun toString(): String = "LineProductService(id=${this.id}, label=${this.label})"

    @JvmInline
    public value class Id constructor(public val `value`: String)
}
