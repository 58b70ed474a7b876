package lib.module.cameragps.domain.model

import java.io.File

/** A saved photo or video in the gallery. */
data class GalleryItem(val file: File)
