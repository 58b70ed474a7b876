package model

/** The data an info card can load again: the address or the weather. */
enum class LoadType { ADDRESS, WEATHER }
