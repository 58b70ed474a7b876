/*
 * Shows the stamped capture whose record comes in the intent, and offers save, share and back. The
 * record is read lazily from the extras under the preview's key, and its uriStr is parsed into the
 * file path that the actions use. If the record or the path is missing, file is null: Save then
 * only closes, and Share does nothing.
 */
package lib.module.cameragps.presentation.steps

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.ConfigKeys
import com.module.librarybaseui.ui.BaseActivity
import lib.module.cameragps.R
import lib.module.cameragps.databinding.CameraGpsActivityResultBinding
import lib.module.cameragps.domain.model.DBDataModel
import java.io.File

/**
 * The stamped photo or video as saved in the gallery's folder: Save hands it to the device's media store and closes,
 * Share sends it through the FileProvider, Back closes.
 */
class CameraGpsResultActivity :
    BaseActivity<CameraGpsActivityResultBinding>(CameraGpsActivityResultBinding::inflate) {
    companion object {
        /**
         * The record goes under the preview screen's key, which is also where data reads it back.
         */
        fun start(activity: Activity, data: DBDataModel, configKeys: ConfigKeys?) {
            val intent = Intent(activity, CameraGpsResultActivity::class.java)
                .putExtra(CameraGpsPreviewActivity.KEY_LAST_KNOWN_DATA, data)
                .putExtra(ConfigKeys.configKey, configKeys)
            activity.startActivity(intent)
        }
    }

    /**
     * BundleCompat gives a typed read on every API level; with no extras the record is null.
     */
    private val data: DBDataModel? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, CameraGpsPreviewActivity.KEY_LAST_KNOWN_DATA, DBDataModel::class.java) }
    }

    /** The stamped file; the record keeps it as a file uri. */
    private val file: File? by lazy { data?.uriStr?.let { Uri.parse(it).path }?.let(::File) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Glide shows a video by its first frame.
        Glide.with(this).load(file).into(binding.imgPreview)

        binding.btnSave.setOnClickListener {
            // Save writes nothing itself: it asks the media scanner to index the existing path,
            // without waiting for the scan, and then closes.
            file?.let { MediaScannerConnection.scanFile(this, arrayOf(it.path), null, null) }
            finish()
        }
        binding.btnShare.setOnClickListener {
            // The authority must match a FileProvider declared as packageName.provider, and the
            // file must lie under one of its paths, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file ?: return@setOnClickListener)
            // The MIME type comes from the resolver for the provider's uri, and the read grant
            // lets the chosen app open that uri.
            val send = Intent(Intent.ACTION_SEND)
                .setType(contentResolver.getType(uri))
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.camera_gps_share)))
        }
        binding.btnBack.setOnClickListener { finish() }
    }
}
