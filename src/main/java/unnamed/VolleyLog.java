/*
 * Logging helpers under the tag Volley that prefix each message with the thread id and the calling
 * class and method. verbose logs only when DEBUG is set. DEBUG is computed once at class load from
 * whether the tag is loggable at level 2, which is VERBOSE. debug and error always log.
 * buildMessage formats the text under Locale.US and then searches the stack for the first frame
 * outside this class.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;

public abstract class VolleyLog {
   public static final boolean DEBUG = Log.isLoggable("Volley", 2);
   public static final String CLASS_NAME = VolleyLog.class.getName();

   public static void verbose(String format, Object... args) {
      if (DEBUG) {
         Log.v("Volley", buildMessage(format, args));
      }
   }

   public static void debug(String format, Object... args) {
      Log.d("Volley", buildMessage(format, args));
   }

   public static void error(String format, Object... args) {
      Log.e("Volley", buildMessage(format, args));
   }

   public static String buildMessage(String format, Object... args) {
      String argsFormat = String.format(Locale.US, format, args);
      StackTraceElement[] stackTrace = (new Throwable()).fillInStackTrace().getStackTrace();
      // Frame 0 is buildMessage itself. Starting at 2 passes over the frame that called it.
      int index = 2;

      // Find the first caller outside this class.
      String caller;
      while(true) {
         if (index >= stackTrace.length) {
            caller = "<unknown>";
            break;
         }

         if (!stackTrace[index].getClassName().equals(CLASS_NAME)) {
            String className = stackTrace[index].getClassName();
            // 46 is '.' and 36 is '$', so the package and outer class names are stripped. Example:
            // a.b.Outer$Inner with method run gives Inner.run.
            String simpleName = className.substring(className.lastIndexOf(46) + 1);
            String innerName = simpleName.substring(simpleName.lastIndexOf(36) + 1);
            String methodName = stackTrace[index].getMethodName();
            int capacity = innerName.length() + 1;
            int length = String.valueOf(methodName).length();
            caller = PrefsUtil.appendAll(new StringBuilder(capacity + length), innerName, ".", methodName);
            break;
         }

         ++index;
      }

      Locale locale = Locale.US;
      long id = Thread.currentThread().getId();
      // Output looks like "[12] Inner.run: text". If every frame belongs to this class, the caller
      // shows as <unknown>.
      return StringFormatter.appendAll(new StringBuilder("[").append(id).append("] ").append(caller), ": ", argsFormat);
   }
}
