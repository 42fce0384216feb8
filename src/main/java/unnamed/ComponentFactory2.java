/*
 * Produces one of several objects tied to an activity, chosen by kind on each get. Kind 0 reports
 * the activity fully drawn and returns Unit. Kind 1 wraps a kind-0 factory in a FullyDrawnTracker
 * so the tracker can trigger that report later. Kind 2 registers a new result as a navigation
 * callback. Kind 3 builds a saved-state view-model factory. Any other kind builds a callback
 * holder and, on API 33 or later, attaches it to the lifecycle on the main thread.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateViewModelFactory;

import kotlin.Unit;

public final class ComponentFactory2 implements ValueFactory {
   public final int kind;
   public final BaseActivity2 owner;

   public ComponentFactory2(BaseActivity2 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      BaseActivity2 owner = this.owner;
      switch (kind) {
         case 0:
            owner.reportFullyDrawn();
            return Unit.INSTANCE;
         case 1:
            return new FullyDrawnTracker(owner.fullyDrawnExecutor, new ComponentFactory2(owner, 0));
         case 2:
            DefaultResult result = new DefaultResult();
            owner.getNavigationEventDispatcher().addCallback(result);
            return result;
         case 3:
            // A missing intent passes null extras instead of failing.
            return new SavedStateViewModelFactory(owner.getApplication(), owner, owner.getIntent() != null ? owner.getIntent().getExtras() : null);
         default:
            CallbackHolder holder = new CallbackHolder(new ActivityCallback(owner, 0));
            if (Build.VERSION.SDK_INT >= 33) {
               // Registration has to happen on the main thread.
               if (!Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                  new Handler(Looper.getMainLooper()).post(new TaskRunner(2, owner, holder));
               } else {
                  owner.getLifecycle().addObserver(new LifecycleObserverAdapter(0, holder, owner));
               }
            }

            return holder;
      }
   }
}
