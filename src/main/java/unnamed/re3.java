package unnamed;

import android.content.Context;

// Binding; kind 0 (the only one) gives the consent-signal handler of the form binding, reading
// the app's preferences of the context binding
public final class re3 implements aa1 {
    public final int kind;
    private final aa1 context;
    private final aa1 form;

    public re3(aa1 context, aa1 form, int kind) {
        this.kind = kind;
        this.context = context;
        this.form = form;
    }

    @Override
    public Object get() {
        qe3 handler = (qe3) form.get();
        // The context is set on every get, before the handler is returned, so qe3.a can read
        // preferences; a later get overwrites it.
        handler.context = (Context) context.get();
        return handler;
    }
}
