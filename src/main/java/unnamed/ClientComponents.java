/*
 * Holds the dependencies a client works with, filled by one of two constructors, plus two helpers
 * that build a status message with a given code. kind records which constructor ran. It is 1 when
 * client and token come from a ServiceProvider and 0 when every piece is passed in directly.
 * store, client, token and config are typed Object because the two constructors fill them with
 * different types.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class ClientComponents {
   public final int kind;
   public final Context context;
   public final Object store;
   public final Object client;
   public final WorkerPool settings;
   public final ExecutorService executor;
   public final Object token;
   public final Object config;

   public ClientComponents(Context context, ExecutorService executor, ServiceProvider provider, RequestExecutor requestExecutor, WorkerPool workerPool, ClientConfig configuration) {
      this.kind = 1;
      this.context = context;
      this.executor = executor;
      this.store = requestExecutor;
      this.settings = workerPool;
      this.config = configuration;
      // client and token are read from the provider once, here, and kept in final fields.
      this.client = provider.getClient();
      this.token = provider.getTokenSource().getToken();
   }

   public static StatusProto buildPrimary(int level) {
      FutureDelegate builder = StatusProto.newBuilder();
      builder.copyOnWrite();
      ((StatusProto)builder.instance).setCode(level);
      return (StatusProto)builder.build();
   }

   /**
    * Does the same as buildPrimary: a new builder, its code set to level, then build.
    */
   public static StatusProto buildSecondary(int level) {
      FutureDelegate builder = StatusProto.newBuilder();
      builder.copyOnWrite();
      ((StatusProto)builder.instance).setCode(level);
      return (StatusProto)builder.build();
   }

   public ClientComponents(Context context, ComponentStore store, RemoteClient client, WorkerPool workerPool, ExecutorService executor, TokenProvider token, ConfigSource config) {
      this.kind = 0;
      this.context = context;
      this.store = store;
      this.client = client;
      this.settings = workerPool;
      this.executor = executor;
      this.token = token;
      this.config = config;
   }

}
