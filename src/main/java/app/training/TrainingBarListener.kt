package app.training

/** The training bar's button handler: ActionReference modes 15 to 24 run one click each. */
interface TrainingBarListener {
    fun onStartClicked()

    fun onBackClicked()

    fun onFinishClicked()

    fun onStopClicked()

    fun onContinueClicked()

    fun onNextClicked()

    fun onHideClicked()
}
