/*
 * Shows a scrollable list of episodes, loaded either for one feature id or as the favourite or
 * watched set, depending on which newInstance built the arguments. onCreateView creates the
 * binding, the ad manager and the adapter over the shared items list. onActivityCreated then reads
 * the arguments and starts exactly one observer, which rewrites items in place and notifies the
 * adapter. For a feature, ad placeholders are spliced into the list and a second query appends
 * episodes newer than the latest timeInsert. Adapter clicks update the episode through the view
 * model and go to the host, which must implement EpisodeFragmentEvent or attaching throws.
 */
package bap.com.learningenglish.feature.episode

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import bap.com.learningenglish.Injectable
import bap.com.learningenglish.R
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.domain.Item
import bap.com.learningenglish.databinding.FragmentEpisodeBinding
import bap.com.learningenglish.extension.log
import bap.com.learningenglish.feature.episode.adapter.EpisodeAdapter

import com.facebook.ads.NativeAdsManager
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

class EpisodeFragment : Fragment(), Injectable, EpisodeAdapter.EpisodeEvent {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var episodeViewModel: EpisodeViewModel

    private lateinit var binding: FragmentEpisodeBinding

    /**
     * This list is handed to the adapter in onCreateView, so observers clear and refill it in
     * place and then call notifyDataSetChanged instead of assigning a new list.
     */
    private var items: MutableList<Item> = mutableListOf()

    private lateinit var adapter: EpisodeAdapter

    private var featureId: String? = null

    /**
     * Stays NORMAL when no EPISODE_TYPE argument is given; NORMAL without a featureId matches no
     * branch below, so nothing is loaded.
     */
    private var episodeType: EpisodeType = EpisodeType.NORMAL

    private lateinit var episodeFragmentEvent: EpisodeFragmentEvent

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var mAds: NativeAdsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode, container, false)

        mAds = NativeAdsManager(context, "YOUR_PLACEMENT_ID", 1)
        mAds.loadAds()

        adapter = EpisodeAdapter(items, this, mAds)

        binding.recyclerViewEpisode.setHasFixedSize(true)
        binding.recyclerViewEpisode.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewEpisode.adapter = adapter

        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModelFactory must already be injected by this point.
        episodeViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(EpisodeViewModel::class.java)

        featureId = arguments?.get(FEATURE_ID) as String?
        val episodeTypeStr = arguments?.getString(EPISODE_TYPE)
        if (episodeTypeStr != null) {
            // valueOf throws for a string that is not a constant name; newInstance stores
            // episodeType.name, so its arguments convert back.
            episodeType = EpisodeType.valueOf(episodeTypeStr)
        }

        when {
            // A feature id wins over any episode type, and at most one observer is started.
            featureId != null -> observeEpisodes()
            episodeType == EpisodeType.FAVORITE -> observeEpisodesFavourite()
            episodeType == EpisodeType.WATCHED -> observeEpisodesWatched()
        }
    }

    private fun observeEpisodesFavourite() {
        episodeViewModel.getEpisodesFavorite().observe(this, Observer { list ->

            if (list != null) {
                items.clear()
                // Newest dateTime first.
                items.addAll(list.sortedByDescending { item -> item.dateTime })
                if (items.isEmpty())
                    view!!.findViewById<TextView>(R.id.text_empty).visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun observeEpisodesWatched() {
        episodeViewModel.getEpisodesWatched().observe(this, Observer { list ->

            if (list != null) {
                items.clear()
                items.addAll(list.sortedByDescending { item -> item.dateTime })
                if (items.isEmpty())
                    view!!.findViewById<TextView>(R.id.text_empty).visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun observeEpisodes() {
        episodeViewModel.getEpisodes(featureId!!).observe(this, Observer {

            if (it != null) {
                // The host gets every emission, including ones without data, so it can show or
                // hide progress.
                episodeFragmentEvent.handleProgressDialog(it)
                if (it.data != null) {
                    items.clear()
                    // Highest episode number first, e.g. 12, 11, 10.
                    items.addAll(it.data.sortedByDescending { episode -> episode.episodeNumber })
                    addNativeAds()
                    adapter.notifyDataSetChanged()
                    checkToFetchLatestData()
                }
            }
        })
    }

    /**
     * Each index counts the ads already inserted before it. With 12 episodes, an ad goes in at 3
     * (size 13), another at 10 (size 14), and 14 is not over 15, so there are two ads.
     */
    private fun addNativeAds() {
        if (items.size > 3) {
            val item = Item()
            item.isAds = true
            item.adsUnitId = getString(R.string.banner_admob)
            items.add(3, item)
        }

        if (items.size > 10) {
            val item = Item()
            item.isAds = true
            item.adsUnitId = getString(R.string.native_admob)
            items.add(10, item)
        }

        if (items.size > 15) {
            val item = Item()
            item.isAds = true
            item.adsUnitId = getString(R.string.native_admob2)
            items.add(15, item)
        }
    }

    /**
     * Drops the ad placeholder items and keeps only Episode entries.
     */
    private fun getEpisodesFromItems(): List<Episode> {
        val list = mutableListOf<Episode>()
        items.forEach { if (it is Episode) list.add(it) }
        return list
    }

    private fun checkToFetchLatestData() {
        val timeInsert = if (getEpisodesFromItems().isNotEmpty()) {
            firebaseAnalytics.log(TAG, "Get Episodes from $featureId and is not empty")
            // Latest timeInsert among listed episodes; 0L below means nothing is listed yet.
            getEpisodesFromItems().sortedByDescending { it.timeInsert }[0].timeInsert
        } else {
            firebaseAnalytics.log(TAG, "Get Episodes from $featureId and is empty")
            0L
        }
        // The LiveData is cached, so the observer of an earlier call is replaced, not added to.
        val newEpisodes = episodeViewModel.getEpisodesAfter(featureId!!, timeInsert)
        newEpisodes.removeObservers(this)
        newEpisodes.observe(this, Observer {
            if (it != null) {
                val data: List<Episode>? = it.data
                Log.d(TAG, "checkToFetchLatestData " + data)
                if (data != null && data.isNotEmpty()) {
                    // Append the newer episodes only if the first one isn't listed yet
                    if (getEpisodesFromItems().firstOrNull { it.id == data[0].id } == null) {
                        // The newer episodes go at the end, after the ads, without re-sorting.
                        items.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Runs before the view-model callbacks, so episodeFragmentEvent is set before
     * handleProgressDialog needs it.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is EpisodeFragmentEvent) {
            episodeFragmentEvent = context
        } else {
            throw IllegalArgumentException("Need to implement EpisodeFragmentEvent")
        }
    }

    override fun onItemClick(episode: Episode) {
        // The flag is set on the shared object, so notifyDataSetChanged below redraws the row as
        // completed.
        episode.isCompleted = true
        episodeViewModel.updateEpisode(episode)

        episodeFragmentEvent.showEpisodeDetail(episode)
        adapter.notifyDataSetChanged()
    }

    override fun onFavouriteClick(episode: Episode) {
        // Toggles the flag and saves it; the adapter is not notified here.
        episode.isFavourite = !episode.isFavourite
        episodeViewModel.updateEpisode(episode)
    }

    /**
     * Implemented by the hosting activity, as checked in onAttach.
     */
    interface EpisodeFragmentEvent {
        fun showEpisodeDetail(episode: Episode)
        fun handleProgressDialog(resource: Resource<*>)
    }

    companion object {
        private const val TAG = "EpisodeFragment"
        private const val FEATURE_ID = "FEATURE_ID"
        private const val EPISODE_TYPE = "EPISODE_TYPE"

        /**
         * Builds a fragment that loads episodes for one feature.
         */
        fun newInstance(featureId: String): EpisodeFragment {
            val fragment = EpisodeFragment()
            val argument = Bundle()
            argument.putString(FEATURE_ID, featureId)
            fragment.arguments = argument
            return fragment
        }

        /**
         * Builds a fragment that loads a type-based list, stored by enum name.
         */
        fun newInstance(episodeType: EpisodeType): EpisodeFragment {
            val fragment = EpisodeFragment()
            val argument = Bundle()
            argument.putString(EPISODE_TYPE, episodeType.name)
            fragment.arguments = argument
            return fragment
        }
    }
}
