package unnamed;

/** Presenter of a toolbar's action menu: tells whether its overflow menu is showing. */
public interface ActionMenuPresenter {
    boolean isOverflowMenuShowing();
}
