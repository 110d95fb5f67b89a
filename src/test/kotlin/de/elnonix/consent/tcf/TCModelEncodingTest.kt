/*
 * Checks the bit layout of the consent string a TCModel builds. The test reads fixed-width fields
 * from toBooleanList() with the int helper. It then checks that toTCString() is the URL-safe
 * Base64 of exactly those bits, with only zero bits after them up to the last byte.
 */
package de.elnonix.consent.tcf

import android.app.Application
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TCModelEncodingTest {

    /**
     * Reads length bits starting at from as an unsigned big-endian number: for bits 1,0 the fold
     * gives 0*2+1 = 1, then 1*2+0 = 2.
     */
    private fun List<Boolean>.int(from: Int, length: Int) =
        subList(from, from + length).fold(0L) { acc, bit -> acc * 2 + if (bit) 1 else 0 }

    @Test
    fun tcStringCarriesTheModelFieldsInTheirBitLayout() {
        val date = Date(1_700_000_000_000)
        val model = TCModel(date, setOf(Vendor.google, Vendor.agof), GlobalVendorList.Version(122))
        val bits = model.toBooleanList()

        assertEquals(2L, bits.int(0, 6))                       // protocol version
        // 1_700_000_000_000 ms divided by 100 gives 17_000_000_000 deciseconds.
        assertEquals(17_000_000_000L, bits.int(6, 36))         // created, in deciseconds
        assertEquals(17_000_000_000L, bits.int(42, 36))        // last updated
        assertEquals(385L, bits.int(78, 12))                   // CMP id
        assertEquals(1L, bits.int(90, 12))                     // CMP version
        assertEquals(1L, bits.int(102, 6))                     // consent screen
        // Each letter is a 6-bit index counted from 'a' = 0, so d is 3 and e is 4.
        assertEquals(listOf(3L, 4L), listOf(bits.int(108, 6), bits.int(114, 6)))  // "de"
        assertEquals(122L, bits.int(120, 12))                  // vendor list version
        assertEquals(2L, bits.int(132, 6))                     // policy version
        // purposes consented: the union of the vendors' purposes, bit i for purpose i + 1
        val purposes = (0 until 24).filter { bits[152 + it] }.map { it + 1 }.toSet()
        assertEquals(model.purposesConsent.map { it.value }.toSet(), purposes)

        val decoded = Base64.decode(model.toTCString(), Base64.URL_SAFE)
        // Expands each byte most significant bit first, the same order the int helper reads in.
        val decodedBits = decoded.flatMap { byte -> (7 downTo 0).map { (byte.toInt() shr it) and 1 == 1 } }
        assertEquals(bits, decodedBits.take(bits.size))
        // Any bits after the model's own may only be zero padding that completes the last byte.
        assertEquals(0, decodedBits.drop(bits.size).count { it })
    }
}
