// The app's log tags under the name SessionHelper and the follow-along timer use (one enum:
// analytics.json.FeatureTag).
package logging

typealias LogTag = analytics.json.FeatureTag
