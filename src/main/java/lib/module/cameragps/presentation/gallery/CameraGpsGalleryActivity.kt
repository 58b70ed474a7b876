/*
 * Shows a three-column grid of captured photos or videos, lets the user open one in an outside
 * viewer, and lets them delete a multi-selected set. Callers launch it through start, which puts
 * ConfigKeys and the capture type into the intent. Both extras are read lazily: the capture type
 * picks the empty-state image and texts, and ConfigKeys is passed on to the camera screen. The
 * view model's galleryItemsState drives the list, showing the empty layout when no items exist.
 * The adapter's selection mode controls the delete icon and decides what back does.
 */
package lib.module.cameragps.presentation.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.R.dimen
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.runIfBelowTiramisu
import com.helper.ads.library.core.utils.runIfTiramisuOrAbove
import com.helper.ads.library.core.utils.showView
import com.module.librarybaseui.ui.BaseActivity
import com.module.librarybaseui.utils.GridSpacingItemDecoration
import kotlinx.coroutines.launch
import lib.module.cameragps.R
import lib.module.cameragps.databinding.CameraGpsActivityGalleryBinding
import lib.module.cameragps.domain.model.state.CaptureType
import lib.module.cameragps.presentation.CameraGpsMainActivity
import lib.module.cameragps.presentation.adapter.CameraGpsGalleryAdapter
import media.MediaFileUtils

class CameraGpsGalleryActivity :
    BaseActivity<CameraGpsActivityGalleryBinding>(CameraGpsActivityGalleryBinding::inflate) {

    companion object {
        /**
         * Both arguments may be null; a null capture type leaves the empty-state views with their
         * layout defaults.
         */
        fun start(
            activity: Activity,
            captureType: CaptureType?,
            configKeys: ConfigKeys?,
        ) {
            val intent = Intent(activity, CameraGpsGalleryActivity::class.java)
            intent.putExtra(ConfigKeys.configKey, configKeys)
            // The captureType property reads this extra back, so both must use the same key.
            intent.putExtra("KEY_CAPTURE_TYPE", captureType)
            activity.startActivity(intent)
        }
    }

    /**
     * Null when the intent carries no extras or no ConfigKeys parcelable under that key.
     */
    private val configKeys: ConfigKeys? by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                ConfigKeys.configKey,
                ConfigKeys::class.java
            )
        }
    }

    /**
     * The typed getSerializableExtra overload only exists from API 33, so older devices use the
     * untyped call with a nullable cast.
     */
    private val captureType: CaptureType? by lazy {
        var result: CaptureType? = null
        runIfTiramisuOrAbove {
            result = intent.getSerializableExtra("KEY_CAPTURE_TYPE", CaptureType::class.java)
        }
        runIfBelowTiramisu {
            result = intent.getSerializableExtra("KEY_CAPTURE_TYPE") as CaptureType?
        }
        result
    }

    private val viewModel: CameraGpsGalleryViewModel by viewModels()
    private val adapter by lazy {
        // A tap turns the item's file into a content URI under the authority packageName +
        // ".provider", which the app's declared provider must match. The file itself decides
        // whether the image or video viewer opens; MediaFileUtils returning null makes the tap do
        // nothing.
        CameraGpsGalleryAdapter(
            onItemClick = { data ->
                val uri = FileProvider.getUriForFile(
                    this@CameraGpsGalleryActivity,
                    packageName + ".provider",
                    data.file,
                )

                when (MediaFileUtils.getCaptureType(data.file)) {
                    CaptureType.PHOTO -> viewImage(uri)
                    CaptureType.VIDEO -> viewVideo(uri)
                    null -> Unit
                }
            },
            onSelectionModeChange = { _, isSelectionMode ->
                binding.imgDelete.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            },
        )
    }
    /**
     * getDimension returns pixels, so this holds a pixel count truncated to Int even though it is
     * passed as spacingDp.
     */
    private val dp16 by lazy {
        resources.getDimension(dimen.dp_16).toInt()
    }
    private val itemDecoration by lazy {
        GridSpacingItemDecoration(numColumns = 3, spacingDp = dp16, includeEdge = false)
    }

    internal fun viewImage(uri: Uri) {
        val intent = android.content.Intent().apply {
            action = android.content.Intent.ACTION_VIEW
            setDataAndType(uri, "image/*")
            // Without this flag the receiving app could not read the FileProvider URI.
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // When no installed app handles the intent, the tap is silently ignored rather than
        // throwing ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null)
            startActivity(intent)
    }

    /** Mở video player */
    internal fun viewVideo(uri: Uri) {
        val intent = android.content.Intent().apply {
            action = android.content.Intent.ACTION_VIEW
            setDataAndType(uri, "video/*")
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        if (intent.resolveActivity(packageManager) != null)
            startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While in selection mode, back only clears the selection; a second back closes the
        // screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (adapter.selectionMode) {
                    adapter.disableSelectionMode()
                } else {
                    finish()
                }
            }
        })
        binding.apply {
            recycler.run {
                when (captureType) {
                    CaptureType.PHOTO -> {
                        imgNoContent.setImageResource(R.drawable.camera_gps_img_no_content)
                        txtNoContentTitle.setText(R.string.camera_gps_no_images_title)
                        txtNoContentDesc.setText(R.string.camera_gps_no_images_desc)
                        btnTakePhoto.setText(R.string.camera_gps_take_photo)
                    }

                    CaptureType.VIDEO -> {
                        imgNoContent.setImageResource(R.drawable.camera_gps_img_placeholder_video)
                        txtNoContentTitle.setText(R.string.camera_gps_no_videos_title)
                        txtNoContentDesc.setText(R.string.camera_gps_no_videos_desc)
                        btnTakePhoto.setText(R.string.camera_gps_take_video)
                    }

                    null -> Unit
                }

                adapter = this@CameraGpsGalleryActivity.adapter
                // Removing first keeps the same decoration from being added twice, which would
                // double the spacing.
                removeItemDecoration(itemDecoration)
                addItemDecoration(itemDecoration)
                // Turns off default item change animations for this list.
                itemAnimator = null
            }

            btnTakePhoto.setOnClickListener {
                val intent = CameraGpsMainActivity.createIntent(
                    activity = this@CameraGpsGalleryActivity,
                    configKeys = configKeys,
                )
                // REORDER_TO_FRONT brings an existing camera activity forward instead of stacking
                // a new one, and finish removes the gallery from the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
                finish()
            }
            imgDelete.setOnClickListener {
                // Only the adapter's checked items are deleted. lifecycleScope runs on the main
                // thread, so the view updates in onDeleted happen there whatever thread invokes
                // the callback. The launch is also dropped once this activity is destroyed.
                viewModel.deleteGalleryItems(
                    checkedItems = adapter.getCheckedItems(),
                    onDeleted = {
                        lifecycleScope.launch {
                            adapter.disableSelectionMode()
                            binding.imgDelete.visibility = View.GONE
                        }
                    }
                )
            }
            btnBack.setOnClickListener { finish() }
        }

        // The observer is tied to this activity's lifecycle. A non-empty list is handed to the
        // adapter, and an empty one switches the view to layoutEmpty.
        viewModel.galleryItemsState.observe(this) { list ->
            if (list.isEmpty()) {
                binding.switcher.showView(binding.layoutEmpty)
            } else {
                adapter.submitList(list)
            }
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onResume() {
        super.onResume()
    }
}
