/*
 * Static helpers for coroutine exception dispatch, LocalDateTime string conversion, animator
 * timing and MediaFormat setup, plus interface hooks that release a MediaCodec and supply -1 as
 * the no-value marker.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.media.MediaCodec;
import android.media.MediaFormat;

import coroutines.ExceptionReporter;

import external.Action;
import external.Monitor;
import external.Receiver;
import external.ValueSource;

import helpers.Handler;

import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.util.List;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class MediaUtil implements ValueSource, Handler, Action, Receiver {

    /**
     * Prefers the context's CoroutineExceptionHandler; when none is installed, or that handler
     * throws, ExceptionReporter.report receives the exception.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable exception2) {
            // A different throwable from the handler is wrapped with the original attached as
            // suppressed; if the handler rethrew the same one, the original is reported alone.
            if (exception != exception2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", exception2);
                runtimeException.addSuppressed(exception);
                exception = runtimeException;
            }
            ExceptionReporter.report(context, exception);
            return;
        }
        ExceptionReporter.report(context, exception);
    }

    public static final Monitor codecLock = new Monitor();

    @Override
    public void release(Object codec) {
        ((MediaCodec) codec).release();
    }

    public static final MediaUtil defaultHandler =
            new MediaUtil();

    public static final MediaUtil fallbackHandler =
            new MediaUtil();

    @Override
    public Object getNoValue() {
        // The same -1 sentinel that setIntegerIfSet skips.
        return -1;
    }

    public static String formatDateTime(LocalDateTime obj) {
        // null passes through in both directions; toString gives ISO-8601 text that parseDateTime
        // reads back.
        return obj == null ? null : obj.toString();
    }

    public static LocalDateTime parseDateTime(String str) {
        return str == null ? null : LocalDateTime.parse(str);
    }

    /**
     * Prepends a no-op ValueAnimator lasting the longest start delay plus duration, so the set
     * runs at least that long; e.g. animators (delay 100, duration 300) and (0, 250) give a 400 ms
     * filler. items is changed in place and must support add.
     */
    public static void playAfterLongest(AnimatorSet animatorSet, List items) {
        long longestDuration = 0;
        for (int i = 0, numAnimations = items.size(); i < numAnimations; ++i) {
            Animator anim = (Animator) items.get(i);
            longestDuration = Math.max(longestDuration, anim.getStartDelay() + anim.getDuration());
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
        valueAnimator.setDuration(longestDuration);

        items.add(0, valueAnimator);

        animatorSet.playTogether((List<Animator>) items);
    }

    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Buffers become keys csd-0, csd-1 and so on in list order, the names MediaFormat uses for
     * codec-specific data.
     */
    public static void setCodecSpecificData(MediaFormat format, List data) {
        for (int i = 0; i < data.size(); ++i) {
            format.setByteBuffer(TextUtil.concatParts(15, "csd-", i), ByteBuffer.wrap((byte[]) data.get(i)));
        }
    }
}
