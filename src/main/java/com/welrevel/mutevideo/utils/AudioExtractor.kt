package com.welrevel.mutevideo.utils

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.nio.ByteBuffer

/**
 * Copies a video's tracks into a new MPEG-4 file without decoding them.
 */
class AudioExtractor {

    /**
     * Writes srcPath's video tracks, and its audio tracks unless deleteAudio or muteVideo is set,
     * to dstPath, keeping each sample's time and flags and the video's rotation. startMs and endMs
     * of -1 copy the whole video; a positive value starts or stops the copy at that time.
     */
    fun genVideoUsingMuxer(
        srcPath: String,
        dstPath: String,
        startMs: Int,
        endMs: Int,
        deleteAudio: Boolean,
        muteVideo: Boolean
    ) {
        val extractor = MediaExtractor()
        extractor.setDataSource(srcPath)
        val muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Source track to muxer track, in the order added, which is also the order they are
        // copied.
        val trackMap = LinkedHashMap<Int, Int>()
        // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE, so any one sample fits the
        // buffer.
        var bufferSize = DEFAULT_BUFFER_SIZE
        for (track in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(track)
            // Tracks without a mime type are skipped.
            val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
            val copy = mime.startsWith("video/") ||
                    (mime.startsWith("audio/") && !deleteAudio && !muteVideo)
            if (!copy) continue
            // Every track must be added before muxer.start.
            trackMap[track] = muxer.addTrack(format)
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
            }
            if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                // The rotation goes in as a hint, so frames are stored as they are and players
                // turn them.
                muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION))
            }
        }
        val buffer = ByteBuffer.allocate(bufferSize)
        val info = MediaCodec.BufferInfo()
        // Only after all addTrack and setOrientationHint calls, which the muxer refuses once
        // started.
        muxer.start()
        // The tracks are read one after another, each selected on its own.
        for ((track, muxerTrack) in trackMap) {
            extractor.selectTrack(track)
            if (startMs > 0) {
                // Milliseconds to microseconds: startMs 2500 seeks to the sync sample nearest
                // 2,500,000 µs, so the copy starts on a key frame.
                extractor.seekTo(startMs * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            }
            while (true) {
                buffer.clear()
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                // A negative size means the track has no more samples.
                if (info.size < 0) break
                info.presentationTimeUs = extractor.sampleTime
                // A sample past endMs ends this track; 0 or -1 copies to its end.
                if (endMs > 0 && info.presentationTimeUs > endMs * 1000L) break
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(muxerTrack, buffer, info)
                extractor.advance()
            }
            // Unselected so the next track's reads return only its own samples.
            extractor.unselectTrack(track)
        }
        muxer.stop()
        muxer.release()
        extractor.release()
    }

    private companion object {
        const val DEFAULT_BUFFER_SIZE = 1024 * 1024
    }
}
