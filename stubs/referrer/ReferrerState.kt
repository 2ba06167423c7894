// The referrer outcome under the name SessionHelper uses (one enum: app.referral.ReferrerResult).
package referrer

typealias ReferrerState = app.referral.ReferrerResult
