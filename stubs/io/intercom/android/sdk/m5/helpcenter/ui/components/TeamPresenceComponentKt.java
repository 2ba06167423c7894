package io.intercom.android.sdk.m5.helpcenter.ui.components;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Stand-in for an internal of the Intercom SDK (support chat, not served): the members the
 * decompiled code calls do nothing here.
 */
public final class TeamPresenceComponentKt {
    private TeamPresenceComponentKt() {
    }

    public static kotlin.Unit b(long value, CacheDrawScope scope) {
        return kotlin.Unit.INSTANCE;
    }

    public static kotlin.Unit a(long value, LayoutCoordinates coordinates) {
        return kotlin.Unit.INSTANCE;
    }
}
