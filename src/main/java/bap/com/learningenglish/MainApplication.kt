/*
 * Builds the Dagger graph when the process starts, then injects activities and fragments from
 * lifecycle callbacks as each is created. onCreate first fills dispatchingAndroidInjector, which
 * activityInjector hands to AndroidInjection. It then registers a callback that injects activities
 * implementing HasSupportFragmentInjector and, on every FragmentActivity, registers a fragment
 * callback that injects fragments marked Injectable.
 */
package bap.com.learningenglish

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

class MainApplication : Application(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun onCreate() {
        super.onCreate()
        // This must run before any activity is created, because activityInjector() reads a
        // lateinit field that throws UninitializedPropertyAccessException until it is set.
        DaggerAppComponent.builder().application(this).build().inject(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            /**
             * Runs at the end of Activity.onCreate, so the activity's @Inject fields are set
             * before the rest of its onCreate body reads them.
             */
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Activities without HasSupportFragmentInjector get no injection here.
                if (activity is HasSupportFragmentInjector) {
                    AndroidInjection.inject(activity)
                }
                if (activity is FragmentActivity) {
                    // Passing true makes the callback fire for fragments nested in child fragment
                    // managers as well.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                                // AndroidSupportInjection looks for a HasSupportFragmentInjector
                                // among the parent fragments and then the activity, and throws
                                // when none is found.
                                if (f is Injectable) {
                                    AndroidSupportInjection.inject(f)
                                }
                            }
                        }, true)
                }
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector
}
