package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RawMessageInfoTest {
    private static RawMessageInfo info(String text) {
        return new RawMessageInfo(null, text, new Object[0]);
    }

    @Test
    public void flagsAreReadAsCharVarintAndGiveTheSyntax() {
        assertEquals(2, info("\u0000\u0003").getSyntax());
        assertEquals(1, info("\u0005").getSyntax());
        assertEquals(3, info("\u0004").getSyntax());
        // Chars from 0xD800 up carry 13 bits each, low bits first: 0xF805, 6 -> 0x1805 | 6 << 13.
        assertEquals(55301, info("\uf805\u0006rest").flags);
        assertEquals(0x1fff | 0x1fff << 13 | 1 << 26, info("\uffff\uffff\u0001").flags);
    }
}
