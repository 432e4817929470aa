/*
 * Builds the Koin object graph each time the application is created. The config store, page prefs,
 * base URL, OkHttp client, API client, repository, the four ad network wrappers and AdManager are
 * single shared instances. The three view models are factories, so each injection returns a new
 * instance.
 */
package com.dordato.kawaiicraft

import android.app.Application
import android.content.Context
import app.ads.AdManager
import app.ads.FanAds
import app.ads.MoPubAds
import app.ads.StartAppAds
import app.ads.UnityAds
import app.auth.AuthInterceptor
import app.data.ApiClient
import app.data.BaseUrlWrapper
import app.data.ResourceRepository
import app.prefs.PagePrefs
import app.util.ConfigStore
import app.viewmodel.DownloadViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.resources.ResourceViewModel
import com.dordato.kawaiicraft.addonsmcpe.R
import okhttp3.OkHttpClient
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class App : Application() {

    /** The API key header that AuthInterceptor sends: settings in res/values/settings.xml, not code. */
    val secretKeyName: String get() = getString(R.string.api_key_name)
    /**
     * Read from resources on every access, like the name above; nothing is cached.
     */
    val secretKeyValue: String get() = getString(R.string.api_key_value)

    override fun onCreate() {
        super.onCreate()
        // A host that creates the application again (each Robolectric test does) starts from a fresh graph.
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { this@App }
                single { ConfigStore(get()) }
                single { PagePrefs(get()) }
                single { BaseUrlWrapper(get()) }
                // Every request through this client passes through AuthInterceptor, which is given
                // the App itself.
                single { OkHttpClient.Builder().addInterceptor(AuthInterceptor(this@App)).build() }
                single { ApiClient(get(), get()) }
                single { ResourceRepository(get(), get(), get(), get()) }
                single { FanAds(get()) }
                single { UnityAds() }
                single { StartAppAds(get()) }
                single { MoPubAds(get()) }
                // AdManager takes the app plus six objects that Koin resolves by their declared
                // parameter types from the singles above.
                single { AdManager(this@App, get(), get(), get(), get(), get(), get()) }
                factory { DownloadViewModel(this@App, get(), get()) }
                // A factory rather than a single: ResourceViewModel keeps the first type passed to
                // load, so one shared instance would tie every tab to the same type.
                factory { ResourceViewModel(get()) }
                factory { SearchViewModel(get()) }
            })
        }
    }
}
