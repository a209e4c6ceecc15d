/*
 * Runs fileStorage.logout() and sends each value it emits into the LiveData scope, wrapped in a
 * DataEvent by LogoutCollector.
 */
package app.settings.coroutines

import androidx.lifecycle.LiveDataScope
import com.cyvelin.cashier.ui.settings.SettingsViewModel
import com.cyvelin.core.data.events.DataEvent
import com.cyvelin.core.data.responses.Message
import kotlinx.coroutines.flow.FlowCollector
import result.Result

internal suspend fun SettingsViewModel.logoutCoroutine(collector : LiveDataScope<DataEvent<Message>>) {
    fileStorage.logout()
    .collect(LogoutCollector(collector))
}

private class LogoutCollector<T>(private val collector : LiveDataScope<DataEvent<Message>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Result fails this cast with ClassCastException.
        collector.emit(DataEvent(value as Result<Message>))
    }
}
