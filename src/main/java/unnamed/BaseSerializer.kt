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

    @Throws(GeneralSecurityException::class)
    abstract fun decryptValue(keyset: EncryptedValue, params: KeyParams, type: Class<*>): Any;

    // The map kind 11 writes in toString; other kinds have none.
    open fun asMap(): HashMap<*, *> = HashMap<Any, Any>()

    override fun toString(): String {
        when (kind) {
            11 -> {
                var str: String?
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(asMap())
                    objectOutputStream.close()
                    str = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
                } catch (e: IOException) {
                    str = null
                }
                return str ?: ""
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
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

        @JvmField
        var userManager: UserManager? = null

        @JvmField
        @Volatile
        var initialized = false

        @JvmField
        val sharedLock = ob4(1)

        @JvmField
        val taskQueue = cx2(12)

        @JvmStatic
        fun parseCeaPayload(l: Long, h: h74, mgs: Array<out mg2>) {
            val i: Int = h.K()
            if ((i and 64) != 0) {
                val i2: Int = i and 0x1f
                h.G(1)
                val b = h.b
                for (mg in mgs) {
                    val i3 = i2 * 3
                    h.E(b)
                    mg.a(i3, h)
                    lm5.G(l != -9223372036854775807L)
                    mg.b(l, 1, i3, 0, null)
                }
            }
        }

        @JvmStatic
        fun findEffectiveAdUnitId(json: JSONObject?, str: String?, key: String?): String {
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
                                str
                            ) && !hasAnyRegexMatch(optJSONObject.optJSONArray("excluding"), str)
                        ) {
                            return optJSONObject.optString("effective_ad_unit_id", "")
                        }
                    }
                }
                return ""
            }
        }

        @JvmStatic
        fun checkFromToIndex(i: Int, i2: Int, i3: Int) {
            if (i < 0 || i2 < i || i2 > i3) {
                val str: String? =
                    if (i < 0 || i > i3) {
                        outOfBoundsMessage(i, i3, "start index")
                    } else if (i2 < 0 || i2 > i3) {
                        outOfBoundsMessage(i2, i3, "end index")
                    } else {
                        xx.s("end index (%s) must not be less than start index (%s)", i2, i)
                    }
                throw IndexOutOfBoundsException(str)
            }
        }

        @JvmStatic
        fun outOfBoundsMessage(i: Int, i2: Int, desc: String): String? {
            if (i < 0) {
                return xx.s("%s (%s) must not be negative", *arrayOf(desc, Integer.valueOf(i)))
            } else if (i2 < 0) {
                val valueOf2: Int = i2
                val length: Int = valueOf2.toString().length + 15
                d4.h(
                    StringFormatter.build(StringBuilder(length), "negative size: ", valueOf2)
                )
                return null
            } else {
                return xx.s(
                    "%s (%s) must not be greater than size (%s)",
                    *arrayOf(desc, Integer.valueOf(i), Integer.valueOf(i2))
                )
            }
        }

        @JvmStatic
        fun collectionToString(os: Array<Any?>, i: Int, i2: Int, collection: Collection<*>): String {
            val sb = StringBuilder(i2 * 3 + 2)
            sb.append('[')
            for (i3 in 0 until i2) {
                if (i3 > 0) {
                    sb.append(", ")
                }
                val o = os[i + i3]
                if (o === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(o)
                }
            }
            sb.append(']')
            return sb.toString()
        }

        @JvmStatic
        fun decodeHashMap(s: String?): HashMap<*, *>? {
            var obj: Any? = null
            try {
                if (!TextUtils.isEmpty(s)) {
                    val byteArrayInputStream = ByteArrayInputStream(Base64.decode(s!!.toByteArray(), 0))
                    val objectInputStream = ObjectInputStream(byteArrayInputStream)
                    obj = objectInputStream.readObject() as HashMap<*, *>
                }
            } catch (e2: IOException) {
                Log.d("tm5", "decode object failure")
            } catch (e3: ClassNotFoundException) {
                Log.d("tm5", "decode object failure")
            }
            return obj as HashMap<*, *>?
        }

        @JvmStatic
        fun checkIndex(i: Int, i2: Int) {
            if (i < 0 || i >= i2) {
                val str: String =
                    if (i < 0) {
                        xx.s("%s (%s) must not be negative", *arrayOf("index", Integer.valueOf(i)))
                    } else if (i2 < 0) {
                        val valueOf2: Int = i2
                        val length: Int = valueOf2.toString().length + 15
                        d4.h(
                            StringFormatter.build(StringBuilder(length), "negative size: ", valueOf2)
                        )
                        return
                    } else {
                        xx.s(
                            "%s (%s) must be less than size (%s)",
                            *arrayOf(
                                "index",
                                Integer.valueOf(i),
                                Integer.valueOf(i2)
                            )
                        )
                    }
                throw IndexOutOfBoundsException(str)
            }
        }

        @JvmStatic
        fun parseCeaSei(l: Long, h: h74, mgs: Array<out mg2>) {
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
                var nextPosition = h.b + payloadSize
                if (payloadSize != -1 && payloadSize <= h.B()) {
                    if (payloadType == 4 && payloadSize >= 8) {
                        val code = h.K()
                        val provider = h.L()
                        val identifier = if (provider == 49) h.b() else 0
                        val dataType = h.K()
                        if (provider == 47) {
                            h.G(1)
                        }
                        var matches = code == 181 && (provider == 49 || provider == 47) && dataType == 3
                        if (provider == 49) {
                            matches = matches && identifier == 1195456820
                        }
                        if (matches) {
                            parseCeaPayload(l, h, mgs)
                        }
                    }
                } else {
                    ns3.B("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    nextPosition = h.c
                }
                h.E(nextPosition)
            }
        }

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
                        var i = 0
                        for (i3 in 0..7) {
                            val value = asReadOnlyBuffer.get().toInt()
                            i = i or (value and 127 shl i3 * 7)
                            if ((value and 128) == 0) {
                                break
                            }
                        }
                        i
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
                list.add(ks4(duplicate, header shr 3 and 15))
                (asReadOnlyBuffer as Buffer).position(asReadOnlyBuffer.position() + remaining)
            }
            return list
        }

        @JvmStatic
        fun hasAnyRegexMatch(patterns: JSONArray?, str: String?): Boolean {
            if (patterns != null && str != null) {
                val length = patterns.length()
                for (i in 0 until length) {
                    val allowedRegex = patterns.optString(i)
                    try {
                        val matcher =
                            (if (lu2.e.c.a(
                                    w03.cc
                                ) as Boolean
                            ) Pattern.compile(allowedRegex, 2) else Pattern.compile(
                                allowedRegex
                            )).matcher(str)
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

        @JvmStatic
        fun checkNotNullMessage(obj: Any?, str: String) {
            if (obj == null) {
                gq1.d(str)
            }
        }

        @JvmStatic
        fun clearRange(os: Array<Any?>, i: Int, i2: Int) {
            for (i3 in i until i2) {
                os[i3] = null
            }
        }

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

        @JvmStatic
        suspend fun invokeWithCause(ys: FlowCollector<*>, action: suspend FlowCollector<*>.(Throwable?) -> Unit, th: Throwable?) {
            try {
                action(ys, th)
            } catch (th2: Throwable) {
                if (th != null && th !== th2) {
                    th2.addSuppressed(th)
                }
                throw th2
            }
        }
    }
}
