/*
 * Checks that MainThreadExecutor runs a task inline when execute is called on the main thread by
 * an executor built with 1. Otherwise it posts the task to the main looper, where it runs only
 * once the looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {
    @Test
    public void tasksRunOnTheMainThreadInlineOnlyWhenAlreadyThere() throws Exception {
        List<String> ran = new CopyOnWriteArrayList<>();
        Runnable record = () -> ran.add(Thread.currentThread() == Looper.getMainLooper().getThread() ? "main" : "other");

        MainThreadExecutor inline = new MainThreadExecutor(1);
        inline.execute(record);
        assertEquals(List.of("main"), ran);

        Thread background = new Thread(() -> inline.execute(record));
        background.start();
        background.join(10_000);
        // An executor built with 4 posts even from the main thread. Together with the background
        // call, that leaves only the first inline run recorded before idling.
        new MainThreadExecutor(4).execute(record);
        assertEquals(1, ran.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("main", "main", "main"), ran);
    }
}
