/*
 * Shows one section of an episode, chosen by a type passed in the fragment arguments. newInstance
 * packs the episode id and the type name into a Bundle, and onActivityCreated reads them back,
 * gets the view model through the injected factory and observes the episode LiveData. Each
 * emission that carries data stores the episode and calls setupDetailView, which binds the
 * matching section and sets the title. onCreateView must run before any of this, because binding
 * is created there.
 */
package bap.com.learningenglish.feature.episodedetail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import bap.com.learningenglish.Injectable
import bap.com.learningenglish.R
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.databinding.FragmentEpisodeDetailBinding

import javax.inject.Inject

class EpisodeDetailFragment : Fragment(), Injectable {

    /**
     * Must be injected before onActivityCreated, where it is read.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentEpisodeDetailBinding
    private lateinit var episodeDetailViewModel: EpisodeDetailViewModel
    private lateinit var episode: Episode
    private lateinit var episodeDetailType: EpisodeDetailType
    private lateinit var episodeId: String

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_episode_detail, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        episodeDetailViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(EpisodeDetailViewModel::class.java)

        // Arguments set by newInstance are required here: if they are null, episodeId is never
        // assigned, and reading it below throws.
        arguments?.let {
            episodeId = it.get(EPISODE_ID) as String
            val episodeDetailTypeString = it.getString(EPISODE_DETAIL_TYPE)
            // valueOf throws IllegalArgumentException for a string that is not a constant name.
            // newInstance stores type.name, so the value round-trips: VOCABULARY becomes
            // "VOCABULARY" and then VOCABULARY again.
            episodeDetailType = EpisodeDetailType.valueOf(episodeDetailTypeString)
        }

        // The observer is tied to this fragment's lifecycle. Emissions whose resource or data is
        // null are skipped, so the view stays unbound until data arrives. Every later emission
        // rebinds it.
        episodeDetailViewModel.getEpisode(episodeId)
                .observe(this, Observer { resource ->
                    resource?.data?.let { episode ->
                        this.episode = episode
                        setupDetailView()
                    }
                })
    }

    /**
     * Each branch sets binding.data to the episode part for the current type and the title
     * TextView to a matching string. A new enum constant needs its own branch here, or nothing is
     * bound for it.
     */
    private fun setupDetailView() {
        when (episodeDetailType) {
            EpisodeDetailType.TRANSCRIPT -> {
                binding.data = episode.transcript()
                view!!.findViewById<TextView>(R.id.text_title).text =
                        getString(R.string.transcript)
            }
            EpisodeDetailType.FULL -> {
                binding.data = episode.data
                view!!.findViewById<TextView>(R.id.text_title).text =
                        getString(R.string.full_episode)
            }
            EpisodeDetailType.QUESTION_ANSWER -> {
                binding.data = episode.getQuestionAnswer()
                view!!.findViewById<TextView>(R.id.text_title).text =
                        getString(R.string.question_answer)
            }
            EpisodeDetailType.VOCABULARY -> {
                binding.data = episode.vocabulary
                view!!.findViewById<TextView>(R.id.text_title).text =
                        getString(R.string.vocabulary)
            }
            EpisodeDetailType.LANGUAGE_FOCUS -> {
                binding.data = episode.languageFocus
                view!!.findViewById<TextView>(R.id.text_title).text =
                        getString(R.string.language_focus)
            }
        }
    }

    companion object {

        /**
         * These keys are shared by newInstance (which writes them) and onActivityCreated (which
         * reads them).
         */
        private const val EPISODE_DETAIL_TYPE = "EPISODE_DETAIL_TYPE"
        private const val EPISODE_ID = "EPISODE_ID"

        fun newInstance(id: String, type: EpisodeDetailType): EpisodeDetailFragment {
            val fragment = EpisodeDetailFragment()
            val bundle = Bundle().apply {
                putString(EPISODE_ID, id)
                putString(EPISODE_DETAIL_TYPE, type.name)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
