package io.intercom.android.sdk;

/** Stand-in (see Intercom): the answer to a login or user update. */
public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError error);
}
