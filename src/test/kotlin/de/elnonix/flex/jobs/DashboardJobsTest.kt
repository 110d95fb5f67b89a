package de.elnonix.flex.jobs

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest : AppDriver() {

    /**
     * J13: the dashboard greets the customer and shows her active tariff and data usage; after five shares she takes
     * the friends' app icon (the launcher aliases switch); the FAQ entry opens the FAQ.
     */
    @Test
    fun theDashboardShowsTheCustomerAndItsEntriesWork() {
        logIn(activeCustomer())
        shows("Hallo, Erika")
        shows("Unbegrenzt")
        shows("Verbleibendes Datenvolumen")
        repeat(5) { tapBelow("Weiterempfehlen") }
        tap("Symbol ändern")
        val packages = activity.packageManager
        compose.waitUntil(5_000) { packages.getComponentEnabledSetting(alias("FunkFriendLauncherAlias")) == COMPONENT_ENABLED_STATE_ENABLED }
        assertEquals(COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(alias("DefaultLauncherAlias")))
        tapBelow("Hilfe und FAQ")
        tap("SIM-Karte")
        shows("Wie aktiviere ich meine SIM-Karte?")
    }

    private fun alias(name: String) = ComponentName(activity, "de.elnonix.flex.$name")

    /** Taps [text] after scrolling it into the screen (the dashboard and forms run below the fold). */
    private fun tapBelow(text: String) {
        shows(text)
        compose.onAllNodesWithText(text).onFirst().performScrollTo()
        tap(text)
    }
}
