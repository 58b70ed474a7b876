/*
 * Previews a captured photo or looping video from the record passed in the launching intent, with
 * an information card overlaid that is chosen from the stored display settings. launch() packs the
 * record and config keys as extras, and onCreate reads them back lazily, gives the record to the
 * view model, builds the card and picks the image or video view by media type. Next asks the
 * current card to generate its output, then saves the record through the view model and opens the
 * result screen with what was saved; Retry just closes. The prepared video player is kept so that
 * the sound toggle can mute it.
 */
package lib.module.cameragps.presentation.steps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.showView
import com.module.librarybaseui.ui.BaseActivity

import model.MediaType

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import lib.module.cameragps.R
import lib.module.cameragps.databinding.CameraGpsActivityPreviewBinding
import lib.module.cameragps.domain.model.DBDataModel
import lib.module.cameragps.presentation.CameraGpsViewModel
import lib.module.cameragps.presentation.informationfragments.OutputGenerator
import lib.module.cameragps.presentation.informationfragments.newCard

import datastore.SettingsDataStore
import helper.MediaHelper


class CameraGpsPreviewActivity :
    BaseActivity<CameraGpsActivityPreviewBinding> (CameraGpsActivityPreviewBinding::inflate) {

    companion object {
        const val KEY_LAST_KNOWN_DATA = "KEY_LAST_KNOWN_DATA"

        /**
         * Either argument may be null; the lazy properties below read both back under these same
         * keys, so the keys must change together.
         */
        fun launch(activity: Activity, data: DBDataModel?, configKeys: ConfigKeys?) {
            val intent = Intent(activity, CameraGpsPreviewActivity::class.java)
            intent.putExtra(KEY_LAST_KNOWN_DATA, data)
            intent.putExtra(ConfigKeys.configKey, configKeys)
            activity.startActivity (intent)
        }
    }

    val viewModel: CameraGpsViewModel by viewModels()
    var informationFragment: OutputGenerator? = null

    /**
     * Playback position in milliseconds, starting at 0; it is saved whenever the video is paused
     * by a tap or by onPause, and a tap that resumes seeks back to it.
     */
    private var currentPosition = 0
    /**
     * Set only in the video's prepared listener, so it stays null for photos and before
     * preparation, which is why every volume call goes through ?.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Evaluated on first access; it is null when the intent has no extras or no value under the
     * key.
     */
    val configKeys: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.configKey, ConfigKeys::class.java) }
    }

    val lastKnownData: DBDataModel? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, KEY_LAST_KNOWN_DATA, DBDataModel::class.java) }
    }

    private val audioManager: AudioManager by lazy {
        getSystemService (Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The record comes from the same extras that Next saves later.
        viewModel.setLastKnownData (lastKnownData)

        binding.btnRetry.setOnClickListener{
            finish()
        }

        binding.btnNext.setOnClickListener {
            // The card stamps the capture first; the record then carries the stamped file.
            informationFragment?.generateOutput { _, _ -> lifecycleScope.launch {
                lastKnownData?.let { data ->
                    viewModel.addData(data).collectLatest{
                        // A null emission means the save failed, so the screen stays open with a
                        // toast; any other value opens the result screen and closes this one.
                        if(it == null)
                            Toast.makeText(this@CameraGpsPreviewActivity, R.string.camera_gps_record_could_not_added, Toast.LENGTH_SHORT).show()
                        else{
                            CameraGpsResultActivity.start(this@CameraGpsPreviewActivity, it, configKeys)
                            finish()
                        }
                    }
                }
            } }
        }

        // Until the video is prepared, mediaPlayer is null and these sound taps only switch the
        // icon; the player starts muted when the icon shows so.
        binding.imgSoundActive.setOnClickListener {
            binding.switcherSound.showView(binding.imgSoundPassive)
            mediaPlayer?.setVolume(0f,0f)
        }

        binding.imgSoundPassive.setOnClickListener {
            binding.switcherSound.showView(binding.imgSoundActive)
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setVolume(1f,1f)
        }

        binding.videoView.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                println("isPlaying : " + binding.videoView.isPlaying)
                // This is decided before the pause or start below, so the play icon appears
                // exactly when a playing video is paused and hides when it resumes.
                binding.imgPlay.visibility = if (binding.videoView.isPlaying) View.VISIBLE else View.GONE
                if (binding.videoView.isPlaying) {
                    binding.videoView.pause()
                    currentPosition = binding.videoView.currentPosition
                } else {
                    println("currentPosition : $currentPosition")
                    binding.videoView.seekTo(currentPosition)
                    binding.videoView.start()
                }
            }
            // Returning true marks every touch as handled by this listener.
            true
        }

        // Show the information overlay that matches the selected layout type
        lifecycleScope.launch {
            // Each new settings emission builds a fresh card, replaces the one in layout_info and
            // becomes the target for Next.
            SettingsDataStore.settingsFlow(this@CameraGpsPreviewActivity).collectLatest {
                val card = it.displayType.newCard()
                informationFragment = card
                supportFragmentManager.beginTransaction().replace(R.id.layout_info, card)
                    .commit()
            }
        }

        lastKnownData?.let { data ->
            val uri = Uri.parse(data.uriStr)
            // Any other media type reaches the empty branch, so no preview is shown and the
            // progress indicator stays visible.
            when (MediaHelper.getMediaType(this, uri)) {
                MediaType.PHOTO -> {
                    binding.switcher.showView(binding.imgPreview)

                    Glide.with(this)
                        .load(lastKnownData?.uriStr)
                        .transform(CenterCrop())
                        .into(binding.imgPreview)
                    binding.progress.visibility = View.GONE
                }

                MediaType.VIDEO -> {
                    with(binding.videoView){
                        setVideoURI(uri)
                        setOnPreparedListener {
                            mediaPlayer = it
                            it.isLooping = true
                            // This keeps a mute chosen before preparation; without it the looping
                            // video would start with sound while the icon shows muted.
                            if (binding.switcherSound.currentView == binding.imgSoundPassive) it.setVolume(0f, 0f)
                            binding.progress.visibility = View.GONE
                            it.start()
                        }
                    }
                    binding.switcher.showView(binding.layoutVideo)
                }
                else -> {

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
        // The position saved here is where the next resuming tap seeks to.
        currentPosition = binding.videoView.currentPosition
    }

    override fun onResume() {
        // Nothing is restored here; playback resumes only through a tap on the video.
        super.onResume()
    }
}
