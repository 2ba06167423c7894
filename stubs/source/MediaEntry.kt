// Stand-in: a media item entry (one of three held with a list in onboarding2.TaskHolder kind 24), under a made-up name.
package source

class MediaEntry
