package unnamed;

import java.util.function.Function;

/** Final step of an EncryptedKeyManager call: kind 0 gives the loaded object, kind 1 the combined results. */
public final class ResultTransform implements Function<Object, Object> {
    public final EncryptedKeyManager manager;
    public final RequestContext request;
    public final int kind;

    public ResultTransform(EncryptedKeyManager manager, RequestContext request, int kind) {
        this.manager = manager;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
