package unnamed;

public interface TaskListener {

    void onStart();

    void onEvent(TaskEvent event);

    void onStop();
}
