// The app's log tags (analytics.json.FeatureTag) under the name app.effects.ActionCoroutine imports.
package app.logging

typealias LogTag = analytics.json.FeatureTag
