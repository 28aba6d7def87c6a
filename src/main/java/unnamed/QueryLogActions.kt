package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.room.util.performSuspending
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.entities.DnsLogEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A key handler for a focusable row: the centre or Enter key, released, runs onClick. */
class TapCallback(@JvmField val kind: Int, private val onClick: () -> Any?) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        val event = argument as KeyEvent
        val select = event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter
        if (select && event.type == KeyEventType.KeyUp) {
            onClick()
            return true
        }
        return false
    }
}

/** The query log's list: one row per entry; a row's click selects its entry. */
class LogListContent(@JvmField val kind: Int, private val entries: List<*>, private val selected: MutableState<Any?>) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        (argument as LazyListScope).items(entries) { entry ->
            QueryLogComposables.DnsLogItem(entry as DnsLogEntry, { selected.value = entry }, currentComposer, 0)
        }
        return Unit
    }
}

/**
 * An action on the selected log entry, run in the screen's scope, which then closes the actions:
 * kind 2 whitelists the domain, kind 3 adds it to the block rules.
 */
class LogEntryAction(
    private val scope: CoroutineScope,
    private val repository: Any,
    private val entry: DnsLogEntry,
    private val selected: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any = scope.launch {
        if (kind == 2) {
            (repository as WhitelistRepository).addDomain(entry.domain)
        } else {
            (repository as FilterListRepository).blockDomain(entry.domain)
        }
        selected.value = null
    }
}

/** The query log's background work. */
object QueryLogTasks {
    /** Empties the log (LogQueryMapper 28: DELETE FROM dns_logs) in the scope. */
    @JvmStatic
    fun clear(scope: CoroutineScope, dao: DnsLogDao) = scope.launch {
        performSuspending(dao.database, false, true) { LogQueryMapper(28).invoke(it) }
    }
}
