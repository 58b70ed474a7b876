package model

/** The kind of a captured file. */
enum class MediaType { PHOTO, VIDEO }
