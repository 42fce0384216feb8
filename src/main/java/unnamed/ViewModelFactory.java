/*
 * Creates retained view models by variant: 0 gives a caching model built with true, and any other
 * value a default model; the requested class is not consulted.
 */
package unnamed;

public final class ViewModelFactory implements ModelFactory {
    public final int variant;

    public ViewModelFactory(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final RetainedModel create(Class cls) {
        switch(this.variant) {
            case 0: {
                return new CachingViewModel(true);
            }
            default: {
                return new DefaultViewModel();
            }
        }
    }
}
