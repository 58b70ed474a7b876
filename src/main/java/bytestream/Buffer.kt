/*
 * A thin wrapper; the no-argument constructor wraps a new, empty okio buffer.
 */
package bytestream

/**
 * Bytes on their way from a source to a sink; the okio buffer it wraps holds them.
 */
class Buffer(val delegate: okio.Buffer) {
    constructor() : this(okio.Buffer())
}
