package de.elnonix.flex.jobs

import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import de.elnonix.flex.AppDriver
import de.elnonix.flex.activeCustomer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standins.StandIns

@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest : AppDriver() {

    /**
     * J13: the dashboard greets the customer and shows her active tariff and data usage, reloaded by a pull; after five
     * shares she takes the friends' app icon (the launcher aliases switch); the FAQ entry opens the FAQ.
     */
    @Test
    fun theDashboardShowsTheCustomerAndItsEntriesWork() {
        logIn(activeCustomer())
        shows("Hallo, Erika")
        shows("Unbegrenzt")
        shows("Verbleibendes Datenvolumen")
        // Once the first load has ended with the info boxes, a pull on the list (frames run while the finger moves)
        // reloads the customer, her product and term, the tariffs and the info boxes
        shows("Wartungsarbeiten")
        StandIns.graphQL.operations.clear()
        val header = compose.onAllNodesWithText("Hallo, Erika").onFirst()
        header.performTouchInput { down(topCenter) }
        repeat(15) {
            header.performTouchInput { moveBy(Offset(0f, 50f)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            compose.waitForIdle()
        }
        header.performTouchInput { up() }
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            StandIns.graphQL.operations.containsAll(listOf("Customer", "TariffProductServices", "MobileCustomerProduct", "MobileTermInformation", "InfoContent"))
        }
        repeat(5) { tapBelow("Weiterempfehlen") }
        tap("Symbol ändern")
        val packages = activity.packageManager
        waitUntil(5_000) { packages.getComponentEnabledSetting(alias("FunkFriendLauncherAlias")) == COMPONENT_ENABLED_STATE_ENABLED }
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
