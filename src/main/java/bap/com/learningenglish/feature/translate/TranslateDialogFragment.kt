/*
 * Shows a dialog where the user types text, picks two languages from spinners and sees the first
 * translation the repository returns. newInstance puts a starting target-language code and text
 * into the arguments, and onActivityCreated reads them back. It then observes the language list
 * and, once data arrives, fills languageNames and both spinners. Changing the target spinner or
 * pressing switch saves the target language as the primary one in shared preferences. The
 * translate button or the Enter key calls translate, which does nothing until the language list
 * has loaded.
 */
package bap.com.learningenglish.feature.translate

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import bap.com.learningenglish.Injectable
import bap.com.learningenglish.R
import bap.com.learningenglish.data.domain.Language
import bap.com.learningenglish.data.repository.SharePreferencesRepository
import bap.com.learningenglish.data.repository.TranslationRepository
import bap.com.learningenglish.extension.onItemSelected
import kotlinx.android.synthetic.main.fragment_translate.*
import javax.inject.Inject

class TranslateDialogFragment : DialogFragment(), Injectable {
    /**
     * Built from languages in the same order and shared by both spinner adapters, so a spinner
     * position or indexOf result maps to the matching Language.
     */
    private var languageNames: MutableList<String> = mutableListOf()
    @Inject
    lateinit var sharePreferencesRepository: SharePreferencesRepository
    @Inject
    lateinit var translateRepository: TranslationRepository
    /**
     * Stays empty until the repository's LiveData delivers data, and translate and
     * updateLanguagePrimary return early until then.
     */
    private var languages: List<Language> = emptyList()

    companion object {
        // The bundle keys must match the ones read in onActivityCreated; with no arguments the
        // target starts as "vi" and the text box starts empty.
        fun newInstance(currentLanguage: String = "vi", textForTranslate: String = ""): TranslateDialogFragment {
            val bundle = Bundle().apply {
                putString("CURRENT_LANGUAGE", currentLanguage)
                putString("TEXT", textForTranslate)
            }
            return TranslateDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val currentLanguage = arguments?.getString("CURRENT_LANGUAGE")
        val text = arguments?.getString("TEXT")
        edit_text_content.setText(text)
        edit_text_content.setOnKeyListener { v, keyCode, event -> onKey(v, keyCode, event) }
        // Emissions with null data are skipped, so the spinners stay empty until a list arrives.
        translateRepository.getLanguages().observe(this, Observer {
            when {
                it?.data != null -> {
                    languages = it.data!!
                    languages.forEach { languageNames.add(it.name) }
                    // The target spinner uses first, so it throws if no loaded language has the
                    // code currentLanguage; with the default, "vi" must be in the list.
                    setupSpinnerTranslateLanguage(currentLanguage)
                    setupSpinnerPrimaryLanguage()
                }
            }
        })
        // Keeps the old primary item, moves primary to the target's name, then moves target to the
        // kept name, and finally saves the new target as primary.
        button_switch.setOnClickListener {
            val currentTranslate = spinner_primary_language.selectedItem
            spinner_primary_language.setSelection(languageNames.indexOf(spinner_translate_language.selectedItem))
            spinner_translate_language.setSelection(languageNames.indexOf(currentTranslate))
            updateLanguagePrimary()
        }
        button_translate.setOnClickListener { translate() }
    }

    private fun translate() {
        // Does nothing until the languages list has loaded and both spinners name one of them.
        val currentLanguage = languages.firstOrNull { spinner_primary_language.selectedItem == it.name } ?: return
        val translateLanguage = languages.firstOrNull { spinner_translate_language.selectedItem == it.name } ?: return
        progressBar.visibility = View.VISIBLE
        // Only the text and the target language code are sent; the primary spinner's choice is
        // used just to check that it names a loaded language.
        translateRepository.getTranslation(edit_text_content.text.toString(), translateLanguage.language).observe(this, Observer {
            progressBar.visibility = View.GONE
            when {
                it?.data != null -> {
                    // Only the first translation is shown, and an empty or null result leaves the
                    // previous text in place.
                    if (it.data!!.data != null && it.data!!.data!!.translations.isNotEmpty()) {
                        text_translate.text = it.data!!.data!!.translations[0].translatedText
                    }
                }
            }
        })
        //Hide keyboard
        try {
            // Any failure is swallowed, for example a null context or view once the dialog is
            // detached.
            val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view!!.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    private fun updateLanguagePrimary() {
        val translateLanguage = languages.firstOrNull { it.name == spinner_translate_language.selectedItem } ?: return
        // Both the code and the display name are stored, so later readers need not look the name
        // up.
        sharePreferencesRepository.savePrimaryLanguage(translateLanguage.language)
        sharePreferencesRepository.savePrimaryLanguageName(translateLanguage.name)
    }

    private fun setupSpinnerPrimaryLanguage() {
        // The primary spinner always starts on code "en", and first throws if that code is
        // missing.
        val language = languages.first { it.language == "en" }
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, languageNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner_primary_language.adapter = adapter
        spinner_primary_language.setSelection(languageNames.indexOf(language.name))
    }

    private fun setupSpinnerTranslateLanguage(currentLanguage: String?) {
        val language = languages.first { it.language == currentLanguage }
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, languageNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner_translate_language.adapter = adapter
        spinner_translate_language.setSelection(languageNames.indexOf(
                language.name))
        // Each selection this listener reports saves the chosen target as the primary language.
        spinner_translate_language.onItemSelected { parent, view, position, id -> updateLanguagePrimary() }
    }

    // Returning true keeps the key event from reaching other listeners
    private fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // The keyCode is also compared with IME action constants; a real Enter key matches only on
        // ACTION_DOWN, so one press translates once.
        if (keyCode == EditorInfo.IME_ACTION_SEARCH || keyCode == EditorInfo.IME_ACTION_DONE
                || event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.isShiftPressed) {
                // Shift+Enter returns false, leaving the key to the EditText's own handling.
                return false
            } else {
                Log.v("AndroidEnterKeyActivity","Enter Key Pressed!")
                when(v.id){
                    R.id.edit_text_content ->{
                        translate()
                    }
                }
            }
            // Every matched key is consumed, even when the view is not edit_text_content.
            return true
        }
        return false
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are only inflated here; listeners are set in onActivityCreated, which runs after
        // the view exists.
        return inflater.inflate(R.layout.fragment_translate, container, false)
    }
}
