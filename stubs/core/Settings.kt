// Stand-in: the settings a sync service reads (onboarding2.TaskHolder kind 6), under a made-up name.
package core

interface Settings
