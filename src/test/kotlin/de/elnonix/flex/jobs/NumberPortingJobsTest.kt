package de.elnonix.flex.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberPortingJobsTest : AppDriver() {

    /** J14: with the line active, the customer orders the porting of her verified number; the dashboard shows it running. */
    @Test
    fun orderThePortingFromTheDashboard() {
        logIn(activeCustomer("port@example.de", porting = true))
        tap("Rufnummer mitnehmen")
        tap("Netz Nord")
        tapBelow("Ich beauftrage die Mitnahme meiner Rufnummer.")
        tapBelow("Ich kündige meinen Vertrag beim bisherigen Anbieter zum Portierungstermin.")
        tapBelow("Mitnahme beauftragen")
        shows("Rufnummernmitnahme läuft")
    }

    /** Taps [text] after scrolling it into the screen (the dashboard and forms run below the fold). */
    private fun tapBelow(text: String) {
        shows(text)
        compose.onAllNodesWithText(text).onFirst().performScrollTo()
        tap(text)
    }
}
