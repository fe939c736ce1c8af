/*
 * Supplies one EpisodeDetailFragment per EpisodeDetailType for a single episode. The page count is
 * the list size, and each page position picks the type at that index.
 */
package bap.com.learningenglish.feature.episodedetail.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import bap.com.learningenglish.feature.episodedetail.EpisodeDetailFragment
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailType

class FragmentEpisodePagerAdapter(fragmentManager: FragmentManager,
                                  private val episodeDetailTypes: List<EpisodeDetailType>,
                                  private val episodeId: String) : FragmentPagerAdapter(fragmentManager) {
    /**
     * The pager asks only for positions below getCount(), so indexing the list directly stays in
     * range.
     */
    override fun getItem(position: Int): Fragment {
        return EpisodeDetailFragment.newInstance(
                id = episodeId,
                type = episodeDetailTypes[position]
        )
    }

    override fun getCount(): Int = episodeDetailTypes.size
}
