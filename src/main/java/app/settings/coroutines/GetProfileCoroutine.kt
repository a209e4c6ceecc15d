/*
 * Emits the profile into a LiveData scope. With no stored phone, it collects
 * fileStorage.getProfile() through ProfileCollector. Otherwise it emits a Success built from the
 * stored phone and makes no request.
 */
package app.settings.coroutines

import androidx.lifecycle.LiveDataScope
import com.cyvelin.cashier.model.netwrok.responses.Profile
import com.cyvelin.cashier.ui.settings.SettingsViewModel
import com.cyvelin.core.data.events.DataEvent
import kotlinx.coroutines.flow.FlowCollector
import result.Result

// Requests the profile only when no cafe is stored locally
internal suspend fun SettingsViewModel.getProfileCoroutine(collector : LiveDataScope<DataEvent<Profile>>) {
    if(fileStorage.preferences.orderInfo().phone == null) {
        fileStorage.getProfile().collect(ProfileCollector(collector))
    } else collector.emit(DataEvent(Result.Success(Profile(fileStorage.preferences.orderInfo().phone))))
}

private class ProfileCollector<T>(private val collector : LiveDataScope<DataEvent<Profile>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each flow value is cast to Result<Profile> and wrapped in its own DataEvent.
        collector.emit(DataEvent(value as Result<Profile>))
    }
}
