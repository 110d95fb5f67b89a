package de.elnonix.flex.jobs

import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest : AppDriver() {

    /** J13: a customer whose line and tariff are active logs in; the dashboard greets her and shows the tariff. */
    @Test
    fun theDashboardShowsTheActiveTariff() {
        logIn(activeCustomer())
        shows("Hallo, Erika")
        shows("Unbegrenzt")
        shows("Datenvolumen")
    }
}
