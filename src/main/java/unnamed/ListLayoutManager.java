package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView layout manager laying its children out along one axis. */
public abstract class ListLayoutManager extends RecyclerView.LayoutManager {
}
