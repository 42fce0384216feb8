package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner, as lifecycle callbacks receive it. */
public interface LifecycleHost extends LifecycleOwner {
}
