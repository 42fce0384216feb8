package unnamed;

import java.util.List;

// Call of the function that callee a evaluates to, with arguments b
public final class nl2 implements im2 {
    public final im2 a;
    public final List<im2> b;

    public nl2(im2 callee, List<im2> arguments) {
        // The argument list is kept, not copied; later changes to it show here.
        this.a = callee;
        this.b = arguments;
    }
}
