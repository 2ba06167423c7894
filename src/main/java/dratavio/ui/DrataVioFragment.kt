/*
 * Hosts the session screen in a ComposeView and connects it to DrataVioViewModel. onCreate sets up
 * the shared sound repository, the user settings and a two-stream SoundPool, then starts two
 * lifecycle-scoped coroutines and a replay recording. The screen receives finishSession and
 * discardSession as its end actions, onPause pauses the view model's player, and onResume sets up
 * the training toolbar.
 */
package dratavio.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import de.pelnomex.tim.mfc.R
import analytics.onboarding.RecordEvent
import analytics.onboarding.MixpanelReplayHelper
import app.ralbetix.DrataVioRepository2
import app.util4.CommonUtils
import app.paging.ActionReference
import coroutines.FragmentLaunchBlock
import kotlinx.coroutines.launch

class DrataVioFragment : Fragment() {

    var soundReady = false

    /**
     * Null until onCreate, which points it at the shared DrataVioRepository2.instance.
     */
    var soundManager: DrataVioRepository2? = null

    @Suppress("UNCHECKED_CAST")
    private val viewModelDelegate: Lazy<DrataVioViewModel> = run {
        // The owner resolves to this fragment on first use, without synchronisation
        // (LazyThreadSafetyMode.NONE).
        val ownerProducer: () -> ViewModelStoreOwner = { this@DrataVioFragment }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The store and extras come from ButtonClickListener indexes 0 and 1; the factory is the
        // owner's default, falling back to this fragment's.
        ViewModelLazy(
            DrataVioViewModel::class,
            ButtonClickListener(owner, 0) as () -> ViewModelStore,
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            ButtonClickListener(owner, 1) as () -> CreationExtras,
        )
    }
    /**
     * The first read builds the view model through the delegate above.
     */
    val viewModel: DrataVioViewModel by viewModelDelegate

    /** Set by the first finish, so a second tap does not save the session twice. */
    var finishHandled = false

    fun requireViewModel(): DrataVioViewModel = viewModel

    /** End: analytics, save and upload the session, clear the saved progress, go home. */
    fun finishSession() {
        ActionReference(13, this).invoke()
    }

    /** Set by a discard, so the saver (FragmentLaunchBlock) writes the session no more. */
    var discarded = false

    /** Discard: clear the saved progress, analytics, go home without saving. */
    fun discardSession() {
        // The flag is set before the discard action runs, so it is already true when anything that
        // action starts checks it.
        discarded = true
        ActionReference(14, this).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // The instance is created only when none exists, so later fragments reuse the first one.
        if (DrataVioRepository2.instance == null) {
            DrataVioRepository2.instance = DrataVioRepository2(context)
        }
        soundManager = DrataVioRepository2.instance!!
        viewModel.loadUserSettings(requireContext())

        // Prepare the countdown and start sounds once per view model
        val sounds = viewModel.soundPlayer
        val soundContext = requireContext()
        if (sounds.soundPool == null) {
            val attributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_MEDIA)
            // Up to two sounds can play at once.
            val pool = SoundPool.Builder().setAudioAttributes(attributes.build()).setMaxStreams(2).build()
            sounds.countdownSoundId = pool.load(soundContext, R.raw.follow_along_workout_countdown, 1)
            sounds.startSoundId = pool.load(soundContext, R.raw.follow_along_workout_start, 1)
            sounds.soundPool = pool
            sounds.audioManager = soundContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        // Both coroutines run in lifecycleScope, so they end with the fragment's lifecycle.
        lifecycleScope.launch(block = DrataVioLaunchBlock(this, null, 1))
        lifecycleScope.launch(block = FragmentLaunchBlock(this, null, 2))

        MixpanelReplayHelper.startRecordingForHint(requireContext(), RecordEvent.RECORD_START_FOLLOW_ALONG_WORKOUT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each new view gets a fresh ComposeView; the two handlers are passed as function
        // references to this fragment.
        return ComposeView(requireContext()).apply { setContent { showDrataVioScreen(viewModel, ::finishSession, ::discardSession) } }
    }

    override fun onPause() {
        super.onPause()
        // Pausing in onPause stops the player while the fragment is not in the foreground.
        viewModel.player.pause()
    }

    override fun onResume() {
        super.onResume()
        CommonUtils.setupTrainingToolbar(requireActivity())
    }
}
