/*
 * Declares a random-access List that can return another OffsetList for a given offset.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface OffsetList extends List, RandomAccess {
    OffsetList offsetBy(int offset);
}
