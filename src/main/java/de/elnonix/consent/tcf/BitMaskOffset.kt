package de.elnonix.consent.tcf

/**
 * A member of a bit mask: offset is the zero-based index of its bit.
 */
interface BitMaskOffset {
    val offset: Int
}
