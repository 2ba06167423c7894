package io.intercom.android.sdk;

/** Stand-in (see Intercom): the support-chat screens the app asks for. */
public enum IntercomSpace {
    Home,
    Messages
}
