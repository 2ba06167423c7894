package io.intercom.android.sdk;

/** Stand-in (see Intercom): told when the number of unread support conversations changes. */
public interface UnreadConversationCountListener {
    void onCountUpdate(int count);
}
