package training

/** The screen that shows the training button (androidx.lifecycle.t_2 kind 8 is built with it). */
interface TrainingButtonHost
