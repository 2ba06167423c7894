// Kotlin name: the app's log tags (analytics.json.FeatureTag) under the name the follow-along timer uses.
package logging

typealias LogTag = analytics.json.FeatureTag
