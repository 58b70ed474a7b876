package lib.module.cameragps.domain.model.state

/** What the shutter takes. */
enum class CaptureType { PHOTO, VIDEO }
