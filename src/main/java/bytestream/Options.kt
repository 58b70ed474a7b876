package bytestream

/**
 * The byte strings that BufferedByteSource.select picks from, prepared by okio's Options.
 */
class Options(val delegate: okio.Options)
