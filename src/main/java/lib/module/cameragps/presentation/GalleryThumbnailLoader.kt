package lib.module.cameragps.presentation

import M.k_2
import com.bumptech.glide.Glide
import java.io.File

/**
 * Loads gallery thumbnail into the button
 */
class GalleryThumbnailLoader(
    private val activity: CameraGpsMainActivity,
    private val file: File
) {
    fun load() {
        // Glide is scoped to the button view, and the image loads into that button.
        Glide.with(activity.binding.btnGallery)
            .load(file)
            .Z(k_2())
            .into(activity.binding.btnGallery)
    }
}
