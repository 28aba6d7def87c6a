package app.torberen.blockadstv

import app.torberen.blockadstv.data.TvDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AppPreferences
import unnamed.FilterRepository
import unnamed.QueryLogViewModel

/** The app's Koin definitions; BlockAdsTvApplication starts Koin with them. */
val appModule = module {
    // Database (TvDatabase and its DAOs). The log DAO is QueryLogViewModel; DnsLogDao is its alias.
    single { TvDatabase.getInstance(androidContext()) }
    single<QueryLogViewModel> { get<TvDatabase>().dnsLogDao() }
    single { get<TvDatabase>().filterListDao() }
    single { get<TvDatabase>().whitelistDomainDao() }
    single { get<TvDatabase>().customDnsRuleDao() }
    single { get<TvDatabase>().firewallRuleDao() }

    // Settings stores
    single { AppPreferences(androidContext()) }

    // Services, repositories and workers
    single { FilterRepository() }
}
