package unnamed;

// An instruction of a method's flow graph, by its operation g()
public final class kl0 {
    private final Op op;

    public kl0(Op op) {
        this.op = op;
    }

    public Op g() {
        return op;
    }

    // Operation: p its signature, d() the exception types its handlers catch
    public static final class Op {
        public final Signature p;
        private final Types catches;

        public Op(Signature signature, Types catches) {
            this.p = signature;
            this.catches = catches;
        }

        public pv1 d() {
            // The types the handlers catch, separate from p.d, the types the operation may throw.
            return catches;
        }
    }

    // Signature of an operation: d the exception types it may throw
    public static final class Signature {
        public final Types d;

        public Signature(Types thrown) {
            this.d = thrown;
        }
    }

    // Fixed list of types
    public static final class Types extends mb0 implements pv1 {
        public Types(lv1... types) {
            super(types.length);
            // Copies the argument array, so later changes to it do not reach this list.
            System.arraycopy(types, 0, q, 0, types.length);
            // Frozen after filling, so e on this list throws.
            p = false;
        }

        @Override
        public lv1 getType(int index) {
            return (lv1) q[index];
        }
    }
}
