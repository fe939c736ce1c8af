/*
 * Dialog that lets the user pick a primary language from a spinner and stores the choice in
 * preferences. newInstance puts the starting language code in the arguments. onActivityCreated
 * observes the repository's language list, fills the spinner with names and selects the entry
 * whose code matches that argument. The Done button maps the selected name back to a Language and
 * saves its code and name before dismissing.
 */
package bap.com.learningenglish.feature.translate

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner

import bap.com.learningenglish.Injectable
import bap.com.learningenglish.R
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Language
import bap.com.learningenglish.data.repository.SharePreferencesRepository
import bap.com.learningenglish.data.repository.TranslationRepository

import javax.inject.Inject

class SetupTranslateDialogFragment : DialogFragment(), Injectable {
    private var languageNames: MutableList<String> = ArrayList()
    private var languages: List<Language> = emptyList()

    @Inject
    lateinit var sharePreferencesRepository: SharePreferencesRepository

    @Inject
    lateinit var translateRepository: TranslationRepository

    companion object {
        /**
         * Uses "vi" when no code is given; onActivityCreated reads it back under the same key.
         */
        fun newInstance(currentLanguage: String = "vi"): SetupTranslateDialogFragment {
            val bundle = Bundle()
            bundle.putString("CURRENT_LANGUAGE", currentLanguage)
            val fragment = SetupTranslateDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Runs after onCreateView, so the view is already inflated when the non-null asserts below
     * look up the spinner and button.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val currentLanguage = arguments?.getString("CURRENT_LANGUAGE")

        translateRepository.getLanguages().observe(this, Observer<Resource<List<Language>>> {
            // Only emissions that carry data fill the spinner; a Resource with null data leaves it
            // unchanged.
            it?.data?.let {
                languages = it

                for (language in languages) {
                    languageNames.add(language.name)
                }
                val language = languages.first({ it.language == currentLanguage })
                val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, languageNames)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                view!!.findViewById<Spinner>(R.id.spinner_language).adapter = adapter
                // The spinner position is the index of the matched language's name in
                // languageNames, since the adapter shows those names in the same order.
                view!!.findViewById<Spinner>(R.id.spinner_language).setSelection(languageNames.indexOf(language.name))
            }

        })

        view!!.findViewById<Button>(R.id.button_done).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val spinner = this@SetupTranslateDialogFragment.view!!.findViewById<Spinner>(R.id.spinner_language)
                // The spinner holds only names, so the chosen item is matched back to a Language
                // by name; if nothing matches, nothing is saved, but the dialog still closes.
                languages.firstOrNull { it.name.equals(spinner.selectedItem) }?.let {
                    sharePreferencesRepository.savePrimaryLanguage(it.language)
                    sharePreferencesRepository.savePrimaryLanguageName(it.name)
                    Log.d("SetupTranslate", "Selected language: ${it.name}")
                }
                dismiss()
            }

        })
    }

    /**
     * Inflates the layout that provides spinner_language and button_done for onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setup_google_translate, container, false)
    }
}
