package bytestream

/**
 * Time limits of a source or sink, kept by okio's Timeout.
 */
class Timeout(val delegate: okio.Timeout)
