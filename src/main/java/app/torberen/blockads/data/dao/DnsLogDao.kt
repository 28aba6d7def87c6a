package app.torberen.blockads.data.dao

/** The query log DAO; TvDatabase and the log screen name it QueryLogViewModel. */
typealias DnsLogDao = unnamed.QueryLogViewModel
