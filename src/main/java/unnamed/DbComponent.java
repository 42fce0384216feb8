package unnamed;

import android.os.Handler;

/** A component built on a provided database handle, posting its work to a handler. */
public final class DbComponent {
    public final DbHolder database;
    public final Handler handler;
    public final Object source;

    /**
     * Keeps the three parts exactly as given; nothing here reads them or checks them for null.
     */
    public DbComponent(DbHolder database, Handler handler, Object source) {
        this.database = database;
        this.handler = handler;
        this.source = source;
    }
}
