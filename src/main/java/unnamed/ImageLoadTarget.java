package unnamed;

import android.view.View;
import android.widget.ImageView;

/** Where a loaded image goes: the image view, its container and the placeholder it replaces. */
public final class ImageLoadTarget {
    public final ImageView imageView;
    public final View container;
    public final View placeholder;

    /**
     * All three views are stored as given; none is checked for null here.
     */
    public ImageLoadTarget(ImageView imageView, View container, View placeholder) {
        this.imageView = imageView;
        this.container = container;
        this.placeholder = placeholder;
    }
}
