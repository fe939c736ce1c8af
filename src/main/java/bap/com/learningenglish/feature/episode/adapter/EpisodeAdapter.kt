/*
 * Shows a mixed list of episode rows and ad rows in a RecyclerView. Items flagged isAds become ad
 * rows, and all others are filled through data binding with the item and the host's click
 * listener. An ad row shows a Facebook native ad once the manager has one loaded, and falls back
 * to a Google banner until then. onAdsLoaded rebinds every row so these banners can switch over.
 * Only one NativeAd is pulled from the manager, and it is reused for every ad row.
 */
package bap.com.learningenglish.feature.episode.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import bap.com.learningenglish.BR
import bap.com.learningenglish.R
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.domain.Item
import bap.com.learningenglish.databinding.ItemEpisodeBinding
import bap.com.learningenglish.utils.baseadapter.EventAdapter
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdsManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class EpisodeAdapter(private val episodes: List<Item>,
                     private val episodeEvent: EpisodeEvent,
                     private val nativeAdsManager: NativeAdsManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NativeAdsManager.Listener {
    /**
     * Set on the first ad-row bind after the manager has loaded. From then on, every ad row binds
     * this same ad.
     */
    private var mAd: NativeAd? = null
    private val POST_TYPE = 1
    /**
     * Episode rows use the layout resource id itself as their view type, so this value only has to
     * differ from R.layout.item_episode.
     */
    private val AD_TYPE = 2
    init {
        nativeAdsManager.setListener(this)
    }
    /**
     * When set to 2 it selects the ad_unit2 layout and its smaller set of views; any other value
     * selects ad_unit. It is read both when an AdHolder is built and when it is bound, so those
     * two reads must agree.
     */
    var AD_FORM = 1

    override fun onAdError(error: AdError?) {
        Log.d(EpisodeAdapter::class.java.simpleName, "onAdError " + error?.getErrorMessage())

    }

    override fun onAdsLoaded() {
        Log.d(EpisodeAdapter::class.java.simpleName, "onAdsLoaded")
        // Full rebind so that ad rows already showing the banner fallback get another chance to
        // take the native ad.
        notifyDataSetChanged()
    }

    /**
     * EpisodeEvent extends EventAdapter, so the host listener itself is handed to each binding as
     * its callback.
     */
    private val callBack: EventAdapter
        get() = episodeEvent

    private fun getObjForPosition(position: Int) = episodes[position]

    override fun getItemCount(): Int = episodes.size

    class MyViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: Any, callBack: EventAdapter) {
            binding.setVariable(BR.obj, obj)
            binding.setVariable(BR.callback, callBack)
            // Applies the variables at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
        }
    }

    inner class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The native views are filled only while this is false. The banner path resets it to
         * false.
         */
        private var isFacebookNativeAdsShowed: Boolean = false
        private lateinit var mGoogleAds: AdView
        private lateinit var nativeLayout: View
        private lateinit var mAdMedia: MediaView
        private lateinit var mAdSocialContext: TextView
        private lateinit var mAdCallToAction: Button
        private lateinit var mAdTitle: TextView
        private lateinit var mAdBody: TextView
        private lateinit var mAdIcon: ImageView

        init {
            mGoogleAds = view.findViewById<AdView>(R.id.adView)
            nativeLayout = view.findViewById<View>(R.id.ad_unit)
            // In form 2 the title, body and icon fields are never assigned. bindView reads them
            // only under the same AD_FORM check.
            if (AD_FORM == 2) {
                mAdMedia = view.findViewById<MediaView>(R.id.native_ad_media)
                mAdSocialContext = view.findViewById<TextView>(R.id.native_ad_social_context)
                mAdCallToAction = view.findViewById<Button>(R.id.native_ad_call_to_action)
            } else {
                mAdMedia = view.findViewById<MediaView>(R.id.native_ad_media)
                mAdTitle = view.findViewById<TextView>(R.id.native_ad_title)
                mAdBody = view.findViewById<TextView>(R.id.native_ad_body)
                mAdSocialContext = view.findViewById<TextView>(R.id.native_ad_social_context)
                mAdCallToAction = view.findViewById<Button>(R.id.native_ad_call_to_action)
                mAdIcon = view.findViewById<ImageView>(R.id.native_ad_icon)
            }
        }

        fun bindView(ad: NativeAd?) {
            if (ad != null && !isFacebookNativeAdsShowed) {
                isFacebookNativeAdsShowed = true
                mGoogleAds.visibility = View.GONE
                nativeLayout.visibility = View.VISIBLE
                // Lets the native ad SDK handle clicks on the whole row.
                ad.registerViewForInteraction(itemView)
                if (AD_FORM == 2) {
                    mAdSocialContext.text = ad.adSocialContext
                    mAdCallToAction.text = ad.adCallToAction
                    mAdMedia.setNativeAd(ad)
                } else {
                    mAdTitle.text = ad.adTitle
                    mAdBody.text = ad.adBody
                    mAdSocialContext.text = ad.adSocialContext
                    mAdCallToAction.text = ad.adCallToAction
                    mAdMedia.setNativeAd(ad)
                    NativeAd.downloadAndDisplayImage(ad.adIcon, mAdIcon)
                }
            } else {
                // Builds a fresh banner request each time this path runs, and hides the native
                // container.
                val adRequest = AdRequest.Builder().build()
                mGoogleAds.loadAd(adRequest)
                mGoogleAds.visibility = View.VISIBLE
                nativeLayout.visibility = View.GONE
                isFacebookNativeAdsShowed = false
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == AD_TYPE) {
            var view: View

            if (AD_FORM == 2) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.ad_unit2, parent, false)
            } else {
                view = LayoutInflater.from(parent.context).inflate(R.layout.ad_unit, parent, false)
            }
            holder = AdHolder(view)
        } else {
            // Inflating viewType works as a layout id because getItemViewType returns
            // R.layout.item_episode for every non-ad row.
            val binding = DataBindingUtil.inflate<ItemEpisodeBinding>(LayoutInflater.from(parent.context),
                    viewType,
                    parent, false)
            holder = MyViewHolder(binding)

        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.getItemViewType() == AD_TYPE) {
            // Once mAd is cached, nextNativeAd is not called again.
            if (mAd != null) {
                (holder as AdHolder).bindView(mAd)
            } else {
                if (nativeAdsManager.isLoaded) {
                    mAd = nativeAdsManager.nextNativeAd()
                    (holder as AdHolder).bindView(mAd)
                } else (holder as AdHolder).bindView(null)
            }
        } else {

            (holder as MyViewHolder).bind(getObjForPosition(position), callBack)
        }
    }

    override fun getItemViewType(position: Int): Int {

        // For example, the list [episode, ad, episode] gives the types [R.layout.item_episode, 2,
        // R.layout.item_episode].
        return if (episodes[position].isAds) AD_TYPE else R.layout.item_episode
    }

    /**
     * Supplied by the host and reached through the callback variable of each episode row binding.
     */
    interface EpisodeEvent : EventAdapter {
        fun onItemClick(episode: Episode)

        fun onFavouriteClick(episode: Episode)
    }
}
