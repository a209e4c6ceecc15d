package app.main.jobs

import app.printer.DatabaseHolder
import com.cyvelin.core.data.events.Event

class NotifyMainActivityTask {
    suspend operator fun invoke() {
        // Always sends true; the event carries no other information.
        DatabaseHolder.cache.send(Event(true))
    }
}
