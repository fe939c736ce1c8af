/*
 * Provides the application-wide singletons for the Dagger graph: the application context, two
 * Retrofit API services, and the Room database with its four DAOs. The context feeds the database,
 * and the database feeds every DAO, so all DAOs come from one database instance. Each service
 * builds its own OkHttp client and turns calls into LiveData through LiveDataCallAdapterFactory.
 * Including ViewModelModule brings the ViewModel bindings into the same graph.
 */
package bap.com.learningenglish.module

import android.arch.persistence.room.Room
import android.content.Context

import bap.com.learningenglish.MainApplication
import bap.com.learningenglish.api.GoogleTranslateService
import bap.com.learningenglish.api.LearningEnglishService
import bap.com.learningenglish.api.LiveDataCallAdapterFactory
import bap.com.learningenglish.db.AppDatabase
import bap.com.learningenglish.db.MIGRATION_2_3
import bap.com.learningenglish.db.dao.ConfigurationDao
import bap.com.learningenglish.db.dao.EpisodeDao
import bap.com.learningenglish.db.dao.FeatureDao
import bap.com.learningenglish.db.dao.LanguageDao

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [ViewModelModule::class])
class AppModule {

    /**
     * Hands out the application context rather than an activity, so singletons built from it do
     * not keep an activity alive.
     */
    @Provides
    @Singleton
    fun provideContext(application: MainApplication): Context = application.applicationContext

    @Provides
    @Singleton
    fun provideGoogleTranslateService(): GoogleTranslateService {
        // Logs full request and response bodies, and allows 30 seconds each for connect, write and
        // read.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()

        // The base URL comes from the system property when it is set, otherwise from the default;
        // Gson decodes bodies.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("learningenglish.translate.url", "https://translation.googleapis.com"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(GoogleTranslateService::class.java)
    }

    @Provides
    @Singleton
    fun provideLearningEnglishService(): LearningEnglishService {
        // Same setup as the translate client but with 20-second timeouts; this is a separate
        // OkHttpClient, so the two services do not share a connection pool.
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("learningenglish.api.url", "https://api-backend.example"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(LearningEnglishService::class.java)
    }

    @Singleton
    @Provides
    fun provideAppDatabase(context: Context): AppDatabase {
        // Only the 2-to-3 migration is registered, so Room can upgrade a version 2 file, but
        // opening a file from any other older version fails for lack of a migration path.
        return Room.databaseBuilder(context, AppDatabase::class.java, "bbclearningenglish.db")
                .addMigrations(MIGRATION_2_3)
                .build()
    }

    @Singleton
    @Provides
    fun provideFeatureDao(appDatabase: AppDatabase): FeatureDao {
        return appDatabase.featureDao()
    }

    @Singleton
    @Provides
    fun provideEpisodeDao(appDatabase: AppDatabase): EpisodeDao {
        return appDatabase.episodeDao()
    }

    @Singleton
    @Provides
    fun provideConfigurationDao(appDatabase: AppDatabase): ConfigurationDao {
        return appDatabase.configurationDao()
    }

    @Singleton
    @Provides
    fun provideLanguageDao(appDatabase: AppDatabase): LanguageDao {
        return appDatabase.languageDao()
    }
}
