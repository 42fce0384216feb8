package unnamed;

// Callback for an asynchronous result: w gets the value on success, F the failure
public interface y80 {
    void w(Object result);

    void F(Throwable throwable);
}
