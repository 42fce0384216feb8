/*
 * Translates ad lifecycle callbacks into numeric event codes on one shared logger. Construction
 * logs 2, and also 1101 when a preload config is given. Each of the three request-phase callbacks
 * merges its details into the logger's builder while holding the logger's lock, and only if the
 * logger is enabled, then logs its phase code after the lock is released. A null pointer during
 * that merge is reported and swallowed, so it does not stop the ad flow.
 */
package unnamed;

public final class ClearcutLoggerAdapter implements AdLoadedObserver, AdClickObserver, DataCallback, AdFailureObserver, AdPreloadObserver, CompletionListener {
   /**
    * Guarded by this adapter's lock through the synchronized click callback.
    */
   public boolean clickLogged = false;
   public final ClearcutLogger logger;

   public ClearcutLoggerAdapter(ClearcutLogger logger, PreloadConfig config) {
      this.logger = logger;
      logger.logEvent(2);
      if (config != null) {
         logger.logEvent(1101);
      }

   }

   @Override
   public final void onOfflineSignalsCollected(boolean success) {
      // Success and failure get separate codes: true logs 1105 and false logs 1106.
      int code;
      if (!success) {
         code = 1106;
      } else {
         code = 1105;
      }

      this.logger.logEvent(code);
   }

   @Override
   public final void onRequestPrepared(LogDetails details) {
      ClearcutLogger logger = this.logger;
      synchronized (logger) {
         if (logger.enabled) {
            try {
               logger.builder.merge(details);
            } catch (NullPointerException e) {
               AdsRuntime.INSTANCE.errorReporter.report("AdMobClearcutLogger.modify", e);
            }
         }
      }
      // Logged outside the synchronized block, whether or not the merge ran.
      logger.logEvent(1102);
   }

   @Override
   public final void onResponseParsed(LogDetails details) {
      ClearcutLogger logger = this.logger;
      synchronized (logger) {
         if (logger.enabled) {
            try {
               logger.builder.merge(details);
            } catch (NullPointerException e) {
               AdsRuntime.INSTANCE.errorReporter.report("AdMobClearcutLogger.modify", e);
            }
         }
      }
      logger.logEvent(1104);
   }

   @Override
   public final void onOfflineSignalsUploaded(boolean success) {
      int code;
      if (!success) {
         code = 1108;
      } else {
         code = 1107;
      }

      this.logger.logEvent(code);
   }

   @Override
   public final void onRequestDispatched(LogDetails details) {
      ClearcutLogger logger = this.logger;
      synchronized (logger) {
         if (logger.enabled) {
            try {
               logger.builder.merge(details);
            } catch (NullPointerException e) {
               AdsRuntime.INSTANCE.errorReporter.report("AdMobClearcutLogger.modify", e);
            }
         }
      }
      logger.logEvent(1103);
   }

   @Override
   public final void accept(ConfigData data) {
      switch (data.code) {
      case 1:
         this.logger.logEvent(101);
         return;
      case 2:
         this.logger.logEvent(102);
         return;
      case 3:
         this.logger.logEvent(5);
         return;
      case 4:
         this.logger.logEvent(103);
         return;
      case 5:
         this.logger.logEvent(104);
         return;
      case 6:
         this.logger.logEvent(105);
         return;
      case 7:
         this.logger.logEvent(106);
         return;
      default:
         this.logger.logEvent(4);
      }
   }

   @Override
   public final void onComplete() {
      this.logger.logEvent(3);
   }

   @Override
   public final void onAdMetadataChanged(AdMetadata metadata) {
   }

   @Override
   public final void onAdResponseReceived(AdResponseInfo info) {
      // The response is not logged as an event code; it is handed to the logger as a modifier task
      // tagged 9.
      ModifierTask task = new ModifierTask(9, info);
      this.logger.modify(task);
   }

   @Override
   public final void onOfflineSignalsTimedOut() {
      this.logger.logEvent(1109);
   }

   @Override
   public final synchronized void onImpressionRecorded() {
      this.logger.logEvent(6);
   }

   // The first click is logged with its own event code, later clicks with another.
   @Override
   public final synchronized void onClickRecorded() {
      if (!this.clickLogged) {
         this.logger.logEvent(7);
         this.clickLogged = true;
      } else {
         this.logger.logEvent(8);
      }

   }

}
