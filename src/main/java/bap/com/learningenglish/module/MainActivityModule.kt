/*
 * Registers MainActivity for injection, with FragmentMainBuildersModule installed in its generated
 * subcomponent so its fragments can be injected as well.
 */
package bap.com.learningenglish.module

import bap.com.learningenglish.feature.mainpage.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainActivityModule {

    @ContributesAndroidInjector(modules = [FragmentMainBuildersModule::class])
    abstract fun contributeMainActivity(): MainActivity
}
