package app.torberen.blockadstv

import org.koin.dsl.module
import unnamed.FilterRepository
import unnamed.yo2

/** The app's Koin definitions; BlockAdsTvApplication starts Koin with them. */
val appModule = module {
    // Database (TvDatabase and its DAOs)

    // Settings stores

    // Services, repositories and workers
    single { FilterRepository() }
    single { yo2() }
}
