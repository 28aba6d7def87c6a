package app.torberen.blockadstv

import org.koin.dsl.module

/** The app's Koin definitions; BlockAdsTvApplication starts Koin with them. */
val appModule = module {
    // Database (TvDatabase and its DAOs)

    // Settings stores

    // Services, repositories and workers
}
