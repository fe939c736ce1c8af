package bap.com.learningenglish

import android.content.Context
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity
import bap.com.learningenglish.feature.mainpage.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    private val data = stubDataCopy()

    @get:Rule
    val servers = StandInServers(data)

    /**
     * Read through Robolectric's application, the same preferences file the app writes, so the
     * tests can preset and check the saved language.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("BBC", Context.MODE_PRIVATE)

    @Test
    fun setupFromTheMainScreenListsLanguagesAndSavesTheChosenOne() {
        val activity = startMain()
        activity.findViewById<View>(R.id.fab).performClick()
        val dialog = dialog(activity, "SetupTranslateDialogFragment")
        val spinner = dialog.view!!.findViewById<Spinner>(R.id.spinner_language)
        waitUntil { spinner.adapter != null }

        assertEquals(listOf("English", "French", "German", "Japanese", "Spanish", "Vietnamese"),
                (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertEquals("Vietnamese", spinner.selectedItem)
        // Position 1 is French, saved as the code fr with its name.
        spinner.setSelection(1)
        dialog.view!!.findViewById<View>(R.id.button_done).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("SetupTranslateDialogFragment") == null }

        assertEquals("fr", preferences.getString("primaryLanguage", null))
        assertEquals("French", preferences.getString("primaryLanguageName", null))
    }

    @Test
    fun translateFromTheMainScreenTranslatesAndSwitches() {
        // Committed before the activity starts, so the fab opens the translate dialog instead of
        // the setup one.
        preferences.edit().putString("primaryLanguage", "vi").commit()
        val activity = startMain()
        activity.findViewById<View>(R.id.fab).performClick()
        val view = dialog(activity, "TranslateDialogFragment").view!!
        val primary = view.findViewById<Spinner>(R.id.spinner_primary_language)
        val target = view.findViewById<Spinner>(R.id.spinner_translate_language)
        val result = view.findViewById<TextView>(R.id.text_translate)
        waitUntil { primary.adapter != null && target.adapter != null }
        // The saved language appears as the target, with English as the source.
        assertEquals("English", primary.selectedItem)
        assertEquals("Vietnamese", target.selectedItem)

        view.findViewById<EditText>(R.id.edit_text_content).setText("Hello coffee")
        view.findViewById<View>(R.id.button_translate).performClick()
        waitUntil { result.text.toString() == "Xin chào cà phê" }

        // Position 1 of the target is French; the Enter key in the text box triggers a translation
        // just as the button does.
        target.setSelection(1)
        view.findViewById<EditText>(R.id.edit_text_content).apply {
            setText("I like tea")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        waitUntil { result.text.toString() == "Je aime thé" }

        // Switch swaps the two spinners and saves the new target, English, as the primary language
        // with its name.
        view.findViewById<View>(R.id.button_switch).performClick()
        waitUntil { preferences.getString("primaryLanguage", null) == "en" }
        assertEquals("French", primary.selectedItem)
        assertEquals("English", target.selectedItem)
        assertEquals("English", preferences.getString("primaryLanguageName", null))
    }

    @Test
    fun detailsTranslateButtonSetsUpThenTranslates() {
        // No language is saved yet, so the first tap on fab_translate opens the setup dialog.
        val activity = openEpisode()
        activity.findViewById<View>(R.id.fab_translate).performClick()
        val setup = dialog(activity, "SetupTranslateDialogFragment")
        waitUntil { setup.view!!.findViewById<Spinner>(R.id.spinner_language).adapter != null }
        // Done without touching the spinner saves its preselected Vietnamese, and the value is
        // already there when the click returns.
        setup.view!!.findViewById<View>(R.id.button_done).performClick()
        assertEquals("vi", preferences.getString("primaryLanguage", null))

        // With vi now saved, the same button opens the translate dialog instead.
        activity.findViewById<View>(R.id.fab_translate).performClick()
        val target = dialog(activity, "TranslateDialogFragment").view!!.findViewById<Spinner>(R.id.spinner_translate_language)
        waitUntil { target.adapter != null }
        assertEquals("Vietnamese", target.selectedItem)
    }

    @Test
    fun emptyTextGetsNoTranslation() {
        preferences.edit().putString("primaryLanguage", "vi").commit()
        val activity = openEpisode()
        activity.findViewById<View>(R.id.fab_translate).performClick()
        val view = dialog(activity, "TranslateDialogFragment").view!!
        waitUntil { view.findViewById<Spinner>(R.id.spinner_translate_language).adapter != null }

        // The box is left empty before the tap.
        view.findViewById<View>(R.id.button_translate).performClick()
        // The progress bar going away marks the end of the translate round trip.
        waitUntil { view.findViewById<View>(R.id.progressBar).visibility == View.GONE }

        // One request still goes out for empty input, and the result text stays empty.
        assertEquals(1, servers.server.requests().count { it.startsWith("POST /language/translate/v2?") })
        assertEquals("", view.findViewById<TextView>(R.id.text_translate).text.toString())
    }

    @Test
    fun tapsBeforeTheLanguagesLoadSaveAndTranslateNothing() {
        File(data, "languages.json").delete()
        val activity = startMain()
        activity.findViewById<View>(R.id.fab).performClick()
        // Done is tapped while the spinner has no items, and the test checks that nothing is
        // saved.
        dialog(activity, "SetupTranslateDialogFragment").view!!.findViewById<View>(R.id.button_done).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("SetupTranslateDialogFragment") == null }
        assertNull(preferences.getString("primaryLanguage", null))

        // Presetting a language makes the next tap open the translate dialog, whose spinners also
        // stay empty.
        preferences.edit().putString("primaryLanguage", "vi").commit()
        activity.findViewById<View>(R.id.fab).performClick()
        val view = dialog(activity, "TranslateDialogFragment").view!!
        view.findViewById<EditText>(R.id.edit_text_content).apply {
            setText("Hello coffee")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        view.findViewById<View>(R.id.button_translate).performClick()
        view.findViewById<View>(R.id.button_switch).performClick()

        // Neither Enter, the translate button nor switch sends a request, and switch leaves the
        // saved vi as it was.
        assertEquals(0, servers.server.requests().count { it.startsWith("POST /language/translate/v2?") })
        assertEquals("vi", preferences.getString("primaryLanguage", null))
    }

    /** The main screen once its list is loaded: a dialog shown before goes with the progress dialog. */
    private fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.findViewById<RecyclerView>(R.id.recycler_view_episode)?.adapter?.itemCount ?: 0 > 0 && !hasProgress(activity) }
        return activity
    }

    private fun openEpisode(): EpisodeActivity {
        // Registers 1000 ms of media with a 500 ms preparation delay under this URL, so a player
        // given it can prepare under ShadowMediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/audio/e101.mp3"), ShadowMediaPlayer.MediaInfo(1000, 500))
        val intent = Intent(RuntimeEnvironment.getApplication(), EpisodeActivity::class.java).putExtra("EPISODE_ID", "e101")
        // Opens episode e101 through the EPISODE_ID extra, then waits until the progress dialog is
        // gone.
        return Robolectric.buildActivity(EpisodeActivity::class.java, intent).setup().get()
                .also { waitUntil { !hasProgress(it) } }
    }

    private fun hasProgress(activity: AppCompatActivity) = activity.supportFragmentManager.findFragmentByTag("ProgressDialogFragment") != null

    private fun dialog(activity: AppCompatActivity, tag: String): DialogFragment {
        // A shown dialog fragment is attached and gets its view asynchronously, so the lookup is
        // polled until the view exists.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }
}
