package app.settings

/** The app's settings store (NotificationSettings) under the name ActionReference uses. */
typealias AppPreferences = preferences.NotificationSettings
