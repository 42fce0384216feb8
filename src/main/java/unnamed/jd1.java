package unnamed;

import java.util.BitSet;

// List of the registers an instruction uses; r is the empty list
public final class jd1 extends mb0 {
    public static final jd1 r = new jd1(0);

    static {
        r.p = false;
    }

    public jd1(int size) {
        super(size);
    }

    /**
     * Freezes the list after filling it, so the result cannot be changed.
     */
    static jd1 of(id1... registers) {
        jd1 list = new jd1(registers.length);
        for (int i = 0; i < registers.length; i++) {
            list.e(i, registers[i]);
        }
        list.p = false;
        return list;
    }

    // This list with each register not in compatible replaced by a low register, from 0 up, where
    // a prefix of moves puts it; with hasResult the result register (0) shares its low register
    // with the first source
    public jd1 i(boolean hasResult, BitSet compatible) {
        jd1 result = new jd1(q.length);
        int base = 0;
        // Only position 0, the result, may share; from position 1 on this is always false.
        boolean shareFirst = hasResult;
        for (int j = 0; j < q.length; j++) {
            id1 register = (id1) q[j];
            if (compatible.get(j)) {
                result.e(j, register);
            } else {
                result.e(j, id1.d(base, register.q));
                // A long advances base by 2. Example: long, int, int with hasResult and none
                // compatible get low numbers 0, 0, 1.
                if (!shareFirst) {
                    base += register.words();
                }
            }
            shareFirst = false;
        }
        result.p = false;
        return result;
    }

    // This list with each register number changed by map
    jd1 mapped(java.util.function.IntUnaryOperator map) {
        jd1 result = new jd1(q.length);
        for (int j = 0; j < q.length; j++) {
            id1 register = (id1) q[j];
            // Keeps each register's type; only the number changes.
            result.e(j, id1.d(map.applyAsInt(register.p), register.q));
        }
        result.p = false;
        return result;
    }
}
