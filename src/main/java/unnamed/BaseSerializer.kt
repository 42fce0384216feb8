/*
 * Pairs an abstract base class, whose kind 11 turns the map from asMap into a Base64 string of a
 * Java-serialized object, with a companion of static helpers that share no state with it.
 * decodeHashMap reverses that encoding. The helpers fall into independent groups: index checks,
 * where checkFromToIndex builds its text through outOfBoundsMessage; a JSON rule lookup, where
 * findEffectiveAdUnitId tests each rule with hasAnyRegexMatch; a parser, where parseCeaSei walks
 * SEI messages and hands matching ones to parseCeaPayload; splitting a ByteBuffer into typed
 * slices; and close and rethrow helpers that attach secondary failures as suppressed exceptions.
 */
package unnamed

import android.os.UserManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.Buffer
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import org.json.JSONObject

abstract class BaseSerializer constructor(@JvmField val kind: Int) {

    /**
     * Implemented per subclass; the declaration lets it throw GeneralSecurityException, so callers
     * must handle that checked exception.
     */
    @Throws(GeneralSecurityException::class)
    abstract fun decryptValue(keyset: EncryptedValue, params: KeyParams, type: Class<*>): Any;

    // The map kind 11 writes in toString; other kinds have none.
    open fun asMap(): HashMap<*, *> = HashMap<Any, Any>()

    /**
     * Only kind 11 has its own text form; every other kind falls back to Object.toString. The map
     * is written with ObjectOutputStream, so every key and value must be Serializable; otherwise
     * the NotSerializableException, an IOException, turns the result into an empty string.
     */
    override fun toString(): String {
        when (kind) {
            11 -> {
                var encoded: String?
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(asMap())
                    // Closing before toByteArray flushes the object stream's buffered bytes into
                    // the array; reading the array earlier could yield a truncated stream.
                    objectOutputStream.close()
                    // Base64.DEFAULT inserts line breaks, and decodeHashMap decodes with the same
                    // flag, so the two form a round trip.
                    encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } catch (e: IOException) {
                    encoded = null
                }
                return encoded ?: ""
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        /**
         * The seven tags are four-byte arrays ending in a zero byte; versionTag001 and
         * versionTag001Alt hold the same bytes but are separate arrays.
         */
        @JvmField
        val versionTag015 = byteArrayOf(48, 49, 53, 0)

        @JvmField
        val versionTag010 = byteArrayOf(48, 49, 48, 0)

        @JvmField
        val versionTag009 = byteArrayOf(48, 48, 57, 0)

        @JvmField
        val versionTag005 = byteArrayOf(48, 48, 53, 0)

        @JvmField
        val versionTag001 = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val versionTag001Alt = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val versionTag002 = byteArrayOf(48, 48, 50, 0)

        /**
         * Starts as null and is a public mutable field, so readers must check for null.
         */
        @JvmField
        var userManager: UserManager? = null

        @JvmField
        @Volatile
        var initialized = false

        @JvmField
        val sharedLock = ob4(1)

        @JvmField
        val taskQueue = cx2(12)

        /**
         * Runs only when bit 64 of the first value from h.K() is set. The low five bits give a
         * count, and each count stands for three bytes; for example, a value of 69 (64 + 5) gives
         * 15 bytes for each mg. h.G(1) is called once before the loop. The h.b it leaves is saved
         * and passed back through h.E before every mg, so each mg starts from the same place
         * rather than where the previous mg.a left h.
         */
        @JvmStatic
        fun parseCeaPayload(timeUs: Long, h: h74, mgs: Array<out mg2>) {
            val flags: Int = h.K()
            if ((flags and 64) != 0) {
                val ccCount: Int = flags and 0x1f
                h.G(1)
                val position = h.b
                for (mg in mgs) {
                    val sampleLength = ccCount * 3
                    h.E(position)
                    mg.a(sampleLength, h)
                    lm5.G(timeUs != -9223372036854775807L)
                    mg.b(timeUs, 1, sampleLength, 0, null)
                }
            }
        }

        /**
         * Returns the effective_ad_unit_id of the first object in the array under key whose
         * including list has a pattern matching adUnitId and whose excluding list has none;
         * entries that aren't objects are skipped. Every miss returns an empty result: null json,
         * no array under key, no matching rule, or a matching rule without effective_ad_unit_id.
         * Because hasAnyRegexMatch is false for a null list or a null adUnitId, a rule without
         * including never matches, and one without excluding excludes nothing.
         */
        @JvmStatic
        fun findEffectiveAdUnitId(json: JSONObject?, adUnitId: String?, key: String?): String {
            return if (json == null || (json.optJSONArray(key)) == null) {
                ""
            } else {
                val optJSONArray = json.optJSONArray(key)
                val length = optJSONArray.length()
                for (i in 0 until length) {
                    val optJSONObject = optJSONArray.optJSONObject(i)
                    if (optJSONObject == null) {
                        continue
                    } else {
                        if (hasAnyRegexMatch(
                                optJSONObject.optJSONArray("including"),
                                adUnitId
                            ) && !hasAnyRegexMatch(optJSONObject.optJSONArray("excluding"), adUnitId)
                        ) {
                            return optJSONObject.optString("effective_ad_unit_id", "")
                        }
                    }
                }
                return ""
            }
        }

        /**
         * Valid when 0 <= start <= end <= size. The message names the first bound that fails, in
         * this order: start outside 0..size, then end outside 0..size, then end before start. For
         * example, (6, 7, 5) blames the start index, and (3, 1, 5) reports end before start. The
         * message can be null when outOfBoundsMessage meets a negative size.
         */
        @JvmStatic
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                val message: String? =
                    if (start < 0 || start > size) {
                        outOfBoundsMessage(start, size, "start index")
                    } else if (end < 0 || end > size) {
                        outOfBoundsMessage(end, size, "end index")
                    } else {
                        xx.s("end index (%s) must not be less than start index (%s)", end, start)
                    }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * A negative index is reported before the size is examined. Only a nonnegative index with
         * a negative size takes the middle branch, which hands text to d4.h and returns null
         * instead of a message.
         */
        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String? {
            if (index < 0) {
                return xx.s("%s (%s) must not be negative", *arrayOf(desc, Integer.valueOf(index)))
            } else if (size < 0) {
                // The capacity covers the 15 characters of "negative size: " plus the sign and
                // digits of size, for example 17 for -3.
                val length: Int = size.toString().length + 15
                d4.h(
                    StringFormatter.build(StringBuilder(length), "negative size: ", size)
                )
                return null
            } else {
                return xx.s(
                    "%s (%s) must not be greater than size (%s)",
                    *arrayOf(desc, Integer.valueOf(index), Integer.valueOf(size))
                )
            }
        }

        /**
         * Renders length elements of os, starting at offset, as "[a, b, c]", or "[]" when length
         * is 0; offset + length must not exceed os.size. An element that is the same instance as
         * collection prints as "(this Collection)", so a collection holding itself doesn't recurse
         * into its own toString. The capacity of length * 3 + 2 is only a starting size for the
         * builder.
         */
        @JvmStatic
        fun collectionToString(os: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            val sb = StringBuilder(length * 3 + 2)
            sb.append('[')
            for (index in 0 until length) {
                if (index > 0) {
                    sb.append(", ")
                }
                val o = os[offset + index]
                if (o === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(o)
                }
            }
            sb.append(']')
            return sb.toString()
        }

        /**
         * Reverses the kind 11 toString. Null or empty input gives null, and so do stream and
         * class-loading failures, which also write a log line. A decoded object that isn't a
         * HashMap throws ClassCastException, and malformed Base64 makes Base64.decode throw
         * IllegalArgumentException; neither is caught here.
         */
        @JvmStatic
        fun decodeHashMap(s: String?): HashMap<*, *>? {
            var decoded: Any? = null
            try {
                if (!TextUtils.isEmpty(s)) {
                    // TextUtils.isEmpty is true for null, so s is non-null on this line.
                    val byteArrayInputStream = ByteArrayInputStream(Base64.decode(s!!.toByteArray(), Base64.DEFAULT))
                    val objectInputStream = ObjectInputStream(byteArrayInputStream)
                    decoded = objectInputStream.readObject() as HashMap<*, *>
                }
            } catch (e: IOException) {
                Log.d("tm5", "decode object failure")
            } catch (e: ClassNotFoundException) {
                Log.d("tm5", "decode object failure")
            }
            return decoded as HashMap<*, *>?
        }

        /**
         * Valid when 0 <= index < size, so a size of 0 rejects every index, and index 5 with size
         * 5 fails. A negative index is reported first. A nonnegative index with a negative size
         * hands text to d4.h and returns instead of throwing here; any other failure throws with a
         * message stating index and size.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val message: String =
                    if (index < 0) {
                        xx.s("%s (%s) must not be negative", *arrayOf("index", Integer.valueOf(index)))
                    } else if (size < 0) {
                        val length: Int = size.toString().length + 15
                        d4.h(
                            StringFormatter.build(StringBuilder(length), "negative size: ", size)
                        )
                        return
                    } else {
                        xx.s(
                            "%s (%s) must be less than size (%s)",
                            *arrayOf(
                                "index",
                                Integer.valueOf(index),
                                Integer.valueOf(size)
                            )
                        )
                    }
                throw IndexOutOfBoundsException(message)
            }
        }

        /**
         * Walks the messages in h while h.B() is above 1, reading a type and a size for each. Only
         * type 4 with at least 8 bytes is examined further. It reaches parseCeaPayload only when
         * the code is 181, the provider is 49 or 47 and the data type is 3, and, for provider 49,
         * the identifier also equals 1195456820. A size of -1, or one larger than h.B(), logs a
         * warning and sets the next position to h.c.
         */
        @JvmStatic
        fun parseCeaSei(timeUs: Long, h: h74, mgs: Array<out mg2>) {
            while (h.B() > 1) {
                // Type and size are each a run of 255 bytes plus a final byte; -1 marks a truncated field.
                var payloadType = 0
                var typeByte: Int
                do {
                    if (h.B() == 0) {
                        payloadType = -1
                        break
                    }
                    typeByte = h.K()
                    // Values are summed, so 255, 255 and then 10 give 520, while a lone 10 gives
                    // 10.
                    payloadType += typeByte
                } while (typeByte == 255)
                var payloadSize = 0
                var sizeByte: Int
                do {
                    if (h.B() == 0) {
                        payloadSize = -1
                        break
                    }
                    sizeByte = h.K()
                    payloadSize += sizeByte
                } while (sizeByte == 255)
                // Computed before the fields inside are read, so however much of the payload the
                // checks and parseCeaPayload consume, h.E still gets the position just past this
                // payload's declared size.
                var nextPosition = h.b + payloadSize
                if (payloadSize != -1 && payloadSize <= h.B()) {
                    if (payloadType == 4 && payloadSize >= 8) {
                        val code = h.K()
                        val provider = h.L()
                        val identifier = if (provider == 49) h.b() else 0
                        val dataType = h.K()
                        // Provider 47 calls h.G(1) after the data type, while provider 49 reads an
                        // identifier through h.b() before it.
                        if (provider == 47) {
                            h.G(1)
                        }
                        var matches = code == 181 && (provider == 49 || provider == 47) && dataType == 3
                        if (provider == 49) {
                            matches = matches && identifier == 1195456820
                        }
                        if (matches) {
                            parseCeaPayload(timeUs, h, mgs)
                        }
                    }
                } else {
                    ns3.B("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPosition = h.c
                }
                h.E(nextPosition)
            }
        }

        /**
         * Splits the buffer into typed slices; each is a duplicate over the same content, limited
         * to its length. It works on a read-only view, so the caller's buffer keeps its position
         * and the slices can't write through. Without the length flag, an entry runs to the end of
         * the buffer. Running out of bytes while reading a header returns the slices found so far,
         * and so does an entry whose length passes the limit.
         */
        @JvmStatic
        fun parseSampleBuffers(byteBuffer: ByteBuffer): ArrayList<ks4> {
            val asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer()
            val list = ArrayList<ks4>()
            while (asReadOnlyBuffer.hasRemaining()) {
                val header: Int
                val remaining: Int
                try {
                    // Header byte: bits 3.. hold the type, bit 2 an extra byte, bit 1 a varint length.
                    header = asReadOnlyBuffer.get().toInt()
                    if ((header shr 2 and 1) != 0) {
                        asReadOnlyBuffer.get()
                    }
                    remaining = if (header shr 1 and 1 != 0) {
                        var length = 0
                        // The length is little-endian base 128: seven bits per byte, with bit 128
                        // marking that another byte follows, up to eight bytes. For example, bytes
                        // 0x96 then 0x01 give 22 + 128 = 150.
                        for (byteIndex in 0..7) {
                            val value = asReadOnlyBuffer.get().toInt()
                            length = length or (value and 127 shl byteIndex * 7)
                            if ((value and 128) == 0) {
                                break
                            }
                        }
                        length
                    } else {
                        asReadOnlyBuffer.remaining()
                    }
                } catch (e: BufferUnderflowException) {
                    return list
                }
                if (asReadOnlyBuffer.position() + remaining > asReadOnlyBuffer.limit()) {
                    break
                }
                val duplicate = asReadOnlyBuffer.duplicate()
                (duplicate as Buffer).limit(asReadOnlyBuffer.position() + remaining)
                // header is the sign-extended byte, but masking with 15 after the shift keeps just
                // bits 3 to 6; for example, 0x2A gives type 5.
                list.add(ks4(duplicate, header shr 3 and 15))
                (asReadOnlyBuffer as Buffer).position(asReadOnlyBuffer.position() + remaining)
            }
            return list
        }

        /**
         * True as soon as one pattern matches at the start of input. lookingAt needs no full
         * match, so "ab" matches "abc" but not "cab". The result is false for a null list, a null
         * input or no match. Whether a pattern is compiled case-insensitively depends on the
         * Boolean from lu2.e.c.a(w03.cc), read once per pattern. Patterns are compiled on every
         * call; one with bad syntax is reported to d36.C.h.d and skipped.
         */
        @JvmStatic
        fun hasAnyRegexMatch(patterns: JSONArray?, input: String?): Boolean {
            if (patterns != null && input != null) {
                val length = patterns.length()
                for (i in 0 until length) {
                    val allowedRegex = patterns.optString(i)
                    try {
                        val matcher =
                            (if (lu2.e.c.a(
                                    w03.cc
                                ) as Boolean
                            ) Pattern.compile(allowedRegex, Pattern.CASE_INSENSITIVE) else Pattern.compile(
                                allowedRegex
                            )).matcher(input)
                        if (matcher.lookingAt()) {
                            return true
                        }
                    } catch (e: PatternSyntaxException) {
                        d36.C.h.d(
                            "RtbAdapterMap.hasAtleastOneRegexMatch",
                            e
                        )
                    }
                }
            }
            return false
        }

        /**
         * Calls gq1.d with str only when value is null; a non-null value returns with no effect.
         */
        @JvmStatic
        fun checkNotNullMessage(value: Any?, str: String) {
            if (value == null) {
                gq1.d(str)
            }
        }

        /**
         * Nulls slots from fromIndex up to but not including toIndex. Nothing happens when
         * fromIndex >= toIndex, and indexes outside os throw ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun clearRange(os: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                os[index] = null
            }
        }

        /**
         * A null closeable does nothing. With no pending throwable th, a failure from close
         * propagates. With one, a close failure is attached to th as suppressed, and th itself
         * isn't thrown here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun closeSafely(closeable: Closeable?, th: Throwable?) {
            if (closeable != null) {
                if (th == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                    return
                } catch (e: Throwable) {
                    th.addSuppressed(e)
                    return
                }
            }
        }

        /**
         * Runs action with collector as receiver and cause as argument. If action throws a
         * different throwable, cause is added to it as suppressed before rethrowing, so neither is
         * lost. The identity check skips the case where action rethrows cause itself, since
         * Throwable.addSuppressed rejects self-suppression.
         */
        @JvmStatic
        suspend fun invokeWithCause(collector: FlowCollector<*>, action: suspend FlowCollector<*>.(Throwable?) -> Unit, cause: Throwable?) {
            try {
                action(collector, cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }
    }
}
