package bluetoothui;

import splash.SplashActivityBase;

/**
 * Hilt base of the Bluetooth pairing activity; like the launcher's, it has no binding of its own.
 */
public abstract class BluetoothActivityBase extends SplashActivityBase {
}
