// Stand-in: the remote API a sync service calls (onboarding2.TaskHolder kind 6), under a made-up name.
package remote

interface ApiService
