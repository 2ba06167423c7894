// Stand-in: the guard that keeps the data transport's uploads from running twice (onboarding2.TaskHolder kind 5).
package sync

interface SyncGuard
