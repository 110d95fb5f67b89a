/*
 * Maps each feature's value, counted from 1, to a zero-based bit, so value 1 becomes bit 0.
 */
package de.elnonix.consent.tcf

enum class SpecialFeature(val value: Int) : BitMaskOffset {
    UsePreciseGeolocation(1),
    ScanDeviceCharacteristics(2);

    override val offset: Int get() = value - 1
}
