package unnamed

import app.torberen.blockadstv.service.RootProxyService
import app.torberen.blockadstv.service.TvVpnService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class UptimeTickerCoroutine(
    private var timeoutMs: Long,
    private var target: TimeoutEventTarget
)  {

    @JvmName("runAnimateTo")
    public final suspend fun runAnimateTo(animatable: xa, targetOffset: Long) {
        xa.c(animatable, ri1(targetOffset), j52.d)
    }

    // Waits for the timeout in two steps, then reports it to the target's event sink if one is set.
    @JvmName("runTimeout")
    public final suspend fun runTimeout() {
        // The two waits add up to timeoutMs. Below 8 ms the first wait is negative, which delay
        // treats as no wait, so 8 ms pass.
        delay(timeoutMs - 8L)
        delay(8L)
        val events = target.events
        if (events != null) {
            events.offer(TimeoutEvent(ElapsedTimeout(timeoutMs)))
        }
    }

    // Emits the root proxy or VPN uptime in milliseconds once per second, or 0 while neither is running.
    @JvmName("runTicker")
    public final suspend fun runTicker(collector: FlowCollector<Long>) {
        // Loops until the collecting coroutine is cancelled.
        do {
            var startedAt: Long
            if (RootProxyService.isRunning()) {
                startedAt = RootProxyService.startedAt
            } else {
                if (TvVpnService.isRunning()) {
                    startedAt = TvVpnService.startedAt
                } else {
                    startedAt = 0L
                }
            }
            // Running state is checked again after startedAt is read, so a service that stopped in
            // between yields 0. A start 5000 ms ago emits 5000.
            if (startedAt > 0L && (RootProxyService.isRunning() || TvVpnService.isRunning())) {
                val elapsed = System.currentTimeMillis() - startedAt
                collector.emit(elapsed)
            } else {
                collector.emit(0L)
            }
            delay(1000L)
        } while (true)
    }
}
