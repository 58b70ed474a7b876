package androidx.camera.video

/** The statistics a recording reports, as the device gives them (their factories are package-private). */
fun recordingStats(durationNanos: Long): RecordingStats = RecordingStats.of(
    durationNanos, 0, AudioStats.of(AudioStats.AUDIO_STATE_DISABLED, null, AudioStats.AUDIO_AMPLITUDE_NONE, 0),
)
