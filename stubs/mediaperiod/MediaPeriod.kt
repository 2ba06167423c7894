// Stand-in (made-up name): a media3 media period.
package mediaperiod

interface MediaPeriod
