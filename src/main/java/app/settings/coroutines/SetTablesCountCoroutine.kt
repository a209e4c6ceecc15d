/*
 * Passes the new table count to tableDao.resetTable in the local store.
 */
package app.settings.coroutines

import com.cyvelin.cashier.ui.settings.SettingsViewModel

internal suspend fun SettingsViewModel.setTablesCountCoroutine(tablesCount : Int) {
    localStore.tableDao.resetTable(tablesCount)
}
