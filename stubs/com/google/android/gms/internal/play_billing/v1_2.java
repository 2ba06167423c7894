// play_billing.v1_2: a merged facade under a made-up name (static holder): O turns a Health Connect
// aggregate request into what the service takes (the request itself here); a is kotlinx.coroutines'
// Channel(capacity, onBufferOverflow, onUndeliveredElement) factory with its defaults mask.
package com.google.android.gms.internal.play_billing;

public final class v1_2 {
    private v1_2() {
    }

    public static Object O(requests.AggregateRequest request) {
        return request;
    }

    public static kotlinx.coroutines.channels.Channel<Object> a(int capacity, int defaults, Object onUndeliveredElement) {
        return kotlinx.coroutines.channels.ChannelKt.Channel(capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }
}
