package unnamed;

import androidx.lifecycle.ViewModel;

/** A model kept across configuration changes (an AndroidX ViewModel). */
public abstract class RetainedModel extends ViewModel {
}
