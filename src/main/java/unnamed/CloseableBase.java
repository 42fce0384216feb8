package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends AbstractResource implements Closeable, AutoCloseable {
  // Touches the shared field of AbstractResource when this class is initialized.
  static {
    AbstractResource.shared.getClass();
  }
}
