package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilsTest {
    @Test
    public void roundTripsWithTheResourceKeyAndGivesNothingForWhatItCannotDecrypt() {
        // Non-ASCII text checks the UTF-8 round trip, and four copies make the Base64 output span
        // several wrapped lines.
        String text = "[{\"name\":\"Tokyo 1\",\"country\":\"Japan \u65e5\u672c\"}]".repeat(4);
        String sealed = CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV, text);
        assertFalse(sealed.contains("Tokyo"));
        assertEquals(text, CipherUtils.decrypt(sealed));
        // The backend sends Base64 without line breaks; the app's own is wrapped.
        assertEquals(text, CipherUtils.decode(sealed.replace("\n", "")));
        // The same text always seals the same, so stored encrypted ids can be compared.
        assertEquals(sealed, CipherUtils.encrypt(CipherUtils.RESOURCE_KEY, CipherUtils.RESOURCE_IV, text));

        // Failures give an empty string rather than an exception. This covers input that is not
        // cipher text, a different key, and a key of unusable length.
        assertEquals("", CipherUtils.decrypt("not cipher text"));
        assertEquals("", CipherUtils.decrypt("0123456789abcdef0123456789abcdef", CipherUtils.RESOURCE_IV, sealed));
        assertEquals("", CipherUtils.encrypt("short key", CipherUtils.RESOURCE_IV, text));
    }
}
