/*
 * Shows one episode, picked by an ID in the launching intent, as a streamed video or as streamed
 * audio with its own player controls. onCreate wires the buttons and then observes the episode
 * from the view model. When data arrives, the audio name selects the video path (a VideoView with
 * a MediaController) or the audio path. The audio path fills a speed spinner, prepares the
 * MediaPlayer asynchronously, builds the tab pager with dot indicators and binds the toolbar.
 * While audio plays, a Handler re-posts a runnable every second to move the seek bar and time
 * label, and pause, stop, completion and destruction remove it. An interstitial ad is loaded on
 * create and shown on back press if it has loaded.
 */
package bap.com.learningenglish.feature.episodedetail

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.MediaController

import bap.com.learningenglish.AudioServiceContext
import bap.com.learningenglish.R
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.repository.SharePreferencesRepository
import bap.com.learningenglish.extension.hideProgressDialog
import bap.com.learningenglish.extension.log
import bap.com.learningenglish.extension.showProgressDialog
import bap.com.learningenglish.extension.showSetupGoogleTranslateDialogFragment
import bap.com.learningenglish.extension.showTranslateDialogFragment
import bap.com.learningenglish.extension.currentDurationFormatted
import bap.com.learningenglish.extension.durationFormatted
import bap.com.learningenglish.extension.seekToNext
import bap.com.learningenglish.extension.seekToPrevious
import bap.com.learningenglish.extension.onProgressChanged
import bap.com.learningenglish.extension.onItemSelected
import bap.com.learningenglish.extension.onPageSelected
import bap.com.learningenglish.feature.episodedetail.EpisodeDetailType.*
import bap.com.learningenglish.feature.episodedetail.adapter.FragmentEpisodePagerAdapter

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import kotlinx.android.synthetic.main.activity_episode_detail.*

import javax.inject.Inject

/**
 * Implements HasSupportFragmentInjector so that fragments hosted here, such as the pager pages,
 * can get their dependencies from dispatchFragmentInjector.
 */
class EpisodeActivity : AppCompatActivity(), HasSupportFragmentInjector {

    /**
     * Read on each translate tap: an empty primary language opens the setup dialog instead of the
     * translate dialog.
     */
    @Inject
    lateinit var sharePreferencesRepository: SharePreferencesRepository
    @Inject
    lateinit var dispatchFragmentInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Handed to fragments attached to this activity so Dagger can inject them.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchFragmentInjector
    }

    /**
     * Used once in onCreate to obtain EpisodeDetailViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var interstitialAd: InterstitialAd
    /**
     * Stays false until the player's OnPreparedListener fires; play, stop, next, previous and user
     * seeking do nothing while it is false.
     */
    private var isMediaPlayerReady = false
    /**
     * Created in onCreate only if null, then anchored to the video view in the video path.
     */
    private var mediaController: MediaController? = null
    /**
     * Holds the video position read back from the saved bundle.
     */
    private var position: Int = 0
    /**
     * One player for the activity's lifetime, given its data source in setupMediaPlayer and
     * released in onDestroy.
     */
    private val mediaPlayer = MediaPlayer()
    private val handler = Handler()
    private lateinit var episodeDetailViewModel: EpisodeDetailViewModel
    private lateinit var episode: Episode
    private lateinit var episodeId: String
    /**
     * One dot per pager page, in the same order as the page types, so dot i matches page i.
     */
    private val dots = ArrayList<LinearLayout>()
    /**
     * Assigned in initRunnable during onCreate; later removeCallbacks calls, including the one in
     * onDestroy, depend on it being set.
     */
    private lateinit var runnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_episode_detail)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        fab_translate.setOnClickListener {
            if (sharePreferencesRepository.getPrimaryLanguage().isEmpty()) {
                firebaseAnalytics.log(TAG, "show Setup Google TranslateDialogFragment")
                showSetupGoogleTranslateDialogFragment()
            } else {
                firebaseAnalytics.log(TAG, "show Translate DialogFragment")
                showTranslateDialogFragment(sharePreferencesRepository.getPrimaryLanguage())
            }
        }
        if (mediaController == null) {
            mediaController = MediaController(this)
        }
        // Expects the extra written by newInstance under the same key.
        episodeId = intent.extras.get(EPISODE_ID) as String
        firebaseAnalytics.log(TAG, "episodeId : $episodeId")
        episodeDetailViewModel = ViewModelProviders.of(this, viewModelFactory).get(EpisodeDetailViewModel::class.java)
        // LiveData delivers values only once the activity is started, so the observer runs after
        // initRunnable below has assigned the runnable.
        observeEpisodeData()
        initRunnable()
        image_play_and_pause.setOnClickListener {
            onImagePlayAndPauseClick()
        }
        image_stop.setOnClickListener {
            onImageStopClick()
        }
        image_play_previous.setOnClickListener {
            onImagePreviousClick()
        }
        image_play_next.setOnClickListener {
            onImageNextClick()
        }
        // The icon is picked from the state before the flip: if looping was on, the off icon is
        // shown and looping then becomes false.
        image_play_mode.setOnClickListener {
            if (mediaPlayer.isLooping) {
                image_play_mode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_media_repeat_off))
            } else {
                image_play_mode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_media_repeat_on))
            }
            mediaPlayer.isLooping = !mediaPlayer.isLooping
            firebaseAnalytics.log(TAG, "image_play_mode click for looping: ${mediaPlayer.isLooping}")
        }
        // fromUser filters out the runnable's own progress updates so they do not seek. Progress
        // is in milliseconds because max is set to the player's duration.
        seek_bar_progress.onProgressChanged { _, progress, fromUser ->
            if (fromUser && isMediaPlayerReady) {
                mediaPlayer.seekTo(progress)
                text_current_time.text = mediaPlayer.currentDurationFormatted()
            }
        }
        setupInterstitial()
    }

    /**
     * Loads one ad up front so it may be ready by the time onBackPressed tries to show it.
     */
    private fun setupInterstitial() {
        interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.interstitialAd1)
        interstitialAd.loadAd(AdRequest.Builder().build())
        interstitialAd.adListener = object : AdListener() {}
    }

    /**
     * Needs episode already assigned; it is called only from the audio path.
     */
    fun setupToolbar() {
        checkbox_favourite.isChecked = episode.isFavourite
        toolbar_title.text = episode.episodeName
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Registered after isChecked is set, so the initial value does not trigger a write. Each
        // later toggle saves the whole episode through updateEpisode.
        checkbox_favourite.setOnCheckedChangeListener { _, isChecked ->
            episode.isFavourite = isChecked
            episodeDetailViewModel.updateEpisode(episode)
        }
    }

    private fun setSpeedOptions() {
        val items = getSpeedStrings()
        val adapter = ArrayAdapter(this, R.layout.item_spinner, items)
        spinner_speed_option.adapter = adapter
        // Index 3 is "1.0", normal speed.
        spinner_speed_option.setSelection(3)
        spinner_speed_option.onItemSelected { _, _, position, _ ->
            val value = spinner_speed_option.getItemAtPosition(position).toString().toFloat()

            changePlayerSpeed(value)
        }
    }

    /**
     * Playback parameters exist only from API 23, so on older devices the speed choice has no
     * effect. After setting the speed, playAudio starts playback and the progress ticks.
     */
    private fun changePlayerSpeed(value: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(value)
                playAudio()
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * The order matters: setSpeedOptions selects index 3 as the default.
     */
    private fun getSpeedStrings(): Array<String> {
        return arrayOf("0.25", "0.5", "0.75", "1.0", "1.25", "1.5", "2.0")
    }

    /**
     * After the extension moves the position, the seek bar and label are refreshed at once instead
     * of waiting for the next tick.
     */
    private fun onImageNextClick() {
        if (isMediaPlayerReady) {
            mediaPlayer.seekToNext()
            updateMediaPlayingProgress()
        }
    }

    private fun onImagePreviousClick() {
        if (isMediaPlayerReady) {
            mediaPlayer.seekToPrevious()
            updateMediaPlayingProgress()
        }
    }

    private fun observeEpisodeData() {
        // The dialog is hidden later, by the video's prepared listener or by the audio player's
        // prepared listener or onResume.
        showProgressDialog(true)
        episodeDetailViewModel.getEpisode(episodeId).observe(this, Observer { resource ->
            resource?.let {
                resource.data?.let {
                    episode = it
                    // The media type is chosen by a substring test on audioName: "lesson.mp4"
                    // takes the video path, while "lesson.mp3" takes the audio path.
                    if (episode.audioName.contains(".mp4")) {
                        setupViewForVideo(it)
                    } else {
                        setupViewForAudio()
                    }
                }
            }
        })
    }

    private fun setupViewForVideo(episode: Episode) {
        firebaseAnalytics.log(TAG, "setup View For Video ")
        layout_for_audio.visibility = View.GONE
        layout_for_video.visibility = View.VISIBLE
        video_view.setVideoPath("https://media.example/video/${episode.audioName}")
        video_view.setOnPreparedListener {
            hideProgressDialog()
        }
        // VideoView accepts start before it is prepared and begins playing once preparation
        // finishes.
        video_view.start()
        // Non-null here because onCreate creates the controller before observing the episode.
        mediaController!!.setAnchorView(video_view)
        video_view.setMediaController(mediaController)
    }

    private fun setupViewForAudio() {
        firebaseAnalytics.log(TAG, "setup View For Audio ")
        layout_for_audio.visibility = View.VISIBLE
        layout_for_video.visibility = View.GONE
        setSpeedOptions()
        setupMediaPlayer()
        setupViewPager()
        setupToolbar()
    }

    /**
     * TRANSCRIPT is always first and FULL always last; the middle pages appear only when their
     * content is non-empty. For example, vocabulary alone gives TRANSCRIPT, VOCABULARY, FULL and
     * three dots.
     */
    private fun setupViewPager() {
        val types = mutableListOf<EpisodeDetailType>()

        types.add(TRANSCRIPT)
        episode.languageFocus?.takeIf { it.isNotEmpty() }?.let { types.add(LANGUAGE_FOCUS) }
        episode.vocabulary?.takeIf { it.isNotEmpty() }?.let { types.add(VOCABULARY) }
        if (episode.question?.isNotEmpty() == true
                || episode.answer?.isNotEmpty() == true
                || episode.weekQuestion?.isNotEmpty() == true) {
            types.add(QUESTION_ANSWER)
        }
        types.add(FULL)

        val fragmentAdapter = FragmentEpisodePagerAdapter(supportFragmentManager, types, episodeId)
        view_pager.adapter = fragmentAdapter
        view_pager.currentItem = 0
        // Highlights only the dot whose index equals the newly selected page.
        view_pager.onPageSelected {
            dots.forEachIndexed { index, linearLayout ->
                if (index == it) linearLayout.setBackgroundResource(R.drawable.selected_item)
                else linearLayout.setBackgroundResource(R.drawable.nonselected_item)
            }

        }
        createIndicatorsView(types)
    }

    private fun createIndicatorsView(episodeDetailTypes: MutableList<EpisodeDetailType>) {
        episodeDetailTypes.forEach {
            val linearLayout = LinearLayout(this)
            linearLayout.setBackgroundResource(R.drawable.nonselected_item)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes raw pixels, so the 8 is not scaled by screen density.
            lp.setMargins(8, 0, 8, 0)
            layout_indicators.addView(linearLayout, lp)
            dots.add(linearLayout)
        }
        // Matches currentItem 0. The list always holds at least TRANSCRIPT and FULL, so index 0
        // exists.
        dots[0].setBackgroundResource(R.drawable.selected_item)
    }

    private fun initRunnable() {
        // Re-posts itself after each update, so a single post starts a one-second loop that lasts
        // until removeCallbacks.
        runnable = object : Runnable {
            override fun run() {
                updateMediaPlayingProgress()
                handler.postDelayed(this, 1000)
            }
        }
    }

    private fun updateMediaPlayingProgress() {
        seek_bar_progress.progress = mediaPlayer.currentPosition
        text_current_time.text = mediaPlayer.currentDurationFormatted()
    }

    /**
     * Uses pause plus seekTo(0) rather than stop, so the player stays prepared and can play again
     * without preparing anew.
     */
    private fun onImageStopClick() {
        if (isMediaPlayerReady) {
            handler.removeCallbacks(runnable)
            seek_bar_progress.progress = 0
            mediaPlayer.pause()
            mediaPlayer.seekTo(0)
            text_current_time.text = "0:00"
            image_play_and_pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_media_play))
        }
    }

    private fun onImagePlayAndPauseClick() {
        if (isMediaPlayerReady) {
            if (mediaPlayer.isPlaying) {
                pauseAudio()
            } else {
                playAudio()
            }
        }
    }

    private fun pauseAudio() {
        mediaPlayer.pause()
        handler.removeCallbacks(runnable)
        image_play_and_pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_media_play))
    }

    private fun playAudio() {
        // The first progress tick arrives one second after playback starts.
        runHandlerToUpdateProgress()
        mediaPlayer.start()
        image_play_and_pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_media_pause))
    }

    private fun runHandlerToUpdateProgress() {
        handler.postDelayed(runnable, 1000)
    }

    /**
     * prepareAsync returns at once; the ready flag, duration label and seek bar range are set only
     * in the prepared listener.
     */
    private fun setupMediaPlayer() {
        mediaPlayer.setDataSource("https://media.example/audio/${episode.audioPath}")
        mediaPlayer.setOnCompletionListener {
            handler.removeCallbacks(runnable)
            image_play_and_pause.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_media_play))
            text_current_time.text = "0:00"
            seek_bar_progress.progress = 0
        }
        mediaPlayer.setOnPreparedListener {
            isMediaPlayerReady = true
            text_current_time.text = "0:00"
            text_duration.text = mediaPlayer.durationFormatted()
            // Setting max to the duration in milliseconds keeps seek bar progress and seekTo in
            // the same units.
            seek_bar_progress.max = mediaPlayer.duration
            // If the activity is not yet started, the dialog stays up and onResume hides it
            // instead.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                hideProgressDialog()
            }
        }
        mediaPlayer.prepareAsync()
    }

    override fun onResume() {
        super.onResume()
        if (isMediaPlayerReady) hideProgressDialog()
    }

    override fun onDestroy() {
        // The callback is removed before the player is released so that no queued tick reads
        // position from a released player.
        handler.removeCallbacks(runnable)
        mediaPlayer.release()
        video_view.stopPlayback()
        video_view.setOnPreparedListener(null)
        video_view.setMediaController(null)
        video_view.setOnCompletionListener(null)
        interstitialAd.adListener = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle?) {
        super.onSaveInstanceState(savedInstanceState)
        // Saves the video position under "CurrentPosition"; onRestoreInstanceState reads it back
        // with the same key.
        savedInstanceState!!.putInt("CurrentPosition", video_view.currentPosition)
        video_view.pause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        position = savedInstanceState.getInt("CurrentPosition")
        video_view.seekTo(position)
    }

    override fun onBackPressed() {
        // super.onBackPressed runs first, so the ad is shown as the activity closes.
        super.onBackPressed()
        if (interstitialAd.isLoaded) {
            interstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
        interstitialAd.adListener = null
    }

    companion object {
        val TAG = EpisodeActivity::class.java.simpleName
        private val EPISODE_ID = "EPISODE_ID"

        /**
         * Builds the intent that carries the episode ID under EPISODE_ID; the caller still has to
         * start it.
         */
        fun newInstance(activity: AppCompatActivity, episodeId: String): Intent {
            val intent = Intent(activity, EpisodeActivity::class.java)
            val bundle = Bundle()
            bundle.putString(EPISODE_ID, episodeId)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is replaced by the one AudioServiceContext builds from the application
        // context.
        super.attachBaseContext(AudioServiceContext.getContext(newBase.applicationContext))
    }
}
