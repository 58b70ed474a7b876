/*
 * Loads the given file with Glide, scoped to the gallery button, center-cropped, into that same
 * button as its thumbnail.
 */
package lib.module.cameragps.presentation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.File

/**
 * Loads gallery thumbnail into the button
 */
class GalleryThumbnailLoader(
    private val activity: CameraGpsMainActivity,
    private val file: File
) {
    fun load() {
        Glide.with(activity.binding.btnGallery)
            .load(file)
            .transform(CenterCrop())
            .into(activity.binding.btnGallery)
    }
}
