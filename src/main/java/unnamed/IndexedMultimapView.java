/*
 * Multimap view whose map form is the IndexedMap handed to the constructor; asMap returns that map
 * directly, so the createAsMap fallback is never meant to run, and values come from a ValuesView
 * over this object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public class IndexedMultimapView extends MultimapBase implements Serializable {
  public final transient IndexedMap map;
  public final transient int size;

  public IndexedMultimapView(IndexedMap map, int size) {
    super(0);
    this.map = map;
    this.size = size;
    Object[] sharedArray = ArrayConstants.OBJECTS;
  }

  @Override
  public Map asMap() {
    return map;
  }

  @Override
  public final boolean containsKey(Object key) {
    // Null keys are answered false here without reaching the inherited lookup.
    return key != null && super.containsKey(key);
  }

  @Override
  public final Map createAsMap() {
    throw new AssertionError("should never be called");
  }

  @Override
  public final Collection createValues() {
    return new ValuesView(this);
  }

  public transient KeySet keySet;
}
