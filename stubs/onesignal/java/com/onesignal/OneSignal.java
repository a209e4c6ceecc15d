package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x, whose API has getDeviceState).
 * The SDK can't be had here: its Firebase Messaging dependency is not served from Maven Central,
 * and its WorkManager range (up to 2.7) is older than the app's. Only what the app calls is here.
 * No push service is reached, so the device is never subscribed on its own: the player (user) id
 * is null until something sets it, as the SDK does once the device has subscribed.
 */
public final class OneSignal {

    private static volatile String userId;

    private OneSignal() {
    }

    /** The device's push state now. */
    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(userId);
    }

    /** What the SDK does when the device has subscribed: it then has a player id. */
    public static void setUserId(String playerId) {
        userId = playerId;
    }
}
