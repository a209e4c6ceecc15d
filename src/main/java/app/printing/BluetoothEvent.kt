package app.printing

/**
 * Steps and outcomes of the Bluetooth printer flow, sent as one-shot events on
 * BluetoothService.events. The pairing screen (BluetoothActivityObserver) walks the set-up steps;
 * the main screen (EventHandler) reacts to a disabled adapter and to connection errors.
 */
sealed class BluetoothEvent {

    /** Android 12+: the BLUETOOTH_SCAN / BLUETOOTH_CONNECT permissions must be asked for. */
    object RequestPermissions : BluetoothEvent()

    /** The permissions were refused: explain why they are needed and offer to ask again. */
    object ShowPermissionSheet : BluetoothEvent()

    /** Device search needs location services; check that GPS is on. */
    object CheckLocation : BluetoothEvent()

    /** Ask the user to turn Bluetooth on. */
    object EnableBluetooth : BluetoothEvent()

    /** Bluetooth is on: look for a printer through the companion device chooser. */
    object Associate : BluetoothEvent()

    /** The adapter is off when the main screen wants to reach the saved printer. */
    object NotEnabled : BluetoothEvent()

    /** Outcome of a connect attempt to a printer. */
    sealed class ConnectionResult : BluetoothEvent() {
        object Failed : ConnectionResult()

        /** Connected: the user picks the paper size (and cutter) of the new printer. */
        object ShowPrinterOptions : ConnectionResult()
    }

    /** A connect attempt that did not reach the printer. */
    sealed class ConnectionError : ConnectionResult() {
        /** The socket could not be opened. */
        object Failed : ConnectionError()

        object Timeout : ConnectionError()

        /** No connect was started: the adapter is off or a connect is already under way. */
        object Disconnected : ConnectionError()
    }

    /** A connection that was up and broke. */
    sealed class Error : BluetoothEvent() {
        /** Writing to the printer socket failed. */
        object ConnectionLost : Error()
    }
}
