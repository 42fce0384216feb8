package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import libv2ray.CoreController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class V2rayServiceTest {
    @Test
    public void startRunsCoreOnceAndDestroyStopsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2rayService.class)
                .putExtra("remote_host", "edge.example.net").putExtra("openvpn_host", "10.8.0.1")
                .putExtra("local_port", 20808).putExtra("uuid", "0b5e1c4e-0000-4000-8000-000000000001")
                .putExtra("sni", "edge.example.net").putExtra("ws_host", "edge.example.net").putExtra("ws_path", "/ws");
        ServiceController<V2rayService> controller = Robolectric.buildService(V2rayService.class, intent).create();
        V2rayService service = controller.get();

        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1));
        CoreController core = service.coreController;
        assertTrue(core.isRunning);
        assertTrue(ShadowLog.getLogsForTag("V2rayCore").stream()
                .anyMatch(log -> log.msg.equals("core started on local port 20808")));
        service.onStartCommand(intent, 0, 2);
        assertSame(core, service.coreController);

        controller.destroy();
        assertFalse(core.isRunning);
        assertFalse(service.isRunning);
    }

    @Test
    public void restartWithoutIntentStopsWithoutCore() {
        V2rayService service = Robolectric.buildService(V2rayService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.coreController);
    }
}
