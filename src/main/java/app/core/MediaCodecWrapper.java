/*
 * Wraps codec operations behind one interface. Callers get an input index or offer input, queue
 * plain or secure input buffers with timestamps, then dequeue, read and release output buffers,
 * with start, flush and release for the lifecycle. The output surface, scaling mode, parameters
 * and an asynchronous callback with its Handler can also be set.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface MediaCodecWrapper {
    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    void flush();

    int getInputIndex();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    MediaFormat getOutputFormat();

    boolean offerInput(InputBufferInfo info);

    void queueInputBuffer(int index, int offset, long timestamp, int durationMs);

    void queueSecureInputBuffer(int index, CryptoInfo info, long timestamp, int durationMs);

    void release();

    void releaseOutputBuffer(int index);

    void setCallback(MediaCodecCallback callback, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setScalingMode(int scaleMode);

    void setTimestamp(int index, long timestamp);

    void start();
}
