package com.onesignal;

/**
 * Stand-in for the SDK's OSDeviceState (see OneSignal): the device's push state as read once.
 */
public final class OSDeviceState {

    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    /** The OneSignal player id, or null while the device is not subscribed. */
    public String getUserId() {
        return userId;
    }
}
