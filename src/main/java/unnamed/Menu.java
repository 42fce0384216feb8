package unnamed;

/** A menu as menu listeners receive it. */
public interface Menu extends android.view.Menu {
}
