package app.main.jobs

import app.printer.DatabaseHolder
import com.cyvelin.core.data.events.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Launched in the main activity's lifecycle scope when the checkout FAB is tapped.
 */
class NotifyMainActivityTask : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Always sends true; the event carries no other information.
        DatabaseHolder.cache.send(Event(true))
    }
}
