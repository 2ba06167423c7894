// The app's log tags under the name SessionHelper uses (one enum: analytics.json.FeatureTag).
package logging

typealias LogTag = analytics.json.FeatureTag
