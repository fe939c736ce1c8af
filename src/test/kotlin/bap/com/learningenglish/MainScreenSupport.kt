package bap.com.learningenglish

import android.os.Looper.getMainLooper
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import bap.com.learningenglish.feature.mainpage.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/**
 * Waits until the episode list of the fragment shown under tag (a feature id or an EpisodeType
 * name) has rows, and returns it.
 */
fun MainActivity.listedRows(tag: String = "f1"): RecyclerView {
    val list = { supportFragmentManager.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(R.id.recycler_view_episode) }
    waitUntil { list()?.adapter?.itemCount ?: 0 > 0 }
    return list()!!
}

/**
 * Scrolls the list to a row and returns the row's view.
 */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    shadowOf(getMainLooper()).idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.episodeName(position: Int) = row(position).findViewById<TextView>(R.id.text_episode_name).text.toString()

/**
 * Positions of the ad rows, the rows that are not item_episode.
 */
fun RecyclerView.adRows() = (0 until adapter!!.itemCount).filter { adapter!!.getItemViewType(it) != R.layout.item_episode }

/**
 * The items of the drawer's "Features" submenu.
 */
fun MainActivity.featureItems(): List<MenuItem> {
    val menu = findViewById<NavigationView>(R.id.nav_view).menu
    val features = (0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Features" }.subMenu
    return (0 until features.size()).map { features.getItem(it) }
}

/**
 * Selects a drawer item as a tap on it does.
 */
fun MainActivity.selectDrawerItem(itemId: Int) {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(itemId, 0)
    shadowOf(getMainLooper()).idle()
}

/**
 * A fresh copy of stubs/data under target/, for tests whose stand-in serves other JSON
 * (StandInServers(dir)).
 */
fun stubDataCopy(): File = Files.createTempDirectory(Paths.get("target"), "stubdata").toFile()
        .also { File("stubs/data").copyRecursively(it) }

/**
 * Rewrites the JSON array file name of this data folder with what change makes of its objects.
 */
fun File.rewriteJsonArray(name: String, change: (List<JsonObject>) -> List<JsonObject>) {
    val file = File(this, name)
    file.writeText(Gson().toJson(change(Gson().fromJson(file.readText(), JsonArray::class.java).map { it.asJsonObject })))
}
