package bytestream

/**
 * An immutable run of bytes, held by okio's ByteString.
 */
class ByteString(val delegate: okio.ByteString)
