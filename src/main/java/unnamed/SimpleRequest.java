/*
 * Task source with id 36 whose createTask passes TaskFactory.completed a TaskAction built from 3
 * and whether a RequestConfig was given.
 */
package unnamed;

public final class SimpleRequest implements TaskSource {
    public final boolean enabled;

    public SimpleRequest(RequestConfig config) {
        super();
        this.enabled = config != null;
    }

    @Override
    public final AdResult createTask() {
        return TaskFactory.completed(new TaskAction(3, this.enabled));
    }

    @Override
    public final int getId() {
        return 36;
    }
}
