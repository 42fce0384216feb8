/*
 * Provider whose delegate may start as the UNINITIALIZED marker. addListener hands a set delegate
 * to the listener at once; otherwise it chains the listener onto firstListener. get forwards to
 * the current delegate.
 */
package unnamed;

public final class DelayedProvider implements Provider {
   public static final Assertions VOID_SETTER = new Assertions(14);
   public static final UninitializedMarker UNINITIALIZED = new UninitializedMarker(5);
   public Listener firstListener;
   public volatile Provider delegate;

   public DelayedProvider(Assertions firstListener, Provider delegate) {
      this.firstListener = firstListener;
      this.delegate = delegate;
   }

   public final void addListener(Listener listener) {
      Provider provider = this.delegate;
      UninitializedMarker uninitialized = UNINITIALIZED;
      // Lock-free fast path; the volatile read sees a delegate published by another thread.
      if (provider != uninitialized) {
         listener.setValue(provider);
         return;
      }

      Provider current;
      Provider resolved;
      synchronized (this) {
         current = this.delegate;
         // The check repeats under the lock because the delegate may have been set since the first
         // read.
         if (current != uninitialized) {
            resolved = current;
         } else {
            // Still unset: chain the listener so it is notified once the delegate arrives.
            Listener previous = this.firstListener;
            this.firstListener = new ClickCallback(5, previous, listener);
            resolved = null;
         }
      }

      if (resolved != null) {
         // The listener is notified outside the synchronized block.
         listener.setValue(current);
      }
   }

   @Override
   public final Object get() {
      return this.delegate.get();
   }
}
