// Stand-in: the event store of the data transport's upload service (onboarding2.TaskHolder kind 5), under a made-up name.
package events

interface EventStore
