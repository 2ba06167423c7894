package org.greenrobot.eventbus.android;

/**
 * Stand-in for the Android part of greenrobot EventBus (an AAR the build doesn't use: the app
 * carries its own bus, zr.d_2); the app only checks that it can be loaded.
 */
public final class AndroidComponentsImpl {
    public static final AndroidComponentsImpl c = new AndroidComponentsImpl();

    private AndroidComponentsImpl() {
    }
}
