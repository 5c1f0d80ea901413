/*
 * Robolectric tests that start MainActivity under chosen network states and check the team ranking
 * list and the web view. The checks cover the web view's setup and loading, its page-finished and
 * back-key handling, camera permission requests and the file chooser. Each test builds its own
 * activity through start, which must adjust the shadow ConnectivityManager before setup. Views are
 * then reached through the webView and rows helpers. ShadowFileChooserParams is registered so that
 * chooser results can be parsed without a web view provider, and recorder captures what the page's
 * file callbacks receive.
 */
package bai.curinaisenseitosan.maglubeshikonia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import bai.curinaisenseitosan.maglubeshikonia.recycle.TeamViewHolder
import bai.curinaisenseitosan.maglubeshikonia.ui.ui.MainFragment

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFileChooserParams::class])
class MainActivityTest {

    /**
     * Network infos are changed on the shadow before setup(), so whatever the activity checks
     * while it is created and resumed already sees them; with both flags true the shadow's default
     * networks are left as they are.
     */
    private fun start(online: Boolean = true, mobileRadio: Boolean = true): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val connectivity = shadowOf(controller.get().getSystemService(ConnectivityManager::class.java))
        if (!mobileRadio) {
            // A Wi-Fi-only device: no mobile network at all, Wi-Fi connected.
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
            connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        }
        // Runs after the Wi-Fi branch, so start(online = false, mobileRadio = false) still ends
        // with both types DISCONNECTED: offline wins.
        if (!online) {
            for (type in listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)) {
                connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED))
            }
        }
        // setup() takes the activity through create, start, resume and becoming visible, the same
        // order Android uses at launch.
        return controller.setup().get()
    }

    /**
     * The !! makes a missing view fail the test at once, instead of failing on a later null.
     */
    private fun MainActivity.webView() = findViewById<WebView>(R.id.teamView)!!

    /**
     * RecyclerView only creates holders for children it has laid out, so the list is measured and
     * laid out by hand first.
     */
    private fun MainActivity.rows(): List<TeamViewHolder> {
        val list = findViewById<RecyclerView>(R.id.rv_teams)!!
        // A screen tall enough for every row to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        // At 20000 px exact, each of 20 rows fits as long as it is under 1000 px tall, so
        // childCount equals the number of teams.
        list.layout(0, 0, 480, 20000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as TeamViewHolder }
    }

    /**
     * Every value is appended, null included, so [null] means the page was answered with a cancel
     * and an empty list means it was never called.
     */
    private fun recorder(values: MutableList<Array<Uri>?>) = ValueCallback<Array<Uri>> { values.add(it) }

    @Test
    fun rankingScreenShowsTheTwentyTeamsInOrder() {
        val rows = start().rows()
        assertEquals(20, rows.size)
        // rows[5] is sixth place, and rows[19] is the last of the twenty rows.
        assertEquals((1..20).map { "Место: $it" }, rows.map { it.binding.tvPosition.text.toString() })
        with(rows[5].binding) {
            assertEquals("Нидерланды", tvName.text.toString())
            assertEquals("Общая сумма очков: 49.1", tvPoints.text.toString())
            assertEquals(listOf("ЛЧ: 3", "ЛЕ: 1", "ЛК: 2"), listOf(tvLch, tvLe, tvLc).map { it.text.toString() })
            assertEquals(R.drawable.netherlands, shadowOf(root.background).createdFromResId)
        }
        assertEquals(R.drawable.izrail, shadowOf(rows[19].binding.root.background).createdFromResId)
    }

    @Test
    fun offlineStartShowsTheListAndLoadsNothing() {
        val activity = start(online = false)
        // The list is filled even offline, and a null lastLoadedUrl means loadUrl was never
        // called.
        assertEquals(20, activity.rows().size)
        assertNull(shadowOf(activity.webView()).lastLoadedUrl)
        assertEquals(View.GONE, activity.webView().visibility)
    }

    @Test
    fun onlineStartSetsUpTheWebViewAndLoadsTheConfiguredAddress() {
        val webView = start().webView()
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        // enclosingClass being MainActivity shows the clients are the activity's own nested
        // subclasses, not stock WebViewClient or WebChromeClient instances.
        assertEquals(MainActivity::class.java, shadowOf(webView).webViewClient.javaClass.enclosingClass)
        assertEquals(MainActivity::class.java, shadowOf(webView).webChromeClient.javaClass.enclosingClass)
        assertEquals(100F, webView.translationZ)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("http"))
        assertEquals(View.GONE, webView.visibility)
        // A Wi-Fi-only device, with no mobile network at all, must still count as online and load
        // the page.
        assertTrue(shadowOf(start(mobileRadio = false).webView()).lastLoadedUrl.startsWith("http"))
    }

    @Test
    fun pageFinishedPutsTheListBackForTheConfiguredHostAndShowsOtherHosts() {
        val activity = start()
        val webView = activity.webView()
        val client = shadowOf(webView).webViewClient
        val before = activity.supportFragmentManager.findFragmentById(R.id.container)

        // Finishing the page the activity itself loaded replaces the container's fragment with a
        // new MainFragment and keeps the web view hidden. Any other URL, such as the example.org
        // one below, makes the web view visible.
        client.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        val after = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(after is MainFragment)
        assertNotSame(before, after)
        assertEquals(View.GONE, webView.visibility)

        client.onPageFinished(webView, "https://example.org/page")
        assertEquals(View.VISIBLE, webView.visibility)
    }

    @Test
    fun backKeyGoesBackInTheWebViewOnlyWhenItCan() {
        val webView = start().webView()
        // View offers no getter for its OnKeyListener, so the listener the activity set is read by
        // reflection through View's listener-info holder.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(webView)
        val listener = info.javaClass.getDeclaredField("mOnKeyListener").apply { isAccessible = true }
            .get(info) as View.OnKeyListener
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)

        // With an empty history the listener returns false, so back falls through to the activity.
        // After two entries it returns true and calls goBack exactly once.
        assertFalse(listener.onKey(webView, KeyEvent.KEYCODE_BACK, back))
        shadowOf(webView).pushEntryToHistory("https://example.org/1")
        shadowOf(webView).pushEntryToHistory("https://example.org/2")
        assertTrue(listener.onKey(webView, KeyEvent.KEYCODE_BACK, back))
        assertEquals(1, shadowOf(webView).goBackInvocations)
    }

    @Test
    fun cameraRequestIsGrantedWithThePermissionAndAsksForItWithout() {
        val activity = start()
        val chrome = shadowOf(activity.webView()).webChromeClient
        var granted: Array<String>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://example.org")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources }
            override fun deny() {}
        }

        // Without CAMERA, nothing is granted and the activity asks for CAMERA and
        // READ_EXTERNAL_STORAGE with request code 501. Once CAMERA is granted, the same request
        // gets its own resources.
        chrome.onPermissionRequest(request)
        assertNull(granted)
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(501, asked.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        chrome.onPermissionRequest(request)
        assertArrayEquals(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)
    }

    @Test
    fun fileChooserHandsThePickedFileToThePageAndCancelsOrDropsCallbacks() {
        val activity = start()
        val webView = activity.webView()
        val chrome = shadowOf(webView).webChromeClient
        val params = object : WebChromeClient.FileChooserParams() {
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
        }
        val first = mutableListOf<Array<Uri>?>()
        val second = mutableListOf<Array<Uri>?>()

        assertTrue(chrome.onShowFileChooser(webView, recorder(first), params))
        // A second chooser opened while the first is pending answers the first callback with null,
        // then starts the picker with request code 10.
        assertTrue(chrome.onShowFileChooser(webView, recorder(second), params))
        assertEquals(listOf<Array<Uri>?>(null), first)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10, started.requestCode)

        val picked = Uri.parse("content://files/1")
        // receiveResult feeds onActivityResult, and ShadowFileChooserParams turns the RESULT_OK
        // intent into arrayOf(picked), which goes only to the pending second callback.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(1, second.size)
        assertArrayEquals(arrayOf(picked), second[0])

        // With no app to pick files the callback is dropped: a later chooser leaves it alone.
        shadowOf(activity.application).checkActivities(true)
        val third = mutableListOf<Array<Uri>?>()
        // Both calls return false because starting the picker fails. The fourth call's chooser
        // must not call the third callback, and the already-answered second callback keeps its
        // single value.
        assertFalse(chrome.onShowFileChooser(webView, recorder(third), params))
        assertFalse(chrome.onShowFileChooser(webView, recorder(mutableListOf()), params))
        assertEquals(0, third.size)
        assertEquals(1, second.size)
    }
}
