/*
 * Handles uncaught exceptions for an Android app. uncaughtException hands each crash to
 * handleCrash, which works out whether the crash is in the app's main process and on the main
 * thread, finds any Service or Activity class in the stack trace, and records the crash through a
 * Tracker. Off the main thread, handleCrash passes the crash to forwardToDefault and returns
 * without stopping BelveRa or killing the process. On the main thread it stops the service that
 * threw, clears the app's tasks, may launch BelveRaActivity, stops BelveRa and ends the process.
 * The handler that was the default at construction is kept as the fallback.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import belvera.android.library.BelveRa;
import belvera.android.library.BelveRaActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

  /**
   * Holds the application context weakly; once that context is collected, uncaughtException skips
   * handleCrash and goes straight to defaultHandler.
   */
  public final WeakReference<Context> contextRef;
  public final Thread.UncaughtExceptionHandler defaultHandler;

  public CrashReporter(Context context) {
    // Read at construction, so if this reporter were already the default handler, defaultHandler
    // would point back at itself.
    final Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
    final Context app = context.getApplicationContext();
    this.contextRef = new WeakReference<>(app);
    this.defaultHandler = h;
  }

  /**
   * Walks the throwable and up to 14 of its causes (15 in all). For each stack frame it loads the
   * class and climbs its enclosing classes until one is assignable to superClass, so a crash in
   * MyService$Worker.run matches Service through MyService. Frames whose class cannot be loaded
   * are skipped, and null means no match.
   */
  @SuppressWarnings("unchecked")
  public static <T> Class<? extends T> findThrowingClass(Throwable t, Class<T> superClass) {
    Throwable cur = t;
    final int max = 15;
    int idx = 0;
    while (idx++ < max && cur != null) {
      for (StackTraceElement ste : cur.getStackTrace()) {
        try {
          Class<?> cls = Class.forName(ste.getClassName());
          while (cls != null) {
            if (superClass.isAssignableFrom(cls)) {
              return (Class<? extends T>) cls;
            }
            cls = cls.getEnclosingClass();
          }
        } catch (Throwable ignore) {
        }
      }
      cur = cur.getCause();
    }
    return null;
  }

  /**
   * True when the handler's class name contains a fixed marker string; both the deferred task in
   * handleCrash and the forwarding in forwardToDefault require this.
   */
  public static boolean isWrappedHandler(Thread.UncaughtExceptionHandler h) {
    final String name = h.getClass().getName();
    return name.contains(new String(new byte[] {}));
  }

  public final void handleCrash(final Context context, final Thread thread, final Throwable t) {
    final String main_process = context.getApplicationInfo().processName;
    final String curr_process;
    final int my_pid = android.os.Process.myPid();
    // API 33 and above read the process name directly and API 28 to 32 go through Application.
    // Older versions search the running processes for this pid and keep an empty name when none
    // matches.
    if (Build.VERSION.SDK_INT > 32) {
      curr_process = android.os.Process.myProcessName();
    } else if (Build.VERSION.SDK_INT > 27) {
      curr_process = Application.getProcessName();
    } else {
      String tmp_process = "";
      final ActivityManager am =
          (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (am != null) {
        final List<ActivityManager.RunningAppProcessInfo> rpi = am.getRunningAppProcesses();
        if (rpi != null) {
          for (ActivityManager.RunningAppProcessInfo pi : rpi) {
            if (pi.pid == my_pid) {
              tmp_process = pi.processName;
              break;
            }
          }
        }
      }
      curr_process = tmp_process;
    }
    // An empty or different process name counts as a secondary process, which later leads to
    // killProcess instead of System.exit.
    final boolean isMainProcess = main_process.equalsIgnoreCase(curr_process);

    // Is crash on main thread?
    boolean mainThread;
    // Compares this thread's Looper with the app's main Looper. It falls back to the thread name
    // "main" when there is no Looper or the check throws, for example because the context was
    // collected.
    try {
      Looper l = Looper.myLooper();
      if (l != null && l == contextRef.get().getMainLooper()) {
        mainThread = true;
      } else {
        mainThread = thread.getName().equalsIgnoreCase("main");
      }
    } catch (Throwable ignore) {
      mainThread = thread.getName().equalsIgnoreCase("main");
    }

    // Service
    final Class<? extends Service> serviceClass = findThrowingClass(t, Service.class);
    final boolean isService = serviceClass != null;

    // Broadcast receiver
    findThrowingClass(t, BroadcastReceiver.class);

    // Content provider
    findThrowingClass(t, ContentProvider.class);

    // Activity
    final Class<? extends Activity> activityClass = findThrowingClass(t, Activity.class);
    final boolean isActivity = activityClass != null;

    // report.handled acts as a cool-down flag: when set, it suppresses the log, the forwarding,
    // the deferred task and the trace extra.
    final Tracker tracker = mainThread ? new EventTracker(context) : new TrackerBase(context);
    final CrashRecord report = tracker.track(thread, t);
    final boolean coolDownWasActive = report.handled;

    if (!coolDownWasActive) {
      try {
        Log.e(new String(new byte[] {}), "", t);
      } catch (Throwable ignore) {
      }
    }

    if (mainThread) {
      // Stop the service the crash came from.
      if (isService) {
        try {
          context.stopService(new Intent(context, serviceClass));
        } catch (Throwable ignore) {
        }
      }

      if (isMainProcess) {
        // In the main process the default handler is not called here. A DeferredTask runs on
        // BackgroundExecutor instead, and only when no cool-down is active, the handler passes
        // isWrappedHandler and BelveRa's a.h is set.
        if (!coolDownWasActive
            && isWrappedHandler(defaultHandler)
            && BelveRa.getInstance(context).a.h) {
          BackgroundExecutor.execute(new DeferredTask(this, thread, t, 5));
        }
      } else {
        forwardToDefault(context, coolDownWasActive, thread, t);
      }

      // Finish and remove all tasks of this application.
      if (isActivity) {
        // Finishing every app task removes the crashed activity stack before the optional relaunch
        // below.
        try {
          final ActivityManager manager =
              (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
          for (ActivityManager.AppTask task : manager.getAppTasks()) {
            task.finishAndRemoveTask();
          }
        } catch (Throwable ignore) {
        }
      }

      // Decides whether the crash activity is shown.
      boolean reboot = false;
      // reboot stays false unless c.c equals 2 and an activity or service threw. The flag then
      // comes from c.f.g for an activity, which takes precedence, or from c.f.h for a service, and
      // any error leaves it false.
      try {
        final belvera.android.library.c c = BelveRa.getInstance(context).a;
        if (c.c == 2) {
          if (isActivity) {
            reboot = c.f.g;
          } else if (isService) {
            reboot = c.f.h;
          }
        }
      } catch (Throwable ignore) {
      }

      if (reboot) {
        // Only a crash outside cool-down carries its trace to the crash screen; otherwise f0 is
        // put as null.
        final String unhandledTrace = coolDownWasActive ? null : report.trace;
        final Bundle extras = new Bundle();
        // A failure partway through keeps the extras filled so far, and the activity still starts.
        try {
          final belvera.android.library.c c =
              BelveRa.getInstance(context)
                  .a;
          // Counts are clamped at zero, so a configured -3 is sent as 0; c.f.e is passed
          // unclamped.
          extras.putInt(BelveRaActivity.Z, Math.max(c.f.c, 0));
          extras.putInt(BelveRaActivity.a0, Math.max(c.f.d, 0));
          // Strings are trimmed and blank ones become null, so "  retry " is sent as "retry" and "
          // " as null.
          String l1 =
              c.f.a;
          extras.putString(
              BelveRaActivity.b0,
              (l1 == null || (l1 = l1.trim()).isEmpty()) ? null : l1);
          extras.putInt(BelveRaActivity.c0, c.f.e);
          String l2 =
              c.f.b;
          extras.putString(
              BelveRaActivity.d0,
              (l2 == null || (l2 = l2.trim()).isEmpty()) ? null : l2);
          extras.putInt(
              BelveRaActivity.e0, Math.max(c.f.f, 0));
          extras.putString(BelveRaActivity.f0, unhandledTrace);
        } catch (Throwable ignore) {
        }
        final Intent intent = new Intent(context, BelveRaActivity.class);
        intent.putExtra(BelveRaActivity.Y, extras);
        // NEW_TASK is needed because startActivity is called on a Context that may not be an
        // Activity, and all tasks were just finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    } else {
      // Crashes off the main thread end here, so this handler neither stops BelveRa nor kills the
      // process.
      forwardToDefault(context, coolDownWasActive, thread, t);
      return;
    }

    // Shut down the crash guard
    try {
      final BelveRa instance = BelveRa.getInstance(context);
      if (instance != null) {
        instance.stop();
      }
    } catch (Throwable ignore) {
    }

    // Terminate the process.
    try {
      // The main process exits with status 10, while a secondary process kills its own pid.
      if (isMainProcess) {
        System.exit(10);
      } else {
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    } catch (Throwable ignore) {
    }
  }

  /**
   * Forwards only when no cool-down is active, the default handler passes isWrappedHandler and a.h
   * is set; otherwise it does nothing. It loads a class named by a fixed string, gets an instance
   * from its no-argument static method and passes the throwable to its one-argument method. If any
   * reflective step fails, the default handler receives the crash instead.
   */
  public final void forwardToDefault(
      Context ctx, boolean coolDownWasActive, Thread thread, Throwable t) {
    final Thread.UncaughtExceptionHandler h = defaultHandler;
    if (!coolDownWasActive && isWrappedHandler(h) && BelveRa.getInstance(ctx).a.h) {
      try {
        final Class<?> c =
            ctx.getClassLoader()
                .loadClass(new String(new byte[] {}));
        final Method instanceMethod =
            c.getMethod(new String(new byte[] {}));
        final Method throwableMethod =
            c.getMethod(
                new String(new byte[] {}),
                new Class[] {Throwable.class});
        final Object instance = instanceMethod.invoke(null, new Object[] {});
        throwableMethod.invoke(instance, new Object[] {t});
      } catch (Throwable ignore) {
        try {
          h.uncaughtException(thread, t);
        } catch (Throwable ignored) {
        }
      }
    }
  }

  @Override
  public final void uncaughtException(Thread thread, Throwable t) {
    // If the context is gone or handleCrash throws, the crash goes to the handler captured at
    // construction.
    try {
      final Context ctx = contextRef.get();
      if (ctx == null) {
        defaultHandler.uncaughtException(thread, t);
      } else {
        handleCrash(ctx, thread, t);
      }
    } catch (Throwable ignore) {
      defaultHandler.uncaughtException(thread, t);
    }
  }
}
