package unnamed

/** The part of the app a log line comes from. */
enum class LogCategory {
    VPN
}
