/*
 * Unit tests for helpers in VorbisUtil and MediaUtil and for MenuSelection.Builder. They cover
 * parsing and rejecting Vorbis comment headers read from a ByteReader, wrapping results with a
 * cancel handler, routing coroutine exceptions to a handler or the thread's uncaught handler,
 * chaining an animator after the longest of a list, writing MediaFormat fields, and round-tripping
 * date-times. Each test builds its input inline and checks the outputs directly.
 */
package app.ui;

import static kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler;
import static org.junit.Assert.*;

import android.animation.*;
import android.media.MediaFormat;

import com.google.android.gms.internal.ads.zzbj;

import coroutines.*;
import external.*;
import functions.CancelHandler;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.*;

import kotlin.*;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {

    /** Lengths are four bytes, lowest first. */
    private static ByteReader bytes(String data) {
        // UTF-8 makes é two bytes, so the vendor "vé" has length 3 in readsCommentHeader.
        return new ByteReader(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Parses with both flags true and compares the message of the thrown zzbj.
     */
    private static void assertRejects(String message, String data) {
        assertEquals(message, assertThrows(zzbj.class,
                () -> VorbisUtil.readCommentHeader(bytes(data), true, true)).getMessage());
    }

    @Test
    public void readsCommentHeader() throws zzbj {
        // Type byte 3 and vorbis, a three-byte vendor, a count of two, two three-byte comments,
        // then framing byte 1.
        CommentHeader header = VorbisUtil.readCommentHeader(
                bytes("\3vorbis\3\0\0\0vé\2\0\0\0\3\0\0\0a=1\3\0\0\0b=2\1"), true, true);
        assertEquals("vé", header.vendor);
        assertArrayEquals(new String[] {"a=1", "b=2"}, header.comments);
        // No header and no framing byte.
        assertEquals(0, VorbisUtil.readCommentHeader(bytes("\0\0\0\0\0\0\0\0"), false, false).comments.length);
        // 5 is binary 101, three bits; -4 gives 0.
        assertEquals(3, VorbisUtil.bitLength(5));
        assertEquals(0, VorbisUtil.bitLength(-4));
    }

    @Test
    public void rejectsBadHeaders() throws zzbj {
        // Only four bytes are given, and the message reports that length.
        assertRejects("too short header: 4", "\3vor");
        assertRejects("expected header type 3", "\1vorbis");
        assertRejects("expected characters 'vorbis'", "\3vorbiz");
        // Empty vendor and zero comments, then framing byte 2, whose lowest bit is clear.
        assertRejects("framing bit expected to be set", "\3vorbis\0\0\0\0\0\0\0\0\2");
        // A count of 2 with only four bytes left cannot fit.
        assertRejects("comment count exceeds header size", "\3vorbis\0\0\0\0\2\0\0\0abcd");
        // A vendor length of 5 with a single byte after it.
        assertRejects("string length exceeds header size", "\3vorbis\5\0\0\0\1");
        // With true as the third argument, a short buffer, a wrong type or a capitalized word
        // yields false without throwing.
        for (String quiet : new String[] {"\3", "\1vorbis", "\3Vorbis"}) {
            assertFalse(VorbisUtil.checkVorbisHeader(3, bytes(quiet), true));
        }
    }

    @Test
    public void wrapsAndUnwrapsResults() {
        Exception cause = new Exception();
        CancelHandler handler = new CancelHandler() { };
        // A failure keeps its cause in a FailedResult, and unwrapping turns it back into a
        // Result.Failure with the same exception.
        Object failed = VorbisUtil.wrapResult(ResultKt.createFailure(cause), handler);
        assertSame(cause, ((FailedResult) failed).cause);
        assertSame(cause, ((Result.Failure) VorbisUtil.unwrapResult(failed, null)).exception);
        // A value with a handler becomes a ResultWithCancel holding both; without a handler, and
        // on unwrapping, a plain value passes through unchanged.
        ResultWithCancel withCancel = (ResultWithCancel) VorbisUtil.wrapResult("v", handler);
        assertEquals("v", withCancel.result);
        assertSame(handler, withCancel.onCancellation);
        assertEquals("v", VorbisUtil.wrapResult("v", null));
        assertEquals("v", VorbisUtil.unwrapResult("v", null));
    }

    @Test
    public void handleCoroutineException() {
        List<Object> seen = new ArrayList<>();
        // Records whatever reaches the thread's uncaught handler, alongside what the coroutine
        // handler marks.
        Thread.currentThread().setUncaughtExceptionHandler((t, x) -> seen.add(x));
        RuntimeException e = new RuntimeException(), other = new RuntimeException();
        MediaUtil.handleCoroutineException(CoroutineExceptionHandler((c, x) -> { seen.add("handled"); return Unit.INSTANCE; }), e);
        MediaUtil.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
        MediaUtil.handleCoroutineException(CoroutineExceptionHandler((c, x) -> { throw e; }), e);
        MediaUtil.handleCoroutineException(CoroutineExceptionHandler((c, x) -> { throw other; }), e);
        // Cleared so later code on this thread is not recorded into seen.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // First the handler ran; then the empty context and a handler rethrowing e each passed e
        // itself on.
        assertEquals(Arrays.asList("handled", e, e), seen.subList(0, 3));
        Throwable last = (Throwable) seen.get(3);
        // A handler throwing another exception yields a new throwable caused by it, with the
        // original e suppressed.
        assertSame(other, last.getCause());
        assertSame(e, last.getSuppressed()[0]);
    }

    @Test
    public void mediaHelpers() {
        Animator delayed = ValueAnimator.ofInt(0, 1).setDuration(200);
        delayed.setStartDelay(100);
        List<Animator> items = new ArrayList<>(Arrays.asList(delayed, ValueAnimator.ofInt(0).setDuration(250)));
        AnimatorSet set = new AnimatorSet();
        MediaUtil.playAfterLongest(set, items);
        // The first animator ends at 100 + 200 = 300 ms and the second at 250. The list's first
        // entry then reports 300, and the set holds three animators, one more than the list.
        assertEquals(300, items.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
        MediaFormat format = new MediaFormat();
        MediaUtil.setIntegerIfSet(format, "width", 5);
        // The default handler's no-value marks height as unset, so it is left out of the format.
        MediaUtil.setIntegerIfSet(format, "height", (Integer) MediaUtil.defaultHandler.getNoValue());
        assertEquals(5, format.getInteger("width"));
        assertFalse(format.containsKey("height"));
        byte[] first = {1}, second = {2};
        // Buffers go under csd-0 and csd-1 in list order and wrap the given arrays themselves.
        MediaUtil.setCodecSpecificData(format, Arrays.asList(first, second));
        assertSame(first, format.getByteBuffer("csd-0").array());
        assertSame(second, format.getByteBuffer("csd-1").array());
        LocalDateTime time = LocalDateTime.of(2024, 5, 6, 7, 8);
        assertEquals(time, MediaUtil.parseDateTime(MediaUtil.formatDateTime(time)));
        // Formatting null gives text that parses back to null.
        assertNull(MediaUtil.parseDateTime(MediaUtil.formatDateTime(null)));
    }

    @Test
    public void menuSelectionBuilderDropsDuplicates() {
        // The repeated id 1 is kept once.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), new MenuSelection.Builder(1, 2, 1).ids);
    }
}
