/*
 * Static helpers shared by unrelated features: adapting a Deferred to a future, converting an
 * android.adservices topics response into plain records, choosing channel buffering, logging with
 * a caller tag, summing ancestor elevation, running a coroutine block against a child job,
 * hashing, escaping bytes and mapping requester-type strings. As a ClientBuilder it routes
 * buildClient to buildClientImpl, which throws unless a subclass overrides it.
 */
package unnamed;

import android.adservices.topics.EncryptedTopic;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.Topic;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class SharedUtils implements ClientBuilder {
  public static final int NO_VALUE = 0;

  public static final Token RESUME_TOKEN = new Token("RESUME_TOKEN", 4);

  public static final Token NONE_TOKEN = new Token("NONE", 4);

  public static final Token PENDING_TOKEN = new Token("PENDING", 4);

  public static final ChannelFactory channelFactory = new ChannelFactory(18);

  public static final SequenceFactory sequenceFactory = new SequenceFactory(7);

  /**
   * The config is wired to the future before the DeferredTask is built, so the task reaches both;
   * the subscribe callback hands each completion cause to that task.
   */
  public static RequestFuture fromDeferred(Deferred deferred) {
    RequestConfig config = new RequestConfig();
    config.holder = new ValueHolder();
    RequestFuture future = new RequestFuture(config);
    config.future = future;
    config.target = StringFormatter.class;
    try {
      DeferredTask task = new DeferredTask(0, config, deferred);
      deferred.subscribe(true, cause -> task.invoke((Throwable) cause));
      // The label replaces the class placeholder only once subscribe has returned; if subscribe
      // throws, target keeps StringFormatter.class.
      config.target = "Deferred.asListenableFuture";
      return future;
    } catch (Exception e) {
      // A subscribe failure is not thrown to the caller; it is recorded on the returned future.
      future.delegate.setException(e);
      return future;
    }
  }

  /**
   * Plain topics copy id, taxonomy version and model version; an empty response gives two empty
   * lists.
   */
  public static TopicsResult toTopicsResult(GetTopicsResponse response) {
    Objects.requireNonNull(response);
    ArrayList<TopicRecord> topics = new ArrayList<>();
    for (Topic topic : response.getTopics()) {
      long taxonomyVersion = topic.getTaxonomyVersion();
      long modelVersion = topic.getModelVersion();
      int topicCode = topic.getTopicId();
      topics.add(new TopicRecord(topicCode, taxonomyVersion, modelVersion));
    }
    ArrayList<EncryptedTopicRecord> encryptedTopics = new ArrayList<>();
    for (EncryptedTopic entry : response.getEncryptedTopics()) {
      byte[] encryptedTopic = entry.getEncryptedTopic();
      // Any null field in an encrypted topic throws NullPointerException and abandons the whole
      // conversion, not just that entry.
      Objects.requireNonNull(encryptedTopic);
      String keyIdentifier = entry.getKeyIdentifier();
      Objects.requireNonNull(keyIdentifier);
      byte[] encapsulatedKey = entry.getEncapsulatedKey();
      Objects.requireNonNull(encapsulatedKey);
      encryptedTopics.add(new EncryptedTopicRecord(keyIdentifier, encryptedTopic, encapsulatedKey));
    }
    return new TopicsResult(topics, encryptedTopics);
  }

  /**
   * Only 1 selects DropStrategy; 0 and every other value, negatives included, give
   * SuspendStrategy(6).
   */
  public static Strategy createStrategy(int strategyId) {
    return strategyId != 0 ?
        (strategyId != 1 ?
            new SuspendStrategy(6) :
            new DropStrategy(6)) :
        new SuspendStrategy(6);
  }

  /**
   * Both listeners are cast to ClientListener, so arguments that do not implement it throw
   * ClassCastException.
   */
  public Client buildClient(
      Context context,
      Looper looper,
      ClientSettings registry,
      Object options,
      ConnectedListener connectedListener,
      FailedListener failedListener) {
    return buildClientImpl(
        context,
        looper,
        registry,
        options,
        (ClientListener) connectedListener,
        (ClientListener) failedListener);
  }

  /**
   * Writes the same line under two tags; both callerTag() calls are made from logError, so both
   * name the method that called logError.
   */
  public static void logError(Serializable message) {
    Log.e("RootBeer", callerTag() + message);
    Log.e("QLog", callerTag() + message);
  }

  public static final Channel applyBufferPolicy(
      ChannelBase source,
      UndeliveredHandler handler,
      int capacity,
      BufferOverflow policy) {
    // The source already behaves like the requested buffer.
    if ((capacity >= 0 && capacity < 2 || capacity == -2) && policy == BufferOverflow.DROP_OLDEST
        || (capacity == 0 || capacity == -3) && policy == BufferOverflow.SUSPEND) {
      // Kept unchanged for capacity 0, 1 or -2 with DROP_OLDEST, or 0 or -3 with SUSPEND; for
      // example capacity 1 with SUSPEND falls through and is wrapped.
      return source;
    }
    return new BufferedChannel(source, handler, capacity, policy, 1);
  }

  public Client buildClientImpl(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object options,
      ClientListener connectedListener,
      ClientListener failedListener) {
    throw new UnsupportedOperationException("buildClient must be implemented");
  }

  public static String callerTag() {
    // Frame 0 is callerTag itself and frame 1 its direct caller, so index 2 is the caller's
    // caller.
    StackTraceElement caller = new Throwable().getStackTrace()[2];
    String methodName = caller.getMethodName();
    String tag = caller.getClassName();
    int line = caller.getLineNumber();
    // Keeps the text after the last dot, so a.b.Foo becomes Foo and the tag reads like "Foo: bar()
    // [42] - "; a class without a package stays whole because lastIndexOf returns -1.
    String simpleTag = tag.substring(tag.lastIndexOf('.') + 1);
    return simpleTag + ": " + methodName + "() [" + line + "] - ";
  }

  public static void updateElevation(View sourceView, ElevationTarget elevationTarget) {
    ShadowSpec shadowSpec = elevationTarget.state.shadowSpec;
    if (shadowSpec != null && shadowSpec.enabled) {
      float totalElevation = 0.0f;
      // Sums the elevation of every ancestor that is a View, stopping at the first parent that is
      // not; parents at 2 and 4 give 6.
      for (ViewParent parent = sourceView.getParent(); parent instanceof View; parent = parent.getParent()) {
        float elevation = ((View) parent).getElevation();
        totalElevation += elevation;
      }
      ElevationState state = elevationTarget.state;
      // Refreshes only when the total changed, so repeated calls on an unchanged hierarchy trigger
      // no refresh.
      if (state.parentElevation != totalElevation) {
        state.parentElevation = totalElevation;
        elevationTarget.refresh();
      }
    }
  }

  /**
   * Returns COROUTINE_SUSPENDED when the block suspends or the child reports Results.UNDEFINED;
   * otherwise returns the child's result unwrapped, or rethrows the cause of a CompletedFailure.
   */
  public static final Object interceptCoroutine(CoroutineJob child, CoroutineJob parentJob, Function coroutine) {
    try {
      Object result;
      try {
        if (coroutine instanceof BaseContinuation) {
          TypeChecks.checkArity(2, coroutine);
          result = coroutine.invoke(parentJob, child);
        } else {
          result = Coroutines.invoke(coroutine, parentJob, child);
        }
      } catch (Throwable e) {
        // A throw from the block becomes a CompletedFailure handed to the child, so the child sees
        // failures the same way as results.
        result = new CompletedFailure(e, false);
      }
      Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != outcome) {
        Object it = child.invoke(result);
        if (it != Results.UNDEFINED) {
          if (it instanceof CompletedFailure) {
            throw ((CompletedFailure) it).cause;
          }
          outcome = Results.unwrap(it);
        }
      }
      return outcome;
    } catch (Throwable thrown) {
      // sneakyThrow rethrows unchanged, checked exceptions included, without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  public static int smearHash(int i) {
    // Multiplies by one constant, rotates left by 15 and multiplies by another, wrapping in 32
    // bits; the long product keeps only its low 32 bits when cast, the same as int multiplication,
    // and zero maps to zero.
    return (int) (461845907 * Integer.rotateLeft((int) (i * -862048943L), 15));
  }

  /**
   * Printable ASCII passes through, quote, double quote and backslash gain a backslash prefix, and
   * bytes outside 32 to 126 that no case matches become three-digit octal escapes.
   */
  public static String escapeBytes(ByteSequence g) {
    StringBuilder builder = new StringBuilder(g.size());
    for (int i = 0; i < g.size(); ++i) {
      byte b = g.byteAt(i);
      switch (b) {
        case '\007':
          builder.append("");
          break;
        case '\b':
          builder.append("");
          break;
        case '\t':
          builder.append("");
          break;
        case '\n':
          builder.append("");
          break;
        case 11:
          builder.append("");
          break;
        case '\f':
          builder.append("");
          break;
        case '\r':
          builder.append("");
          break;
        case '\'':
          builder.append("\\'");
          break;
        case '"':
          builder.append("\\\"");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        default:
          if (b >= 32 && b <= 126) {
            builder.append((char) b);
          } else {
            // Octal escape of the byte.
            builder.append('\\');
            // Bytes are signed, so 128 to 255 arrive negative and land here; the digits come from
            // bits 7-6, 5-3 and 2-0 plus 48, so byte -1 gives backslash 377 and byte 0 gives
            // backslash 000.
            builder.append((char) ((b >>> 6 & 3) + 48));
            builder.append((char) ((b >>> 3 & 7) + 48));
            builder.append((char) ((b & 7) + 48));
          }
      }
    }
    return builder.toString();
  }

  public static int hashOf(Object object) {
    // Null hashes as 0, and smearHash(0) is 0.
    return smearHash(object == null ? 0 : object.hashCode());
  }

  /**
   * Empty or null input gives unspecified; requester_type_0 to requester_type_8 shorten to their
   * digit, e.g. requester_type_3 gives 3, and any other string comes back unchanged.
   */
  public static String requesterTypeName(String requesterType) {
    String result;

    if (TextUtils.isEmpty(requesterType)) {
      return "unspecified";
    }

    switch (requesterType) {
      case "requester_type_0":
        result = "0";
        break;
      case "requester_type_1":
        result = "1";
        break;
      case "requester_type_2":
        result = "2";
        break;
      case "requester_type_3":
        result = "3";
        break;
      case "requester_type_4":
        result = "4";
        break;
      case "requester_type_5":
        result = "5";
        break;
      case "requester_type_6":
        result = "6";
        break;
      case "requester_type_7":
        result = "7";
        break;
      case "requester_type_8":
        result = "8";
        break;
      default:
        result = requesterType;
        break;
    }
    return result;
  }

  public static String getQueryInfoType(PrefixType queryInfo) {
    if (queryInfo != null && queryInfo.extras != null) {
      // Returns null when the extras lack the key; unspecified is used only when the info or its
      // extras are null.
      return queryInfo.extras.getString("query_info_type");
    }
    return "unspecified";
  }

  public static void addNonEmpty(ArrayList<String> userIds, ConfigFlag userIdFlag) {
    String userId = (String) userIdFlag.getValue();
    if (!TextUtils.isEmpty(userId)) {
      userIds.add(userId);
    }
  }

  public static int getRequesterType(Bundle mediationExtras) {
    // The nested adapter bundle is read when it exists, otherwise the mediation extras directly;
    // mediationExtras itself must not be null.
    Bundle admobExtras = mediationExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
    Bundle extras = admobExtras != null ? admobExtras : mediationExtras;
    String requesterType = extras.getString("query_info_type");

    if (TextUtils.isEmpty(requesterType)) {
      return 2;
    } else {
      // requester_type_0 maps to 1 and requester_type_N for N from 1 to 8 maps to N + 2, e.g.
      // requester_type_3 gives 5; 2 covers empty and unrecognised values.
      switch (requesterType) {
        case "requester_type_0":
          return 1;
        case "requester_type_1":
          return 3;
        case "requester_type_2":
          return 4;
        case "requester_type_3":
          return 5;
        case "requester_type_4":
          return 6;
        case "requester_type_5":
          return 7;
        case "requester_type_6":
          return 8;
        case "requester_type_7":
          return 9;
        case "requester_type_8":
          return 10;
        default:
          return 2;
      }
    }
  }

  public static void logEvent(Context context, String eventName, Pair... extraParams) {
    // The event is queued on the shared executor only while the flag is true; otherwise the call
    // does nothing.
    boolean eventsEnabled = ((Boolean) FlagSource.flags.provider.get(FlagKeys.LOG_EVENTS_FLAG)).booleanValue();
    if (eventsEnabled) {
      ExecutorHolder.executor.execute(new LogTask(context, eventName, extraParams, 14));
    }
  }

  /**
   * 2 when disabled, whatever the request holds; otherwise 1 with neither identifier nor type tag,
   * 5 with both, 3 with only the identifier and 4 with only the tag.
   */
  public static int classifyAd(AdSettings adSettings) {
    int result;
    if (adSettings.disabled) {
      result = 2;
    } else {
      PrefixType request = adSettings.request;
      AdIdentifier adIdentifier = request.adIdentifier;
      String adTypeTag = request.adTypeTag;
      if (adIdentifier == null && adTypeTag == null) {
        result = 1;
      } else if (adIdentifier != null && adTypeTag != null) {
        result = 5;
      } else if (adIdentifier != null) {
        result = 3;
      } else {
        result = 4;
      }
    }
    return result;
  }

  /**
   * Erasure makes the cast to T unchecked, so any Throwable leaves undeclared; the
   * RuntimeException return type only lets callers write throw sneakyThrow(...).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
