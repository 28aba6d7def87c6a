package app.torberen.blockadstv

import app.torberen.blockads.data.datastore.prefs.ShadowsocksPreferences
import app.torberen.blockads.data.datastore.prefs.TailscalePreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AppPreferences
import unnamed.FilterRepository
import unnamed.dataStore

/** The app's Koin definitions; BlockAdsTvApplication starts Koin with them. */
val appModule = module {
    // Database (TvDatabase and its DAOs)

    // Settings stores
    single { AppPreferences(androidContext()) }
    single { app.torberen.blockads.data.datastore.AppPreferences(androidContext()) }
    single { ShadowsocksPreferences(androidContext().dataStore) }
    single { TailscalePreferences(androidContext().dataStore) }

    // Services, repositories and workers
    single { FilterRepository() }
}
