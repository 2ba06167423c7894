/*
 * Sealed set of home-screen navigation effects; only conversation navigation carries an id.
 */
package io.intercom.android.sdk.m5.home.states

sealed class HomeUiEffects {
    data class NavigateToConversation(
        val conversationId: String,
    ) : HomeUiEffects()

    data object NavigateToMessages : HomeUiEffects()

    data object NavigateToNewConversation : HomeUiEffects()
}
