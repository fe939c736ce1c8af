/*
 * Keeps the saved configuration version, the primary language and its name in one private
 * SharedPreferences file named BBC. Each read supplies a default, and each save writes one key and
 * commits it.
 */
package bap.com.learningenglish.data.repository

import android.annotation.SuppressLint
import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharePreferencesRepository @Inject constructor(private val context: Context) {

    init {
        // The result is thrown away, and every method looks up the preferences again by the same
        // name.
        context.getSharedPreferences("BBC", Context.MODE_PRIVATE)
    }

    @SuppressLint("CommitPrefEdits")
    fun saveVersion(version: Long) {
        context.getSharedPreferences("BBC", Context.MODE_PRIVATE).edit().let {preferences ->
            preferences.putLong("Version", version)
            // commit writes synchronously and returns a success flag, which is ignored here.
            preferences.commit()
        }
    }

    /**
     * Returns 0 when no version has been saved.
     */
    fun getVersion() =  context.getSharedPreferences("BBC", Context.MODE_PRIVATE).getLong("Version", 0L)

    /**
     * Returns an empty string when no language has been saved, and the name getter below does the
     * same.
     */
    fun getPrimaryLanguage(): String = context.getSharedPreferences("BBC", Context.MODE_PRIVATE).getString("primaryLanguage", "")

    fun getPrimaryLanguageName(): String = context.getSharedPreferences("BBC", Context.MODE_PRIVATE).getString("primaryLanguageName", "")

    @SuppressLint("CommitPrefEdits")
    fun savePrimaryLanguage(language: String) {
        context.getSharedPreferences("BBC", Context.MODE_PRIVATE).edit().let {preferences ->
            preferences.putString("primaryLanguage", language)
            preferences.commit()
        }
    }

    @SuppressLint("CommitPrefEdits")
    fun savePrimaryLanguageName(languageName: String) {
        context.getSharedPreferences("BBC", Context.MODE_PRIVATE).edit().let {preferences ->
            preferences.putString("primaryLanguageName", languageName)
            preferences.commit()
        }
    }

}
