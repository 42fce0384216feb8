/*
 * A plain mutable holder for a panel: its header and content views, listener, saved Bundle,
 * scroller, animator, menu, five state flags, and left, top, right and bottom bounds. It has no
 * behavior.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class PanelState {
	public View headerView;
	public View contentView;
	public PanelListener listener;

	public Bundle savedState;
	public PanelScroller scroller;
	public PanelAnimator animator;
	public PanelMenu menu;

	public boolean isAnimating;
	public boolean isOpen;
	public boolean isCollapsed;
	public boolean isFloating;
	public boolean isHidden;
	public int left;
	public int top;
	public int right;
	public int bottom;
}
