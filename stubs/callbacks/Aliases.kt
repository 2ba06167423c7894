// Kotlin names the decompiled code uses for RevenueCat's callback interfaces (see /work/notes/names.md).
package callbacks

typealias LoggedInCallback = com.revenuecat.purchases.interfaces.LogInCallback
