package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend function of one argument, called as a Function2 whose second argument is the continuation. */
public interface SuspendFunction extends Function2<Object, Object, Object> {
}
