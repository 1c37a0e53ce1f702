/*
 * Converts between kotlin.Result failures and FailedResult for coroutine results, and parses the
 * Vorbis comment header. readCommentHeader optionally checks the common header through
 * checkVorbisHeader, then reads a vendor string, a comment count and that many length-prefixed
 * UTF-8 strings. Counts and lengths larger than the bytes remaining are rejected before anything
 * is allocated or read.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzbj;

import coroutines.FailedResult;
import coroutines.ResultWithCancel;
import external.ByteReader;
import external.CommentHeader;
import external.Token;
import functions.CancelHandler;

import java.nio.charset.StandardCharsets;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class VorbisUtil {

    final public static Token nullValue = new Token("NULL", 8);

    public static final Object unwrapResult(Object result, Continuation continuation) {
        if (result instanceof FailedResult) {
            return ResultKt.createFailure(((FailedResult) result).cause);
        } else {
            return result;
        }
    }

    public static final Object wrapResult(Object result, CancelHandler onCancellation) {
        // A successful value gets a CancelHandler attached only when one is given.
        Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exception == null) {
            if (onCancellation != null) {
                return new ResultWithCancel(result, onCancellation);
            } else {
                return result;
            }
        } else {
            return new FailedResult(exception, false, 2);
        }
    }

    /**
     * Counts bits up to the highest set bit by shifting right; 5 (binary 101) gives 3, 0 gives 0,
     * and any negative value gives 0 because the loop never runs.
     */
    public static int bitLength(int value) {
        int length = 0;
        while (value > 0) {
            length++;
            value >>>= 1;
        }
        return length;
    }

    public static CommentHeader readCommentHeader(ByteReader reader, boolean checkHeader, boolean checkFramingBit) throws zzbj {
        if (checkHeader) {
            // Type 3 is the comment header in the Vorbis header scheme.
            checkVorbisHeader(3, reader, false);
        }
        String vendor = readLengthPrefixedString(reader);
        long count = reader.readUnsignedInt();
        // Every comment needs at least its 4-byte length field, so a count above bytesLeft/4
        // cannot fit; e.g. 20 bytes left allows at most 5, and the check keeps a corrupt count
        // from sizing a huge array.
        if (count > reader.bytesLeft() / 4) {
            throw zzbj.a("comment count exceeds header size", null);
        }
        String[] comments = new String[((int) count)];
        for (int i = 0; i < count; i++) {
            comments[i] = readLengthPrefixedString(reader);
        }
        // With checkFramingBit false the framing byte is not read at all.
        if (!checkFramingBit || (reader.readUnsignedByte() & 1) != 0) {
            return new CommentHeader(vendor, comments);
        }
        throw zzbj.a("framing bit expected to be set", null);
    }

    private static String readLengthPrefixedString(ByteReader reader) throws zzbj {
        long length = reader.readUnsignedInt();
        // Checked against the remaining bytes before the narrowing cast to int.
        if (length > reader.bytesLeft()) {
            throw zzbj.a("string length exceeds header size", null);
        }
        return reader.readString((int) length, StandardCharsets.UTF_8);
    }

    public static void requireNotNull(Object data, String tag) {
        if (data == null) {
            throw new IllegalArgumentException(tag);
        }
    }

    public static boolean checkVorbisHeader(int headerType, ByteReader reader, boolean quiet) throws zzbj {
        // Seven bytes cover the type byte and the six signature characters.
        if (reader.bytesLeft() < 7) {
            // In quiet mode each failure returns false instead of throwing.
            if (quiet) {
                return false;
            }
            throw zzbj.a("too short header: " + reader.bytesLeft(), null);
        } else if (reader.readUnsignedByte() != headerType) {
            if (quiet) {
                return false;
            }
            throw zzbj.a("expected header type " + Integer.toHexString(headerType), null);
        } else if (reader.readUnsignedByte() == 118 && reader.readUnsignedByte() == 111 && reader.readUnsignedByte() == 114 && reader.readUnsignedByte() == 98 && reader.readUnsignedByte() == 105 && reader.readUnsignedByte() == 115) {
            return true;
        } else {
            if (quiet) {
                return false;
            }
            throw zzbj.a("expected characters 'vorbis'", null);
        }
    }
}
