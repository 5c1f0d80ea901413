/*
 * Checks, under Robolectric, that creating the application class sets up OneSignal with that
 * application as context and with the app id literal. Robolectric creates the application before
 * the test runs, so the test only reads OneSignal's private fields by reflection.
 */
package bai.curinaisenseitosan.maglubeshikonia

import com.onesignal.OneSignal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushSetupTest {

    /**
     * A null owner reads a static field. The delayed params object is passed as the owner to read
     * its instance fields.
     */
    private fun field(owner: Any?, type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun startingTheAppSetsUpOneSignalWithItsContextAndAppId() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(ICYekamufecuzesore::class.java, app.javaClass)
        assertSame(app, field(null, OneSignal::class.java, "appContext"))
        // With no server to give the remote parameters, the SDK keeps the context and id for later.
        val delayed = field(null, OneSignal::class.java, "delayedInitParams")!!
        assertSame(app, field(delayed, delayed.javaClass, "context"))
        assertEquals("YOUR_ONESIGNAL_APP_ID", field(delayed, delayed.javaClass, "appId"))
    }
}
