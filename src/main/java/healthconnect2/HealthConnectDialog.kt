package healthconnect2

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.coroutines2.OnboardingCoroutine
import androidx.health.connect.client.PermissionController
import app.healthconnect.HealthConnectSync
import app.healthconnect.HealthConnectJob as SyncJob
import app.health.util.HealthUtils
import app.util2.AppStateHolder
import app.paging.ActionReference
import analytics.json.FeatureTag
import analytics.onboarding.MixpanelHelpers
import elvoro.ComposeDialogFragment
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import kotlinx.coroutines.launch

/**
 * A dialog that lets the user enable or disable the Health Connect sync jobs.
 */
class HealthConnectDialog : ComposeDialogFragment(), ActivityResultCallback<Set<String>> {

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it starts.
     */
    private val permissionLauncher = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract(
            "com.google.android.apps.healthdata"
        ),
        this
    )

    lateinit var manager: HealthConnectSync
    /**
     * Holds only unsaved user changes keyed by job id; an empty map means nothing changed, so
     * confirmClose dismisses without asking.
     */
    val jobStates = mutableMapOf<String, Boolean>()
    var pendingJobs: List<SyncJob>? = null

    /**
     * Applies pending changes: disabled jobs and enabled jobs that already have permissions are
     * saved at once. Only enabled jobs lacking permissions are collected. Ids that findItemById
     * does not resolve are skipped.
     */
    suspend fun collectMissingPermissions() {
        val missingJobs = jobStates.mapNotNull { (id, active) ->
            HealthUtils.findItemById(id)?.let { job ->
                if (!active) {
                    manager.setActive(job, false) // de-activate
                    return@mapNotNull null
                }
                if (manager.hasPermissions(job)) {
                    manager.setActive(job, true)
                    null
                } else {
                    job
                }
            }
        }

        if (missingJobs.isEmpty()) {
            saveAndDismiss()
        } else {
            // Kept so onActivityResult can check each requested job against the granted set.
            pendingJobs = missingJobs
            // Jobs can share permissions; toSet requests each one once.
            val permissions = buildList { missingJobs.forEach { addAll(it.permissions) } }
            permissionLauncher.launch(permissions.toSet())
        }
    }

    override fun initComposeContent(view: ComposeView) {
        with(view) {
            setContent { HealthConnectContent(this@HealthConnectDialog, 0)() }
        }
        setTitle(getString(R.string.health_connect))
        toolbarViews.setNavigationListener { confirmClose() }
    }

    // Saves and tracks the job states, then closes the dialog
    fun saveAndDismiss() {
        val properties = manager.jobStates()
        MixpanelHelpers.trackEvent("change_health_connect", properties)
        MixpanelHelpers.setPeopleProperties(HashMap(properties))
        // With no activity the coroutine is not launched, but the dialog still closes.
        activity
            ?.lifecycleScope
            ?.launch(block = { OnboardingCoroutine(manager, null, 5)(this) })
        dismiss()
    }

    // Returns the current state of a job
    fun isJobEnabled(id: String): Boolean {
        return if (jobStates.containsKey(id)) {
            // If we have a pending change, return it
            jobStates[id] ?: false
        } else {
            // Otherwise, ask the manager for the saved state
            HealthUtils.findItemById(id)?.let { job ->
                return manager.isActive(job)
            } ?: false
        }
    }

    fun confirmClose() {
        if (!jobStates.isEmpty()) {
            UiHelper.showDoubleChoiceDialog(
                getString(R.string.actionSave),
                getString(R.string.no),
                SpannableStringBuilder(getString(R.string.health_connect_save_dialog)),
                requireContext(),
                AppStateHolder(21, this)
            )
        } else {
            dismiss()
        }
    }

    override fun onActivityResult(result: Set<String>) {
        Log.d(FeatureTag.HEALTH_CONNECT.label, "Received granted permissions: $result")
        // Without a pending request from this instance the result is ignored.
        val jobs = pendingJobs ?: return
        // check for every job if the granted permissions are included; if yes, set the job to active
        var allGranted = true
        // Jobs are checked one by one, so a partial grant still activates every job whose full
        // permission set was granted.
        jobs.forEach { job ->
            if (result.containsAll(job.permissions)) {
                manager.setActive(job, true)
            } else {
                allGranted = false
            }
        }
        if (allGranted) {
            // all permissions granted: save and close the window
            saveAndDismiss()
        } else {
            // if no, clear the jobs map and return (stay in the window)
            jobStates.clear()
            // After clearing pending changes, rebuilding the content makes the switches fall back
            // to the saved states from the manager.
            view?.let {
                initComposeContent(it.findViewById(R.id.composeDialogMain))
            }
            UiHelper.showDoubleChoiceDialog(
                getString(R.string.ok),
                getString(R.string.settings),
                SpannableStringBuilder(getString(R.string.health_connect_permission_not_granted)),
                requireContext(),
                HealthConnectSettingsLauncher(this@HealthConnectDialog)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HealthConnectSync.jobs
        manager = HealthConnectSync(requireContext())

        // Track the opening of the dialog
        MixpanelHelpers.trackSimpleEvent("open_health_connect")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DismissibleDialog(this, requireContext(), theme)
    }

    /** Keeps a switch's new state as an unsaved change and shows it. */
    fun changeJobState(id: String, active: Boolean) {
        jobStates[id] = active
        view?.let { initComposeContent(it.findViewById(R.id.composeDialogMain)) }
    }

    /** Opens Health Connect's store page to install or update it (ActionReference kind 25). */
    fun openUpdateHealthConnect() {
        ActionReference(25, this).invoke()
    }

    /** Opens Health Connect's own settings (ActionReference kind 26). */
    fun openHealthConnectGeneralSettings() {
        ActionReference(26, this).invoke()
    }
}
