package bai.curinaisenseitosan.maglubeshikonia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import bai.curinaisenseitosan.maglubeshikonia.recycle.TeamViewHolder

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * Not a test: starts the app as Android would (application, then the launcher activity created,
 * started and resumed), writes the window to target/start.png and prints what the screen shows.
 * Run by `mvn test -Dtest=Start`; the default test run leaves it out by its name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Application: ${activity.application.javaClass.simpleName}, activity: ${activity.title}")
        val rows = activity.findViewById<RecyclerView>(R.id.rv_teams)!!
        for (i in 0 until rows.childCount) {
            val row = (rows.getChildViewHolder(rows.getChildAt(i)) as TeamViewHolder).binding
            println(listOf(row.tvPosition, row.tvName, row.tvPoints, row.tvLch, row.tvLe, row.tvLc).joinToString(" | ") { it.text })
        }
        val webView = activity.findViewById<WebView>(R.id.teamView)!!
        println("Web view: " + (if (webView.visibility == View.VISIBLE) "shown" else "hidden") +
            ", page asked for: " + (shadowOf(webView).lastLoadedUrl != null))
        println("Picture: target/start.png (${bitmap.width}x${bitmap.height})")
    }
}
