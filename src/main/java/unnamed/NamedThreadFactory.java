/*
 * Creates named threads in one of two ways, picked by kind when the factory is built. Kinds 0 and
 * 1 build each thread directly and number it from an AtomicInteger that starts at 1, so concurrent
 * calls still get distinct numbers. Kind 2 wraps the runnable, passes it to the JVM's default
 * thread factory and renames the resulting thread to the bare prefix.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
  public final int kind;
  public final String namePrefix;
  // an AtomicInteger counter for kinds 0 and 1, the default ThreadFactory for kind 2
  public final Object counterOrFactory;

  public NamedThreadFactory(String prefix, int kind)
  {
    super();
    this.kind = kind;
    switch (this.kind)
      {
        case 1:
        this.namePrefix = prefix;
        this.counterOrFactory = new AtomicInteger(1);
        break;
        case 2:
        this.counterOrFactory = Executors.defaultThreadFactory();
        this.namePrefix = prefix;
        break;
        default:
        this.namePrefix = prefix;
        this.counterOrFactory = new AtomicInteger(1);
        break;

      }
  }

  public Thread newThread(Runnable runnable)
  {
    switch (this.kind)
      {
      case 0:
      case 1:
      int ac = ((AtomicInteger) this.counterOrFactory).getAndIncrement();
      int len = String.valueOf(ac).length();   
      // 12 is the length of the fixed text "AdWorker(" plus ") #"; with prefix "io" and counter 7
      // the name is "AdWorker(io) #7".
      StringBuilder buf = new StringBuilder(TextUtil.capacity(12, len, this.namePrefix));
      String nbuf = buf.append("AdWorker(").append(this.namePrefix).append(") #").append(ac).toString();
      return new Thread(runnable, nbuf);
      default:

      String prefix = this.namePrefix;
      ThreadFactory fact = (ThreadFactory) this.counterOrFactory;
      Thread nThread = fact.newThread(new WrappedRunnable(2, runnable));
      nThread.setName(prefix);
      return nThread;
      }

  }
}
