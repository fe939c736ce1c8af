/*
 * Runs the main screen: a navigation drawer whose feature entries come from MainViewModel, a
 * content frame showing one EpisodeFragment at a time, and a floating button that opens a
 * translate dialog. onCreate wires the views, then observes three LiveData streams. A non-empty
 * feature list is sorted by name and turned into a drawer submenu whose item ids are each
 * feature's hashCode, and the first feature is loaded. onNavigationItemSelected maps fixed menu
 * ids to the favourite and watched lists or to send and share intents, and maps any other id back
 * to a feature by that same hashCode.
 */
package bap.com.learningenglish.feature.mainpage

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.MenuItem
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics

import bap.com.learningenglish.R
import bap.com.learningenglish.data.Resource
import bap.com.learningenglish.data.Status
import bap.com.learningenglish.data.domain.Configuration
import bap.com.learningenglish.data.domain.Episode
import bap.com.learningenglish.data.domain.Feature
import bap.com.learningenglish.data.repository.SharePreferencesRepository
import bap.com.learningenglish.databinding.ActivityMainBinding
import bap.com.learningenglish.extension.hideProgressDialog
import bap.com.learningenglish.extension.log
import bap.com.learningenglish.extension.showProgressDialog
import bap.com.learningenglish.extension.showSetupGoogleTranslateDialogFragment
import bap.com.learningenglish.extension.showTranslateDialogFragment
import bap.com.learningenglish.feature.MovableFloatingActionButton
import bap.com.learningenglish.feature.episode.EpisodeFragment
import bap.com.learningenglish.feature.episode.EpisodeType
import bap.com.learningenglish.feature.episodedetail.EpisodeActivity
import bap.com.learningenglish.feature.splash.SplashActivity

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
        HasSupportFragmentInjector, EpisodeFragment.EpisodeFragmentEvent {

    private val result = MediatorLiveData<Resource<Configuration>>()

    /**
     * Sorted copy of the last non-empty feature list. Until one arrives it stays empty, so a
     * drawer click on a feature id finds no match.
     */
    private var features = emptyList<Feature>()

    /**
     * Latest configuration from the view model, set in the configuration observer and not read
     * elsewhere in this class.
     */
    private var configuration: Configuration ? = null

    /**
     * Read by ViewModelProviders in onCreate, so it must be injected before that call runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MainViewModel

    /**
     * Returned by supportFragmentInjector, which is the injector this activity offers to its
     * fragments.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var sharePreferencesRepository: SharePreferencesRepository

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var mainActivityBinding: ActivityMainBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is started before any setup, on the first creation only, so it doesn't
        // open again when this activity is recreated.
        if (savedInstanceState == null) startActivity(Intent(this, SplashActivity::class.java))
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this, getString(R.string.admob_id))
        firebaseAnalytics = FirebaseAnalytics.getInstance(this@MainActivity)
        mainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Scoped to this activity, so the same MainViewModel and its LiveData survive a
        // configuration change such as rotation.
        viewModel = ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The primary language is read on every click, so one chosen through the setup dialog is
        // used on the next click. A null or empty value means none is set yet.
        findViewById<MovableFloatingActionButton>(R.id.fab).setOnClickListener {
            if (sharePreferencesRepository.getPrimaryLanguage().isNullOrEmpty()) {
                showSetupGoogleTranslateDialogFragment()
            } else {
                showTranslateDialogFragment(
                        sharePreferencesRepository.getPrimaryLanguage()
                )
            }
        }

        // The toggle links the drawer to the toolbar's navigation icon, and syncState matches the
        // icon to whether the drawer is currently open.
        val toggle = ActionBarDrawerToggle(
                this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // The safe call skips observing when features is null. Every emission updates the progress
        // dialog, but only a non-empty list replaces features and rebuilds the menu. For example,
        // features named Grammar and Drama become Drama, Grammar, and Drama is loaded into the
        // frame, replacing whatever was shown.
        viewModel.features?.observe(
            this@MainActivity,
            Observer {
                if (it != null) {
                    handleProgressDialog(it)
                    it.data?.let { data ->
                        if (data.isNotEmpty()) {
                            firebaseAnalytics.log(TAG, "Get feature and data is not empty")
                            features = data.sortedBy {
                                it.featureName
                            }
                            addMenuItemInNavMenuDrawer()
                        } else {
                            firebaseAnalytics.log(TAG, "Get feature and data is empty")
                        }
                    }

                }
            }
        )

        viewModel.resourceConfiguration
                .observe(
            this@MainActivity,
            Observer {
                it?.data?.let {
                    configuration = it
                    // The logged pair is the one compared below. Remote 5 against local 4 triggers
                    // a refetch, while a local 0 skips it whatever the remote version is.
                    Log.d(TAG, "${it.version}- ${viewModel.currentVersion}")
                    // Refetch only when a known local version differs from the remote one
                    if (it.version != viewModel.currentVersion && viewModel.currentVersion != 0L) {
                        viewModel.reFetchData()
                    }
                }
            }
        )

        // Languages are only observed here to log how many arrived.
        viewModel.languages?.observe(
                this@MainActivity,
                Observer {
                    it?.data?.let {
                        Log.d(TAG, "Get languages ${it.size}")
                    }
                }
        )
    }

    /**
     * Part of EpisodeFragmentEvent and also called by the features observer. Only LOADING shows
     * the dialog; any other status hides it.
     */
    override fun handleProgressDialog(resource: Resource<*>) {
        Log.d("progressdebug", "" + resource.status)
        if (resource.status == Status.LOADING) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    /**
     * Group 1 holds the feature submenu, so removing it first keeps repeated emissions from
     * stacking duplicate submenus. Each item's id is the feature's hashCode, which
     * onNavigationItemSelected matches; if two features share a hashCode, the first in sorted
     * order wins. features.first() needs a non-empty list, which the observer checks before
     * calling.
     */
    private fun addMenuItemInNavMenuDrawer() {
        mainActivityBinding.navView.menu.run {
            removeGroup(1)
            val submenu = addSubMenu(1, 0, 0, getString(R.string.features))
            features.forEach {
                submenu.add(0, it.hashCode(), 0, it.featureName).apply {
                    icon = ContextCompat.getDrawable(this@MainActivity, R.drawable.ic_learning)
                }
            }
        }
        mainActivityBinding.navView.invalidate()
        loadFragment(features.first())
    }

    private fun loadFragmentFavourite() {
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.favourite)

        // The tag lookup finds a fragment only while one is still in the manager, such as the one
        // currently shown; otherwise a new FAVORITE list is built. replace then puts it in
        // frame_layout under that tag.
        val fragment = supportFragmentManager.findFragmentByTag(EpisodeType.FAVORITE.name)
            ?: EpisodeFragment.newInstance(EpisodeType.FAVORITE)

        supportFragmentManager
            .beginTransaction()
                .replace(R.id.frame_layout, fragment, EpisodeType.FAVORITE.name)
            .commit()
    }

    private fun loadFragmentWatched() {
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.watched)

        // Same lookup-or-create and replace as the favourite list, keyed by the WATCHED tag.
        val fragment = supportFragmentManager.findFragmentByTag(EpisodeType.WATCHED.name)
            ?: EpisodeFragment.newInstance(EpisodeType.WATCHED)

        supportFragmentManager
            .beginTransaction()
                .replace(R.id.frame_layout, fragment, EpisodeType.WATCHED.name)
            .commit()
    }

    private fun loadFragment(feature: Feature) {
        findViewById<Toolbar>(R.id.toolbar).title = feature.featureName

        // The tag is the feature id, so a fragment found here belongs to this feature; otherwise a
        // new EpisodeFragment is built for that id.
        val fragment = supportFragmentManager.findFragmentByTag(feature.id)
            ?: EpisodeFragment.newInstance(feature.id)

        supportFragmentManager
            .beginTransaction()
                .replace(R.id.frame_layout, fragment, feature.id)
            .commit()
    }

    override fun onBackPressed() {
        // A back press first closes an open drawer and only falls through to the default back
        // handling when the drawer is closed.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_favourite -> loadFragmentFavourite()
            R.id.nav_send -> send()
            R.id.nav_share -> share()
            R.id.nav_watched -> loadFragmentWatched()
            else -> {
                // Any id not among the fixed items is treated as a feature item and matched by
                // hashCode. With no match nothing loads, but the drawer still closes below.
                val feature = features.firstOrNull { it.hashCode() == item.itemId }
                if (feature != null) {
                    loadFragment(feature)
                }
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        // Returning true marks the clicked item as selected.
        return true
    }

    // Create Share
    private fun share() {
        // Builds a plain-text share with a subject and a store link, shown through a chooser. Any
        // exception is caught and nothing further happens.
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "BBC Learning English")
            val shareMessage = "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "bap.com.learningenglish" +
                    " \n\n"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "Choose"))
        } catch (e: Exception) {
        }

    }

    // Create Send
    private fun send() {
        // Unlike share, this starts ACTION_SEND directly, with no chooser and no subject.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey, download this application for learning English\n" + " https://play.google.com/store/apps/details?id=" + "bap.com.learningenglish")
        sendIntent.type = "text/plain"
        startActivity(sendIntent)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun showEpisodeDetail(episode: Episode) {
        // Only the episode id is passed on, and EpisodeActivity.newInstance builds the intent from
        // it.
        startActivity(
            EpisodeActivity.newInstance(this, episodeId = episode.id)
        )
    }

    companion object {
        private const val TAG = "MainActivity"
    }
}
