package unnamed;

import java.util.ArrayList;
import java.util.List;

// Script evaluator; kind 25 (the only one) resolves symbol references and calls, and leaves
// every other value as it is
public final class ku3 {
    public final int kind;

    public ku3(int kind) {
        this.kind = kind;
    }

    public im2 D(ResourceHolder scope, im2 value) {
        if (value instanceof gn2) {
            // A call's callee is evaluated too, so nested calls and symbol callees resolve.
            return scope.resolveSymbol(((gn2) value).a);
        }
        if (value instanceof nl2) {
            nl2 call = (nl2) value;
            im2 callee = D(scope, call.a);
            List<im2> arguments = new ArrayList<>(call.b.size());
            for (im2 argument : call.b) {
                arguments.add(D(scope, argument));
            }
            // All arguments are evaluated first; a callee that is not a w46 gives undefined.
            return callee instanceof w46 ? ((w46) callee).a(arguments) : im2.g;
        }
        return value;
    }
}
