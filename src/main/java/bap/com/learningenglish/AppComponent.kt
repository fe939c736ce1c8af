/*
 * Dagger builds this graph from the support injection module, the app module and the two activity
 * modules. The builder takes the MainApplication instance, and inject fills that application's
 * @Inject fields.
 */
package bap.com.learningenglish

import bap.com.learningenglish.module.AppModule
import bap.com.learningenglish.module.EpisodeDetailActivityModule
import bap.com.learningenglish.module.MainActivityModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * The application's object graph; DaggerAppComponent implements it.
 */
@Singleton
@Component(modules = [
    AndroidSupportInjectionModule::class,
    AppModule::class,
    MainActivityModule::class,
    EpisodeDetailActivityModule::class
])
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: MainApplication): Builder

        fun build(): AppComponent
    }

    fun inject(mainApplication: MainApplication)
}
