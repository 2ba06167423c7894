package events

/** The rest timer subscriptions (TrainingRepository.syncer.stateHolder) under the name CoreAct casts to. */
typealias ListenerRegistry = app.util3.MultiTypeHolder
