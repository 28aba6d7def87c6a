package app.torberen.blockadstv

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AppPreferences
import unnamed.FilterRepository

/** The app's Koin definitions; BlockAdsTvApplication starts Koin with them. */
val appModule = module {
    // Database (TvDatabase and its DAOs)

    // Settings stores
    single { AppPreferences(androidContext()) }

    // Services, repositories and workers
    single { FilterRepository() }
}
