/*
 * Holds one of many unrelated roles, chosen by the int kind set at construction, and keeps each
 * role's state in four untyped Object slots whose meaning changes from role to role. The roles
 * include consent-preference wiring behind a lazily built shared instance, a chain of script
 * scopes with symbol lookup and evaluation, key and parameter builders, request deduplication by
 * cache key, a Bundle persisted to SharedPreferences as JSON, ViewPager2 page accessibility
 * actions, and the finishing of an instruction list into addressed output with a catch table. Each
 * method casts the slots to the types its own role stored. Calling it on a holder built for
 * another role fails with a ClassCastException as soon as a slot holds a different type. F and w
 * are the only methods that branch on kind.
 */
package unnamed;

import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.consent_sdk.zzg;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import net.alrolin.openvpn.OpenVPNBaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceHolder
        implements y80, k36, zy4, my2 {

    /**
     * Shared holder built by getInstance while the class lock is held; once it is set, every later
     * getInstance call returns it unchanged.
     */
    public static ResourceHolder instance;

    // Selects which role this holder plays and how the four slots are used
    public final int kind;

    /**
     * Meaning depends on kind: for example the parent scope for kind 19, the map of waiting
     * requests for kind 10, the instruction source for kind 1, or the preference key for kind 20.
     */
    public Object firstRef;
    public Object secondRef;
    public Object thirdRef;
    public Object fourthRef;

    /**
     * Keyset-builder role for addPrimitive: secondRef maps each output prefix to its list of
     * entries and starts non-null, which addPrimitive requires, while thirdRef, the primary entry,
     * starts null.
     */
    public ResourceHolder(Class cls) {
        this.kind = 4;
        this.secondRef = new ConcurrentHashMap<>();
        this.firstRef = cls;
        this.fourthRef = qx0.b;
    }

    /**
     * Request-deduplication role used by handleInFlight and addToQueue: firstRef maps each cache
     * key to its held requests, thirdRef is the queue that held requests are put back on, and
     * secondRef is the dispatcher that is stopped if that put is interrupted.
     */
    public ResourceHolder(cp2 dispatcher, BlockingQueue blockingQueue, r64 delivery) {
        this.kind = 10;
        this.firstRef = new HashMap<>();
        this.fourthRef = delivery;
        this.secondRef = dispatcher;
        this.thirdRef = blockingQueue;
    }

    /**
     * Role used by buildRequest, which reads the source and the config provider from the first two
     * slots.
     */
    public ResourceHolder(yn2 source, hq3 provider, Executor executor) {
        this.kind = 17;
        this.firstRef = source;
        this.secondRef = provider;
        this.thirdRef = executor;
    }

    /**
     * The bu2.p component is created at most once for the process, and firstRef takes one object
     * from that shared component.
     */
    public ResourceHolder(OpenVPNBaseActivity openVPNBaseActivity) {
        this.kind = 3;
        Context context = openVPNBaseActivity;
        yq3 component;
        // The check and the assignment of bu2.p sit inside the same lock on bu2.class, so two
        // threads cannot both create it.
        synchronized (bu2.class) {
            if (bu2.p == null) {
                Context applicationContext;
                // Uses the application context, falling back to the activity itself when
                // getApplicationContext returns null.
                er3 module = new er3((applicationContext = openVPNBaseActivity.getApplicationContext()) != null ? applicationContext : context);
                bu2.p = new yq3(module);
            }
            component = bu2.p;
        }

        this.firstRef = (xk4) ((cf2) component.q).a_4();
    }

    /**
     * Wires the consent role: each plain dependency is wrapped by lk5.a, and each derived provider
     * is wrapped by jk5.a. getInstance later calls d() on secondRef to obtain the preference
     * listener and on fourthRef to obtain the key handler.
     */
    public ResourceHolder(Context context, wz background, sl5 storage, oe3 consentSource) {
        this.kind = 0;
        this.firstRef = background;
        lk5 contextFactory = lk5.a(context);
        lk5 storageFactory = lk5.a(storage);
        // The listener provider is built from the context and storage factories only.
        this.secondRef = jk5.a(new ge3(contextFactory, storageFactory, 0));
        lk5 backgroundFactory = lk5.a(background);
        lk5 consentFactory = lk5.a(consentSource);
        // The handler provider combines the background, storage and consent factories, and the
        // fourth provider reuses it through the je3 form.
        jk5 handlerProvider = jk5.a(new ie3(backgroundFactory, storageFactory, consentFactory, 0));
        this.thirdRef = handlerProvider;
        je3 form = new je3(backgroundFactory, handlerProvider);
        this.fourthRef = jk5.a(new re3(contextFactory, form, 0));
    }

    /**
     * Persisted-bundle role: firstRef is the SharedPreferences key, secondRef is the empty default
     * Bundle used when nothing valid is stored, and thirdRef is the cache, filled by the first
     * loadBundle or by saveBundle.
     */
    public ResourceHolder(c25 owner, String key) {
        this.kind = 20;
        this.fourthRef = owner;
        ns4.g(key);
        this.firstRef = key;
        this.secondRef = new Bundle();
    }

    /**
     * Instruction-finishing role for computeLayout: firstRef is the instruction source and
     * secondRef holds the handler and address data. fourthRef stays null until computeLayout
     * stores its output, which is how a later call knows the work is done.
     */
    public ResourceHolder(c51 unprocessedInsns, zp5 handlers) {
        this.kind = 1;
        if (unprocessedInsns == null) {
            gq1.d("unprocessedInsns == null");
            throw null;
        } else {
            this.firstRef = unprocessedInsns;
            this.secondRef = handlers;
            this.thirdRef = null;
            this.fourthRef = null;
        }
    }

    // Child scope that looks up undefined symbols in the parent
    public ResourceHolder(ResourceHolder parent, ku3 evaluator) {
        this.kind = 19;
        // thirdRef holds this scope's own symbols, and fourthRef holds names that defineSymbol and
        // defineLocalSymbol refuse to overwrite; both start empty. A null parent makes this a root
        // scope.
        this.thirdRef = new HashMap<>();
        this.fourthRef = new HashMap<>();
        this.firstRef = parent;
        this.secondRef = evaluator;
    }

    /**
     * Page-accessibility role: firstRef is the forward action and secondRef the backward action
     * that updatePageAccessibilityActions attaches; both are built with a reference back to this
     * holder.
     */
    public ResourceHolder(ViewPager2 viewPager2) {
        this.kind = 7;
        this.fourthRef = viewPager2;
        this.firstRef = new gp1(17, this);
        this.secondRef = new y12(16, this);
    }

    /**
     * thirdRef is created with capacity Integer.MAX_VALUE, and fourthRef is a fresh nu2.
     */
    public ResourceHolder(fu scope, mz callback, in consumer) {
        this.kind = 5;
        this.firstRef = scope;
        this.secondRef = consumer;
        this.thirdRef = qm4.a(Integer.MAX_VALUE, null, 6);
        this.fourthRef = new nu2(5);
        // A completion handler is registered only when the scope's context holds an element under
        // the key f50.t; otherwise callback is never attached.
        en0 job = (en0) scope.e().i(f50.t);
        if (job != null) {
            ut handler = new ut(2, callback, this);
            job.E(true, new un(1, handler));
        }
    }

    /**
     * Generic constructor for roles that only store their values; the argument order follows the
     * slot order.
     */
    public ResourceHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.firstRef = first;
        this.secondRef = second;
        this.thirdRef = third;
        this.fourthRef = fourth;
    }

    /**
     * Same as the generic constructor but takes the fourth slot first; the boolean only tells the
     * two signatures apart and is ignored.
     */
    public ResourceHolder(Object fourth, Object first, Object second, Object third, int kind, boolean flag) {
        this.kind = kind;
        this.firstRef = first;
        this.secondRef = second;
        this.thirdRef = third;
        this.fourthRef = fourth;
    }

    /**
     * The x16 argument is not kept; the four slots take the fetch parameters, extras, context and
     * uri in that order.
     */
    public ResourceHolder(x16 x16, h13 adsFetchParams, Bundle extras, Context context, Uri uri) {
        this.kind = 23;
        this.firstRef = adsFetchParams;
        this.secondRef = extras;
        this.thirdRef = context;
        this.fourthRef = uri;
    }

    /**
     * Builds a role from its kind alone, and each case fills exactly the slots that role reads
     * later.
     */
    public ResourceHolder(int allocate) {
        this.kind = allocate;
        switch (this.kind) {
            case 6:
                this.firstRef = new hc(0);
                this.secondRef = new SparseArray<>();
                this.thirdRef = new ys0();
                this.fourthRef = new hc(0);
                return;
            case 11:
                // Two plain lock objects: getOrCreateInstanceForKey locks firstRef and
                // getOrCreateInstance locks secondRef, so the two lazy creations never block each
                // other.
                this.firstRef = new Object();
                this.secondRef = new Object();
                return;
            case 16:
                {
                    // The root scope has no parent. secondRef gets a child of it through copy, so
                    // new names defined through secondRef stay in the child, while require and
                    // runtime.counter remain reachable through the parent.
                    ku3 evaluator = new ku3(25);
                    this.firstRef = evaluator;
                    ResourceHolder scope = new ResourceHolder(null, evaluator);
                    this.thirdRef = scope;
                    this.secondRef = scope.copy();
                    f72 registry = new f72(2);
                    this.fourthRef = registry;
                    // require wraps the registry object itself, so the internal.platform entry
                    // added to it on the next lines is also visible through require.
                    scope.defineSymbol("require", new w46(registry));
                    q03 platform = q03.c;
                    registry.a.put("internal.platform", platform);
                    scope.defineSymbol("runtime.counter", new tg2(0.0));
                    return;
                }
            // AES-builder role: all sizes start null, so build reports the first missing one until
            // setKeySize and the other sizes are filled; fourthRef is the preset value build
            // passes on.
            case 21:
                this.firstRef = null;
                this.secondRef = null;
                this.thirdRef = null;
                this.fourthRef = h15.t;
                return;
            // Parameter-builder role for buildEcdsaParameters: encoding, curve and hash start null
            // and must be set before building; fourthRef is the preset variant.
            case 22:
                this.firstRef = null;
                this.secondRef = null;
                this.thirdRef = null;
                this.fourthRef = e5.n;
                return;
            // Dependency-graph role: secondRef maps each node to its list of edges, which
            // topologicalVisit follows.
            default:
                this.firstRef = new h61(10);
                this.secondRef = new tm1(0);
                this.thirdRef = new ArrayList<>();
                this.fourthRef = new HashSet<>();
                return;
        }
    }

    /**
     * Always returns false while the l23.c flag is on. Otherwise it compares the q string of the
     * object returned by x16.I against "ru".
     */
    public static final boolean isRussianLocale(Context context) {
        if (((Boolean) l23.c.D()).booleanValue()) {
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        // Lower-casing with Locale.ROOT keeps the comparison independent of the device's own
        // locale rules, so "RU" also matches.
        return x16.I(applicationContext != null ? applicationContext : context).q.toLowerCase(Locale.ROOT).equals("ru");
    }

    // Lazily creates the shared instance and feeds the current consent preferences to its listener
    public static synchronized ResourceHolder getInstance(Context context) {
        // The method is synchronized on the class, so only one caller can ever reach the
        // construction below.
        ResourceHolder current = instance;
        if (current != null) {
            return current;
        }
        Context applicationContext = context.getApplicationContext();
        w03.a(applicationContext);
        d36 services = d36.C;
        sl5 storage = services.h.g();
        storage.k(applicationContext);
        // Each getClass call throws a NullPointerException at once if the context or the
        // background is null.
        applicationContext.getClass();
        wz background = services.k;
        background.getClass();
        oe3 consentSource = services.y;
        p93.u(consentSource, oe3.class);
        // The new holder is stored in instance inside this expression, before the listener is
        // taken from its secondRef provider.
        fe3 listener = (fe3) ((jk5) (instance = new ResourceHolder(applicationContext, background, storage, consentSource)).secondRef).d();
        SharedPreferences preferences = listener.b;
        // After registering, the listener is called by hand so that the values already stored take
        // effect now, not only on the next preference change.
        preferences.registerOnSharedPreferenceChangeListener(listener);
        // The cookie-consent key is always replayed.
        listener.onSharedPreferenceChanged(preferences, "gad_has_consent_for_cookies");
        t03 tcStringFlag = w03.d1;
        lu2 settings = lu2.e;
        // Exactly one of the two remaining consent keys is replayed, chosen by the w03.d1 flag.
        if (((Boolean) settings.c.a(tcStringFlag)).booleanValue()) {
            listener.onSharedPreferenceChanged(preferences, "IABTCF_TCString");
        } else {
            listener.onSharedPreferenceChanged(preferences, "IABTCF_PurposeConsents");
        }

        // The handler comes from the fourthRef provider.
        qe3 handler = (qe3) ((jk5) instance.fourthRef).d();
        t03 keysEnabledFlag = w03.X0;
        // When w03.X0 is on, the w03.Y0 string is parsed into a map. Each of its keys is passed to
        // handler.a before one pe3 task holding the whole map is queued.
        if (((Boolean) settings.c.a(keysEnabledFlag)).booleanValue()) {
            t03 keysFlag = w03.Y0;
            HashMap map = x16.P((String) settings.c.a(keysFlag));
            for (String key : (Set<String>) map.keySet()) {
                handler.a(key);
            }
            pe3 task = new pe3(handler, map);
            // The task list b is changed only while the handler's own monitor is held.
            synchronized (handler) {
                handler.b.add(task);
            }
        }

        return instance;
    }

    // Depth-first visit that appends dependencies before the node itself
    public void topologicalVisit(Object node, ArrayList result, HashSet visiting) {
        // Nodes already emitted are skipped, so a shared dependency appears once, at its first
        // finishing point.
        if (result.contains(node)) {
            return;
        }
        // visiting holds only the nodes on the current recursion path, so meeting one of them
        // again means the graph has a cycle.
        if (!visiting.contains(node)) {
            visiting.add(node);
            ArrayList edges = (ArrayList) ((tm1) this.secondRef).get(node);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    this.topologicalVisit(edges.get(i), result, visiting);
                }
            }
            // The node leaves the path before it is emitted, so reaching it again by another route
            // hits the result check instead of the cycle check. Example with A->B, A->C and B->C:
            // C is emitted, then B, then C is skipped from A, and A is emitted, giving [C, B, A].
            visiting.remove(node);
            result.add(node);
            return;
        }
        // Reached only when the node is already on the current path, as with A->B->A.
        an0.z("This graph contains cyclic dependencies");
    }

    public void addPrimitive(Object fullPrimitive, Object primitive, oo0 toDynamodbType, boolean isPrimary) throws GeneralSecurityException {
        // A null map is treated as a finished build, so registration is only accepted while the
        // map exists.
        if ((ConcurrentHashMap) this.secondRef != null) {
            if (fullPrimitive == null && primitive == null) {
                an0.m("at least one of the `fullPrimitive` or `primitive` must be set");
                return;
            }
            // Only keys whose status is eo0.ENABLED are registered; any other status falls to the
            // error at the end.
            if (toDynamodbType.D() == eo0.ENABLED) {
                ConcurrentHashMap primitives = (ConcurrentHashMap) this.secondRef;
                Integer keyId = toDynamodbType.B();
                d51 prefixType = toDynamodbType.C();
                d51 raw = d51.RAW;
                byte[] noPrefix = null;
                // RAW keys get no id requirement; every other prefix type requires the key's own
                // id.
                Integer idRequirement = prefixType == raw ? null : keyId;
                sh3 parsedKey = qy0.b.a(o91.b(toDynamodbType.A().B(), toDynamodbType.A().C(), toDynamodbType.A().A(), toDynamodbType.C(), idRequirement));
                // The prefix is chosen by the ordinal of the prefix type. Ordinal 1 gives five
                // bytes: marker byte 1 followed by the key id in big-endian order. Ordinals 2 and
                // 4 give the same layout with marker 0, ordinal 3 gives nl0.c, and any other
                // ordinal is rejected. Example: id 258 with ordinal 1 gives 01 00 00 01 02.
                int ordinal = toDynamodbType.C().ordinal();
                byte[] prefix;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            prefix = nl0.c;
                        } else {
                            if (ordinal != 4) {
                                an0.m("unknown output prefix type");
                                return;
                            }
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(toDynamodbType.B()).array();
                        }
                    } else {
                        prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(toDynamodbType.B()).array();
                    }
                } else {
                    prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(toDynamodbType.B()).array();
                }
                eo0 status = toDynamodbType.D();
                d51 outputPrefixType = toDynamodbType.C();
                int id = toDynamodbType.B();
                String keyType = toDynamodbType.A().B();
                e81 entry = new e81(fullPrimitive, primitive, prefix, status, outputPrefixType, id, keyType, parsedKey);
                ArrayList entries = new ArrayList<>();
                entries.add(entry);
                // The map key is built from a copy of the entry's prefix, so later writes to the
                // entry's array cannot change the key; a null prefix stays null.
                byte[] entryPrefix = entry.c;
                byte[] prefixCopy = entryPrefix != null ? Arrays.copyOf(entryPrefix, entryPrefix.length) : noPrefix;
                f81 prefixKey = new f81(prefixCopy);
                // put first installs a one-entry list. If an earlier list existed for this prefix,
                // it is merged with the new entry and stored again, so entries that share a prefix
                // pile up in the order they were added. The lists are wrapped unmodifiable, so
                // readers cannot change them.
                List existing = (List) primitives.put(prefixKey, Collections.unmodifiableList(entries));
                if (existing != null) {
                    ArrayList merged = new ArrayList<>();
                    merged.addAll(existing);
                    merged.add(entry);
                    primitives.put(prefixKey, Collections.unmodifiableList(merged));
                }
                // The first primary entry is kept in thirdRef; a second primary call reaches the
                // error, and thirdRef keeps the first.
                if (isPrimary) {
                    if ((e81) this.thirdRef == null) {
                        this.thirdRef = entry;
                        return;
                    }
                    an0.u("you cannot set two primary primitives");
                }
                return;
            }
            an0.m("only ENABLED key is allowed");
            return;
        }
        an0.u("addPrimitive cannot be called after build");
    }

    /**
     * Each missing field makes an0.m report the problem, and null is returned. The variant in
     * fourthRef may be null and is passed on as is.
     */
    public ua5 buildEcdsaParameters() {
        yi0 sha512 = yi0.m;
        h4 encoding = (h4) this.firstRef;
        if (encoding == null) {
            an0.m("signature encoding is not set");
            return null;
        } else {
            ta5 curve = (ta5) this.secondRef;
            if (curve == null) {
                an0.m("EC curve type is not set");
                return null;
            } else {
                yi0 hashType = (yi0) this.thirdRef;
                if (hashType == null) {
                    an0.m("hash type is not set");
                    return null;
                } else {
                    e5 variant = (e5) this.fourthRef;
                    // The hash must fit the curve: ta5.c needs yi0.k, ta5.d accepts yi0.l or
                    // yi0.m, and ta5.e needs yi0.m. Any other curve accepts any hash.
                    if (curve == ta5.c && hashType != yi0.k) {
                        an0.m("NIST_P256 requires SHA256");
                        return null;
                    } else {
                        if (curve == ta5.d) {
                            yi0 sha384 = yi0.l;
                            if (hashType != sha384 && hashType != sha512) {
                                an0.m("NIST_P384 requires SHA384 or SHA512");
                                return null;
                            }
                        }

                        if (curve == ta5.e && hashType != sha512) {
                            an0.m("NIST_P521 requires SHA512");
                            return null;
                        } else {
                            return new ua5(encoding, curve, hashType, variant);
                        }
                    }
                }
            }
        }
    }

    // Assigns in the scope that already defines the symbol, else locally; read-only symbols are skipped
    public void defineSymbol(String symbol, im2 value) {
        Map<String, im2> symbols = (Map) ((HashMap) this.thirdRef);
        // The write goes to a parent only when this scope lacks the name and some ancestor defines
        // it, so defining a new name in a child never touches the parent. Example: the parent has
        // x and the child does not, so child.defineSymbol("x", v) replaces the parent's x.
        if (!symbols.containsKey(symbol) && (ResourceHolder) this.firstRef != null && ((ResourceHolder) this.firstRef).hasSymbol(symbol)) {
            ((ResourceHolder) this.firstRef).defineSymbol(symbol, value);
        } else if (!((Map) this.fourthRef).containsKey(symbol)) {
            // Names listed in fourthRef are never replaced here. A null value removes the local
            // entry instead of storing null, so hasSymbol and resolveSymbol then fall back to the
            // parent.
            if (value == null) {
                symbols.remove(symbol);
            } else {
                symbols.put(symbol, value);
            }

        }
    }

    /**
     * Always writes to this scope, shadowing any parent definition, and follows the same
     * protected-name and null rules as defineSymbol.
     */
    public void defineLocalSymbol(String symbol, im2 value) {
        if (!((Map) this.fourthRef).containsKey(symbol)) {
            Map<String, im2> symbols = (Map) ((HashMap) this.thirdRef);
            if (value == null) {
                symbols.remove(symbol);
            } else {
                symbols.put(symbol, value);
            }

        }
    }

    /**
     * Evaluation runs in this scope, so symbols resolve through this scope's chain.
     */
    public im2 evaluate(im2 value) {
        ku3 evaluator = (ku3) this.secondRef;
        return evaluator.D(this, value);
    }

    /**
     * Reads a fresh value from each of the four providers on every call and builds a new nu1 from
     * them; nothing is cached here.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((aa1) this.firstRef).get();
        lg1 firstLoader = (lg1) ((aa1) this.secondRef).get();
        ae4 source = (ae4) ((zp5) this.thirdRef).get();
        lg1 secondLoader = (lg1) ((aa1) this.fourthRef).get();
        return new nu1(executor, firstLoader, source, secondLoader, 8);
    }

    /**
     * Returns only the last statement's result, or im2.g when no statements are given.
     */
    public im2 evaluateAll(ResourceHolder scope, em5... statements) {
        im2 result = im2.g;
        for (em5 statement : statements) {
            result = uj0.Q(statement);
            vt2.G((ResourceHolder) this.thirdRef);
            // gn2 and nl2 results are evaluated once more by the evaluator, in the scope passed
            // in, not in this holder's scope.
            if (result instanceof gn2 || result instanceof nl2) {
                result = ((ku3) this.firstRef).D(scope, result);
            }
        }
        return result;
    }

    /**
     * Visits elements in the index order that array.q yields and returns the first bg2 result at
     * once. Otherwise it returns the last result, or im2.g for an empty array.
     */
    public im2 evaluateArray(pe2 array) {
        im2 result = im2.g;
        Iterator iterator = array.q();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            result = ((ku3) this.secondRef).D(this, array.s(index));
            if (result instanceof bg2) {
                break;
            }
        }
        return result;
    }

    /**
     * Fills the builder in place. A nested sy2 is built from the type in firstRef, then a j03 is
     * built from the label and state, then the string from fourthRef is written. Each write to a
     * builder's q is preceded by that builder's b(), and nested builders are finished with c()
     * before the outer builder takes them.
     */
    @Override
    public void h(l03 builder) {
        jf5 typeBuilder = (ry2) ((m03) builder.q).B().r();
        qy2 type = (qy2) this.firstRef;
        typeBuilder.b();
        ((sy2) typeBuilder.q).A(type);
        builder.b();
        ((m03) builder.q).G((sy2) typeBuilder.c());
        jf5 detailBuilder = (i03) ((m03) builder.q).z().r();
        String label = (String) this.secondRef;
        detailBuilder.b();
        ((j03) detailBuilder.q).A(label);
        hz2 state = (hz2) this.thirdRef;
        detailBuilder.b();
        ((j03) detailBuilder.q).B(state);
        builder.b();
        ((m03) builder.q).F((j03) detailBuilder.c());
        String extra = (String) this.fourthRef;
        builder.b();
        ((m03) builder.q).A(extra);
    }

    /**
     * Produces the kind-24 holder that handleResponse expects, with the executor holder, sender,
     * store and holder in slots one to four.
     */
    @Override
    public ResourceHolder d_2() {
        e04 executorHolder = (e04) ((j36) this.firstRef).d_2();
        nu1 sender = ((fn2) this.secondRef).d_2();
        co2 store = (co2) ((j36) this.thirdRef).d_2();
        il3 holder = (il3) ((j36) this.fourthRef).d_2();
        return new ResourceHolder(executorHolder, sender, store, holder, 24);
    }

    public cj2 handleResponse(nc1 response) {
        try {
            co2 store = (co2) this.thirdRef;
            il3 holder = (il3) this.fourthRef;
            // The misconfiguration flag is saved for every response before the status is checked;
            // commit writes synchronously.
            int status = response.b;
            boolean misconfigured = status == 8;
            store.b.edit().putBoolean("is_pub_misconfigured", misconfigured).commit();
            // Status values start at 1, and index equals status minus 1. Indexes 1 to 3 give
            // consent 3, index 4 gives 2, and index 5 gives 1. Indexes 6 and 7 throw zzg with
            // codes 1 and 3 that include response.f, and anything else throws a generic zzg.
            // Example: status 5 gives index 4 and consent 2.
            int statusIndex = status - 1;
            if (status == 0) {
                throw null;
            }
            int formStatus = 3;
            int consentStatus;
            switch (statusIndex) {
                case 1:
                case 2:
                case 3:
                    consentStatus = 3;
                    break;
                case 4:
                    consentStatus = 2;
                    break;
                case 5:
                    consentStatus = 1;
                    break;
                case 6:
                    throw new zzg(1, "Invalid response from server: ".concat(String.valueOf((String) response.f)));
                case 7:
                    throw new zzg(3, "Publisher misconfiguration: ".concat(String.valueOf((String) response.f)));
                default:
                    throw new zzg(1, "Invalid response from server.");
            }
            // The form value also starts at 1: index 1 keeps formStatus 3, index 2 gives 2, and
            // any other index is rejected.
            int formValue = response.c;
            int formIndex = formValue - 1;
            if (formValue == 0) {
                throw null;
            }
            if (formIndex != 1) {
                if (formIndex != 2) {
                    throw new zzg(1, "Invalid response from server.");
                }
                formStatus = 2;
            }
            // A form object exists only when response.d is non-null.
            String formId = (String) response.d;
            t63 form = formId == null ? null : new t63((String) response.e, formId);
            String value = (String) response.h;
            holder.a.set(value);
            // The stored_info set in preferences is replaced with a copy of response.a.
            HashSet storedInfo = new HashSet<>(response.a);
            store.b.edit().putStringSet("stored_info", storedInfo).commit();
            // For each operation, type index 0 means no action, 1 means write and 2 means clear;
            // any other type throws.
            for (cj3 operation : (List<cj3>) response.g) {
                int operationType = operation.b;
                int operationIndex = operationType - 1;
                if (operationType == 0) {
                    throw null;
                }
                String action;
                if (operationIndex != 0) {
                    if (operationIndex != 1) {
                        if (operationIndex != 2) {
                            throw new RuntimeException(null, null);
                        }
                        action = "clear";
                    } else {
                        action = "write";
                    }
                } else {
                    action = null;
                }
                // Each action runs later on the executor e.a, with the sender from secondRef as
                // its only target.
                if (action != null) {
                    e04 e = (e04) this.firstRef;
                    String key = operation.a;
                    kp3[] senders = {(nu1) this.secondRef};
                    e.getClass();
                    hs task = new hs(action, key, senders, 17);
                    e.a.execute(task);
                }
            }
            return new cj2(consentStatus, formStatus, form);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged, so callers see the
            // zzg itself, not a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates at most one l73, kept in fourthRef.
     */
    public l73 getOrCreateInstance(Context context, vy1 client, uf4 callback) {
        l73 result;
        // Locking on the object in secondRef makes concurrent callers share a single instance.
        synchronized (this.secondRef) {
            if ((l73) this.fourthRef == null) {
                Object marker = l73.b;
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                String configValue;
                // The config string comes from w03.c when isRussianLocale holds, and from tp3.c
                // otherwise.
                if (isRussianLocale(context)) {
                    t03 flag = w03.c;
                    configValue = (String) lu2.e.c.a(flag);
                } else {
                    configValue = (String) tp3.c.D();
                }
                this.fourthRef = new l73(applicationContext, client, configValue, callback);
            }
            result = (l73) this.fourthRef;
        }
        return result;
    }

    /**
     * Parses the stored string only when thirdRef is empty. That string is a JSON array whose
     * elements carry n for the name, t for the type and v for the value text.
     */
    public Bundle loadBundle() {
        c25 owner = (c25) this.fourthRef;
        if ((Bundle) this.thirdRef == null) {
            String key = (String) this.firstRef;
            SharedPreferences preferences = owner.V1();
            we5 service = (we5) owner.p;
            String string = preferences.getString(key, null);
            // With no stored string, or when the whole string fails to parse, thirdRef stays null
            // and the fallback below applies.
            if (string != null) {
                try {
                    BaseBundle bundle = new Bundle();
                    JSONArray array = new JSONArray(string);
                    // Each element is read on its own: a bad element is logged and dropped without
                    // affecting the others.
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String name = jsonObject.getString("n");
                            String type = jsonObject.getString("t");
                            switch (type) {
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(jsonObject.getString("v")));
                                    break;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(jsonObject.getString("v")));
                                    break;
                                case "s":
                                    bundle.putString(name, jsonObject.getString("v"));
                                    break;
                                // Arrays are kept as Arrays.toString text such as [1, 2, 3], which
                                // is also valid JSON array text. They are restored only when the
                                // ck4.Q0 check passes; otherwise the element is silently skipped.
                                case "ia":
                                    wz5.a();
                                    if (service.s.a2(null, ck4.Q0)) {
                                        JSONArray values = new JSONArray(jsonObject.getString("v"));
                                        int length = values.length();
                                        int[] ints = new int[length];
                                        for (int j = 0; j < length; j++) {
                                            ints[j] = values.optInt(j);
                                        }
                                        bundle.putIntArray(name, ints);
                                    }
                                    break;
                                case "la":
                                    wz5.a();
                                    if (service.s.a2(null, ck4.Q0)) {
                                        JSONArray values = new JSONArray(jsonObject.getString("v"));
                                        int length = values.length();
                                        long[] longs = new long[length];
                                        for (int j = 0; j < length; j++) {
                                            longs[j] = values.optLong(j);
                                        }
                                        bundle.putLongArray(name, longs);
                                    }
                                    break;
                                // Unknown type tags are logged and the element is dropped.
                                default:
                                    vt4 log = service.u;
                                    we5.g(log);
                                    log.v.f(type, "Unrecognized persisted bundle type. Type");
                                    break;
                            }
                        } catch (JSONException | NumberFormatException e) {
                            vt4 log = service.u;
                            we5.g(log);
                            log.v.e("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.thirdRef = bundle;
                } catch (JSONException e) {
                    vt4 log = service.u;
                    we5.g(log);
                    log.v.e("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Falls back to the empty default Bundle from secondRef, which then becomes the cache.
            if ((Bundle) this.thirdRef == null) {
                this.thirdRef = (Bundle) this.secondRef;
            }
        }
        Bundle stored = (Bundle) this.thirdRef;
        ns4.j(stored);
        // Returns a copy, so callers that add or remove keys do not change the cached Bundle.
        return new Bundle(stored);
    }

    /**
     * A null argument is treated as an empty Bundle. The copy protects the cache from later
     * changes to the caller's Bundle.
     */
    public void saveBundle(Bundle bundle) {
        c25 owner = (c25) this.fourthRef;
        BaseBundle copy;
        if (bundle == null) {
            copy = new Bundle();
        } else {
            copy = new Bundle(bundle);
        }

        SharedPreferences preferences = owner.V1();
        we5 service = (we5) owner.p;
        SharedPreferences.Editor editor = preferences.edit();
        int size = copy.size();
        String key = (String) this.firstRef;
        // An empty Bundle removes the key instead of storing an empty array.
        if (size == 0) {
            editor.remove(key);
        } else {
            JSONArray array = new JSONArray();
            // Null values are skipped. Other types are logged and skipped through continue.
            // Example: the Long 5 under name a becomes {"n":"a","v":"5","t":"l"}.
            for (String name : copy.keySet()) {
                Object value = copy.get(name);
                if (value != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("n", name);
                        wz5.a();
                        // With the ck4.Q0 check on, String, Long, int[], long[] and Double are
                        // written; with it off, only String, Long and Double.
                        if (service.s.a2(null, ck4.Q0)) {
                            if (value instanceof String) {
                                object.put("v", value.toString());
                                object.put("t", "s");
                            } else if (value instanceof Long) {
                                object.put("v", value.toString());
                                object.put("t", "l");
                            } else if (value instanceof int[]) {
                                object.put("v", Arrays.toString((int[]) value));
                                object.put("t", "ia");
                            } else if (value instanceof long[]) {
                                object.put("v", Arrays.toString((long[]) value));
                                object.put("t", "la");
                            } else {
                                if (!(value instanceof Double)) {
                                    vt4 log = service.u;
                                    we5.g(log);
                                    log.v.f(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                    continue;
                                }
                                object.put("v", value.toString());
                                object.put("t", "d");
                            }
                        } else {
                            object.put("v", value.toString());
                            if (value instanceof String) {
                                object.put("t", "s");
                            } else if (value instanceof Long) {
                                object.put("t", "l");
                            } else {
                                if (!(value instanceof Double)) {
                                    vt4 log = service.u;
                                    we5.g(log);
                                    log.v.f(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                                    continue;
                                }
                                object.put("t", "d");
                            }
                        }

                        array.put(object);
                    } catch (JSONException e) {
                        vt4 log = service.u;
                        we5.g(log);
                        log.v.f(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }

            editor.putString(key, array.toString());
        }

        // apply writes asynchronously, while the cache is updated at once, so loadBundle on this
        // holder sees the new values immediately.
        editor.apply();
        this.thirdRef = copy;
    }

    /**
     * Checks this scope and then each ancestor in turn; names protected through fourthRef do not
     * count unless they are also defined.
     */
    public boolean hasSymbol(String symbol) {
        if (((HashMap) this.thirdRef).containsKey(symbol)) {
            return true;
        } else {
            return (ResourceHolder) this.firstRef != null ? ((ResourceHolder) this.firstRef).hasSymbol(symbol) : false;
        }
    }

    /**
     * The nearest definition wins, so a child's entry shadows the parent's. If no scope in the
     * chain defines the name, d4.h reports it and null is returned.
     */
    public im2 resolveSymbol(String symbol) {
        Map<String, im2> symbols = (Map) ((HashMap) this.thirdRef);
        if (symbols.containsKey(symbol)) {
            return (im2) symbols.get(symbol);
        } else if ((ResourceHolder) this.firstRef != null) {
            return ((ResourceHolder) this.firstRef).resolveSymbol(symbol);
        } else {
            d4.h(kd0.m(symbol, " is not defined"));
            return null;
        }
    }

    /**
     * The child starts empty and shares this scope's evaluator, so names it defines stay local
     * while lookups still reach this scope.
     */
    public ResourceHolder copy() {
        return new ResourceHolder(this, (ku3) this.secondRef);
    }

    /**
     * Reads the current config from the provider in secondRef on every call, so each request
     * reflects the latest config.
     */
    public re4 buildRequest() {
        vd4 config = ((hq3) this.secondRef).d();
        yr5 request = config.d;
        String id = config.g;
        u56 options = config.k;
        yn2 source = (yn2) this.firstRef;
        le4 settings = (le4) source.r;
        // The int passed on is the j field of the value that wc3 builds from settings.p.
        int value = new wc3(settings.p).a().j;
        return new re4(request, id, value, settings.v, options);
    }

    /**
     * Key, IV and tag sizes must all be set, checked in that order.
     */
    public i15 build() {
        Integer keySize = (Integer) this.firstRef;
        if (keySize == null) {
            an0.m("Key size is not set");
            return null;
        } else {
            Integer ivSize = (Integer) this.secondRef;
            if (ivSize == null) {
                an0.m("IV size is not set");
                return null;
            } else {
                Integer tagSize = (Integer) this.thirdRef;
                if (tagSize == null) {
                    an0.m("Tag size is not set");
                    return null;
                } else {
                    // Only the key size and the fourthRef value reach i15; the IV and tag sizes
                    // are only checked for presence.
                    int keySizeValue = keySize;
                    ivSize.getClass();
                    tagSize.getClass();
                    return new i15(keySizeValue, (h15) this.fourthRef);
                }
            }
        }
    }

    /**
     * Only 16, 24 or 32 bytes are accepted. For example, 24 is stored, while 20 throws with the
     * size in the message; the accepted size is boxed into firstRef for build.
     */
    public void setKeySize(int size) throws InvalidAlgorithmParameterException {
        if (size != 16 && size != 24 && size != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    Integer.valueOf(size)));
        }
        this.firstRef = size;
    }

    /**
     * Creates at most one l73, kept in thirdRef, like getOrCreateInstance but with a different
     * slot and lock.
     */
    public l73 getOrCreateInstanceForKey(Context context, vy1 client, uf4 callback) {
        l73 result;
        // The config source is w03.c for the ru case, w03.a when l23.g is on, and w03.b otherwise.
        synchronized (this.firstRef) {
            if ((l73) this.thirdRef == null) {
                String configValue;
                if (isRussianLocale(context)) {
                    t03 flag = w03.c;
                    configValue = (String) lu2.e.c.a(flag);
                } else if (((Boolean) l23.g.D()).booleanValue()) {
                    t03 flag = w03.a;
                    configValue = (String) lu2.e.c.a(flag);
                } else {
                    t03 flag = w03.b;
                    configValue = (String) lu2.e.c.a(flag);
                }
                Context applicationContext = context.getApplicationContext();
                this.thirdRef = new l73(applicationContext != null ? applicationContext : context, client, configValue, callback);
            }
            result = (l73) this.thirdRef;
        }
        return result;
    }

    public void markReady() {
        this.thirdRef = 16;
    }

    public void reset() {
        this.secondRef = 12;
    }

    /**
     * All four page actions are removed first, so stale ones never remain, and then only the
     * directions that can still move are added again. Example: a horizontal left-to-right pager
     * with 3 items at item 0 gets only page-right, at item 2 only page-left, and at item 1 both.
     */
    public void updatePageAccessibilityActions() {
        y12 previousAction = (y12) this.secondRef;
        gp1 nextAction = (gp1) this.firstRef;
        ViewPager2 viewPager = (ViewPager2) this.fourthRef;
        int backwardId = android.R.id.accessibilityActionPageLeft;
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft);
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown);
        // No action is added without an adapter, with zero items, or while user input is disabled.
        if (viewPager.getAdapter() != null) {
            int itemCount = viewPager.getAdapter().getItemCount();
            if (itemCount != 0 && viewPager.isUserInputEnabled()) {
                if (viewPager.getOrientation() == 0) {
                    // Left and right swap in right-to-left layouts
                    boolean rightToLeft = viewPager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    int forwardId = rightToLeft ? android.R.id.accessibilityActionPageLeft
                            : android.R.id.accessibilityActionPageRight;
                    if (rightToLeft) {
                        backwardId = android.R.id.accessibilityActionPageRight;
                    }
                    // Forward is offered only before the last item, and backward only after the
                    // first.
                    if (viewPager.getCurrentItem() < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new w0(forwardId), null, nextAction);
                    }
                    if (viewPager.getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new w0(backwardId), null, previousAction);
                        return;
                    }
                } else {
                    // Vertical pagers use page-down for next and page-up for previous, with the
                    // same bounds.
                    if (viewPager.getCurrentItem() < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new w0(android.R.id.accessibilityActionPageDown), null, nextAction);
                    }
                    if (viewPager.getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new w0(android.R.id.accessibilityActionPageUp), null, previousAction);
                    }
                }
            }
        }
    }

    /**
     * Returns at once when fourthRef already holds output, so repeated calls do nothing. On the
     * first call finisher.q must be negative, or already processed is reported.
     */
    public void computeLayout() {
        if ((gy) this.fourthRef != null) {
            return;
        }
        c51 finisher = (c51) this.firstRef;
        int paramSize = finisher.p;
        if (finisher.q < 0) {
            int insnCount = ((ArrayList) finisher.t).size();
            // A snapshot of each instruction's opcode. finisher.i refines this array in place and
            // returns true to ask for another pass.
            j30[] opcodes = new j30[insnCount];
            for (int i = 0; i < insnCount; i++) {
                opcodes[i] = ((fy) ((ArrayList) finisher.t).get(i)).b;
            }
            finisher.i(opcodes);
            // The s value from the finisher is passed into each pass's threshold calculation.
            int reserved = finisher.s;
            // Adjust register alignment while the opcode table keeps changing
            do {
                // Registers at or above the threshold count as above and the rest as below, and
                // each side is counted by odd and even register number.
                int threshold = finisher.q + paramSize + finisher.r - reserved;
                ArrayList insns = (ArrayList) finisher.t;
                int size = insns.size();
                int oddAbove = 0;
                int evenAbove = 0;
                int oddBelow = 0;
                int evenBelow = 0;
                int index = 0;
                while (index < size) {
                    Object insn = insns.get(index);
                    index++;
                    mb0 registers = ((fy) insn).d;
                    for (int j = 0; j < registers.q.length; j++) {
                        id1 register = (id1) registers.d(j);
                        if (register.e()) {
                            int reg = register.p;
                            boolean above = reg >= threshold;
                            if ((reg & 1) == 0) {
                                if (above) {
                                    evenAbove++;
                                } else {
                                    evenBelow++;
                                }
                            } else if (above) {
                                oddAbove++;
                            } else {
                                oddBelow++;
                            }
                        }
                    }
                }
                // e() runs when odd registers outnumber even ones below, and c() when they do so
                // above. The loop stops when neither applies. Example: oddAbove 1, evenAbove 3,
                // oddBelow 2, evenBelow 0 with a non-zero reserved count calls e() and then c().
                if (oddAbove > evenAbove && oddBelow > evenBelow) {
                    finisher.e();
                } else if (oddAbove > evenAbove) {
                    finisher.c();
                } else {
                    if (oddBelow <= evenBelow) {
                        break;
                    }
                    finisher.e();
                    if (reserved != 0 && evenAbove > oddAbove) {
                        finisher.c();
                    }
                }
            } while (finisher.i(opcodes));
            int extraRegisters = finisher.q;
            ArrayList currentInsns = (ArrayList) finisher.t;
            // With no extra registers, instructions keep their places, and only the opcodes
            // changed by selection are swapped in.
            if (extraRegisters == 0) {
                int size = currentInsns.size();
                for (int i = 0; i < size; i++) {
                    fy insn = (fy) ((ArrayList) finisher.t).get(i);
                    j30 oldOpcode = insn.b;
                    j30 opcode = opcodes[i];
                    if (oldOpcode != opcode) {
                        ((ArrayList) finisher.t).set(i, insn.i(opcode));
                    }
                }
            } else {
                // Otherwise a new list is built, with twice the capacity to hold the moves
                // inserted around instructions.
                int size = currentInsns.size();
                ArrayList result = new ArrayList<>(size * 2);
                ArrayList pending = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    fy insn = (fy) ((ArrayList) finisher.t).get(i);
                    j30 oldOpcode = insn.b;
                    rn1 position = insn.c;
                    jd1 registers = insn.d;
                    j30 opcode = opcodes[i];
                    um1 suffix;
                    si0 prefix;
                    // A null opcode means selection found no form for this instruction, so
                    // finisher.g picks one and the registers it cannot take are moved.
                    if (opcode != null) {
                        suffix = null;
                        prefix = null;
                    } else {
                        // Move incompatible registers before and after the instruction
                        opcode = finisher.g(insn);
                        BitSet compatible = opcode.d.h(insn);
                        boolean firstCompatible = compatible.get(0);
                        // The result register is marked compatible while the moved sources are
                        // gathered, so it is not copied in beforehand. Its real compatibility is
                        // restored afterwards, to decide whether a move is needed after the
                        // instruction.
                        boolean hasResult = oldOpcode.e;
                        if (hasResult) {
                            compatible.set(0);
                        }
                        Object[] registerArray = registers.q;
                        // Example: four registers of which two are compatible give movedCount 2,
                        // and moved lists the other two in their original order.
                        int movedCount = registerArray.length - compatible.cardinality();
                        jd1 moved;
                        if (movedCount == 0) {
                            moved = jd1.r;
                        } else {
                            moved = new jd1(movedCount);
                            int target = 0;
                            for (int j = 0; j < registerArray.length; j++) {
                                if (!compatible.get(j)) {
                                    moved.e(target, registers.d(j));
                                    target++;
                                }
                            }
                            if (!registers.p) {
                                moved.p = false;
                            }
                        }
                        // Restores the result register's true compatibility, which the suffix
                        // decision below reads.
                        if (hasResult) {
                            compatible.set(0, firstCompatible);
                        }
                        if (moved.q.length == 0) {
                            prefix = null;
                        } else {
                            prefix = new si0(position, moved);
                        }
                        // The suffix copies from register 0 of the same type back into the
                        // original result register, or uses that register itself when it already
                        // is register 0.
                        if (hasResult && !compatible.get(0)) {
                            id1 resultRegister = (id1) registers.d(0);
                            suffix = fy.h(position, resultRegister, resultRegister.p == 0 ? resultRegister : id1.d(0, resultRegister.q));
                        } else {
                            suffix = null;
                        }
                        insn = insn.k(registers.i(hasResult, compatible));
                    }
                    // A closely bound address is held until the next instruction, after its prefix.
                    if (insn instanceof gp && ((gp) insn).bindsClosely) {
                        pending.add(insn);
                        continue;
                    }
                    // The prefix moves go first, so the held addresses added next land after them
                    // and directly before the instruction; an m52 does not release them.
                    if (prefix != null) {
                        result.add(prefix);
                    }
                    if (!(insn instanceof m52) && pending.size() > 0) {
                        int pendingSize = pending.size();
                        int k = 0;
                        while (k < pendingSize) {
                            Object pendingInsn = pending.get(k);
                            k++;
                            result.add((gp) pendingInsn);
                        }
                        pending.clear();
                    }
                    // The chosen opcode is applied last, after any register rewrite.
                    if (opcode != oldOpcode) {
                        insn = insn.i(opcode);
                    }
                    result.add(insn);
                    if (suffix != null) {
                        result.add(suffix);
                    }
                }
                // The rebuilt list replaces finisher.t for the address passes below.
                finisher.t = result;
            }
            // Assign addresses and widen branches until all targets fit
            boolean changed;
            // Addresses are running sums of instruction sizes: sizes 2, 1 and 3 give addresses 0,
            // 2 and 3.
            do {
                int count = ((ArrayList) finisher.t).size();
                int index = 0;
                int address = 0;
                ArrayList assigned;
                while (true) {
                    assigned = (ArrayList) finisher.t;
                    if (index >= count) {
                        break;
                    }
                    fy insn = (fy) assigned.get(index);
                    // A negative running address is reported and stops the work before anything is
                    // stored.
                    if (address < 0) {
                        insn.getClass();
                        d4.h("address < 0");
                        return;
                    }
                    insn.a = address;
                    address += insn.b();
                    index++;
                }
                // Any branch that had to change shifts later addresses, so the whole pass repeats
                // until no branch changes.
                int total = assigned.size();
                changed = false;
                for (int i = 0; i < total; i++) {
                    fy insn = (fy) ((ArrayList) finisher.t).get(i);
                    // Only branches whose target no longer fits their current form are changed.
                    if (insn instanceof bs1) {
                        j30 opcode = insn.b;
                        bs1 branch = (bs1) insn;
                        if (!opcode.d.d(branch)) {
                            // Opcodes whose b is 40 get a wider replacement from finisher.h, and
                            // method too long is reported when none exists.
                            if (opcode.b == 40) {
                                j30 replacement = finisher.h(insn, opcode);
                                if (replacement == null) {
                                    d4.n("method too long");
                                    return;
                                }
                                ((ArrayList) finisher.t).set(i, insn.i(replacement));
                            } else {
                                // Other branches must be followed by a gp entry; if the next entry
                                // is missing or of another type, an unpaired report stops the
                                // work.
                                int next;
                                gp following;
                                try {
                                    ArrayList list = (ArrayList) finisher.t;
                                    next = i + 1;
                                    following = (gp) list.get(next);
                                } catch (IndexOutOfBoundsException e) {
                                    an0.u("unpaired TargetInsn (dangling)");
                                    return;
                                } catch (ClassCastException e) {
                                    an0.u("unpaired TargetInsn");
                                    return;
                                }
                                // The branch, retargeted through o() at the following entry, is
                                // inserted before a new k30.I branch to the original target.
                                bs1 jump = new bs1(k30.I, branch.c, jd1.r, branch.e);
                                ((ArrayList) finisher.t).set(i, jump);
                                ((ArrayList) finisher.t).add(i, branch.o(following));
                                // The list grew by one, so the bound grows, and i skips past the
                                // inserted pair.
                                total++;
                                i = next;
                            }
                            changed = true;
                        }
                    }
                }
            } while (changed);
            // The final register count is the extra registers plus parameter size plus finisher.r.
            // The list is copied into the gy output, and storing it in fourthRef marks the work as
            // done.
            ArrayList finalInsns = (ArrayList) finisher.t;
            int registerCount = finisher.q + paramSize + finisher.r;
            int finalSize = finalInsns.size();
            gy output = new gy(finalSize, registerCount);
            for (int i = 0; i < finalSize; i++) {
                output.e(i, (fy) finalInsns.get(i));
            }
            output.p = false;
            this.fourthRef = output;
            int opcodeLimit = k61.r;
            int emptySize = cs0.r;
            int length = output.q.length;
            e46 tracker = new e46(length);
            for (int i = 0; i < length; i++) {
                fy insn = (fy) output.d(i);
                if (insn instanceof es0) {
                    insn.e();
                    throw null;
                }
                if (insn instanceof fs0) {
                    int insnAddress = insn.e();
                    int reg = ((id1) null).p;
                    id1 local = e46.f(null);
                    tracker.c(insnAddress, reg);
                    id1 previous = ((kd1) tracker.s).d(reg);
                    boolean same;
                    if (previous == null ? true : !local.q.getType().equals(previous.q.getType())) {
                        local.getClass();
                        same = false;
                    } else if (local.p == previous.p) {
                        same = true;
                    } else {
                        same = false;
                    }
                    if (!same) {
                        id1[] known = ((kd1) tracker.s).q;
                        int knownLength = known.length;
                        int j = 0;
                        id1 match;
                        while (true) {
                            if (j >= knownLength) {
                                match = null;
                                break;
                            }
                            match = known[j];
                            if (match != null && local.q.getType().equals(match.q.getType())) {
                                break;
                            }
                            j++;
                        }
                        if (match != null) {
                            tracker.e(insnAddress, 4, match);
                        }
                        int lastIndex = ((int[]) tracker.t)[reg];
                        if (previous != null) {
                            e46.d(insnAddress, 3, previous);
                            throw null;
                        }
                        if (lastIndex >= 0) {
                            ((bs0) ((ArrayList) tracker.r).get(lastIndex)).getClass();
                            if (insnAddress == 0) {
                                throw null;
                            }
                        }
                        if (reg > 0) {
                            id1 before = ((kd1) tracker.s).d(reg - 1);
                            if (before != null && before.e()) {
                                tracker.e(insnAddress, 6, before);
                            }
                        }
                        if (local.e()) {
                            kd1 locals = (kd1) tracker.s;
                            reg++;
                            id1 after = locals.d(reg);
                            if (after != null) {
                                tracker.e(insnAddress, 5, after);
                            }
                        }
                        e46.d(insnAddress, 1, local);
                        throw null;
                    }
                }
            }
            tracker.c(Integer.MAX_VALUE, 0);
            ArrayList entries = (ArrayList) tracker.r;
            int entryCount = entries.size();
            int liveCount = entryCount - tracker.q;
            if (liveCount == 0) {
                int emptyListSize = cs0.r;
            } else {
                bs0[] sorted = new bs0[liveCount];
                if (entryCount == liveCount) {
                    entries.toArray(sorted);
                } else {
                    int total = entries.size();
                    int j = 0;
                    while (j < total) {
                        Object entry = entries.get(j);
                        j++;
                        bs0 checked = (bs0) entry;
                    }
                }
                Arrays.sort(sorted);
                cs0 localList = new cs0(liveCount);
                for (int j = 0; j < liveCount; j++) {
                    bs0 entry = sorted[j];
                    localList.e(j, null);
                }
                localList.p = false;
            }
            // Build the catch table from the blocks' exception handlers
            zp5 handlers = (zp5) this.secondRef;
            ae4 method = (ae4) handlers.q;
            int[] order = (int[]) handlers.r;
            zp5 addresses = (zp5) handlers.s;
            // Blocks are visited in the given order, and neighbouring blocks with equal handler
            // lists are merged into one range. Example: blocks at addresses 0 and 10 with the same
            // handlers form one range from 0 to 10.
            int blockCount = order.length;
            yi blocks = (yi) method.q;
            ArrayList ranges = new ArrayList<>(blockCount);
            im currentHandlers = im.r;
            xi start = null;
            xi end = null;
            for (int i = 0; i < blockCount; i++) {
                xi block = blocks.h(order[i]);
                kl0 lastInsn = block.b;
                // Blocks whose last instruction has an empty p.d list are skipped entirely, and
                // they neither close nor extend the current range.
                if (((mb0) lastInsn.g().p.d).q.length != 0) {
                    pl0 successors = block.c;
                    int successorCount = successors.r;
                    int primary = block.d;
                    pv1 catches = lastInsn.g().d();
                    int catchCount = ((mb0) catches).q.length;
                    im blockHandlers;
                    if (catchCount != 0) {
                        // The successors must be exactly the catch targets, plus, when a primary
                        // successor exists, that primary successor at the end.
                        if (primary == -1 && successorCount != catchCount || primary != -1 && (successorCount != catchCount + 1 || primary != successors.e(catchCount))) {
                            an0.z("shouldn't happen: weird successors list");
                            return;
                        }
                        // Catch entries after the first lv1.J type are dropped, because catchCount
                        // is cut to end just past it.
                        for (int j = 0; j < catchCount; j++) {
                            if (catches.getType(j).equals(lv1.J)) {
                                catchCount = j + 1;
                                break;
                            }
                        }
                        blockHandlers = new im(catchCount);
                        for (int j = 0; j < catchCount; j++) {
                            bx exceptionType = new bx(catches.getType(j));
                            int successor = successors.e(j);
                            // A handler's address is the address of the successor's entry in
                            // addresses.q.
                            int handlerAddress = ((gp[]) addresses.q)[successor].e();
                            blockHandlers.e(j, new hm(exceptionType, handlerAddress));
                        }
                        blockHandlers.p = false;
                    } else {
                        blockHandlers = im.r;
                    }
                    // A range closes when the handlers differ or when the span limit is passed. A
                    // block without handlers starts an empty current list, which is never
                    // recorded.
                    if (currentHandlers.q.length != 0) {
                        if (currentHandlers.equals(blockHandlers)) {
                            if (start == null) {
                                gq1.d("start == null");
                                return;
                            }
                            // A range grows only while its end block starts at most 65535 after
                            // its start block.
                            int startAddress = ((gp[]) addresses.r)[start.a].e();
                            if (((gp[]) addresses.s)[block.a].e() - startAddress <= 65535) {
                                end = block;
                                continue;
                            }
                        }
                        if (currentHandlers.q.length != 0) {
                            fy first = ((gp[]) addresses.r)[start.a];
                            fy last = ((gp[]) addresses.s)[end.a];
                            ranges.add(new jm(first.e(), last.e(), currentHandlers));
                        }
                    }
                    start = block;
                    end = start;
                    currentHandlers = blockHandlers;
                }
            }
            // The last open range is recorded after the loop.
            if (currentHandlers.q.length != 0) {
                fy first = ((gp[]) addresses.r)[start.a];
                fy last = ((gp[]) addresses.s)[end.a];
                ranges.add(new jm(first.e(), last.e(), currentHandlers));
            }
            int rangeCount = ranges.size();
            km table;
            if (rangeCount == 0) {
                table = km.r;
            } else {
                table = new km(rangeCount);
                for (int i = 0; i < rangeCount; i++) {
                    table.e(i, (jm) ranges.get(i));
                }
                table.p = false;
            }
            // The catch table goes into thirdRef, and the input slots are cleared, since the
            // stored output already stops any later run.
            this.thirdRef = table;
            this.firstRef = null;
            this.secondRef = null;
            return;
        }
        d4.n("already processed");
    }

    /**
     * Failure callback. Kind 12 only logs the uri held in thirdRef. Other kinds mark the tracker
     * in firstRef, when present, as failed, and then either send its event straight to the owner's
     * f or add it to the batch in secondRef and call h() on the batch.
     */
    @Override
    public void F(Throwable throwable) {
        switch (this.kind) {
            case 12:
                cd3.z("Failed to parse gmsg params for: ".concat(String.valueOf((Uri) this.thirdRef)));
                return;
            default:
                {
                    pf4 tracker = (pf4) this.firstRef;
                    if (tracker != null) {
                        tracker.b(false);
                        tf4 batch = (tf4) this.secondRef;
                        if (batch == null) {
                            yg4 owner = (yg4) this.fourthRef;
                            sf4 event = tracker.m();
                            owner.f.b(event);
                        } else {
                            batch.a(tracker);
                            batch.h();
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Called when a request for a cache key finishes. The key's waiting list is removed from the
     * map.
     */
    public synchronized void addToQueue(hp2 request) {
        HashMap waiting = (HashMap) this.firstRef;
        String cacheKey = request.d();
        // When nothing waited, the key is simply gone, so the next request with that key goes
        // straight to the network.
        List list = (List) waiting.remove(cacheKey);
        if (list != null && !list.isEmpty()) {
            if (op2.a) {
                op2.a("%d waiting requests for cacheKey=%s; resend to network", list.size(), cacheKey);
            }
            // The first waiting request is resent with this holder as its listener, and the rest
            // are stored again under the key, so newer requests keep waiting behind it.
            hp2 next = (hp2) list.remove(0);
            waiting.put(cacheKey, list);
            synchronized (next.t) {
                next.z = this;
            }
            try {
                ((BlockingQueue) this.thirdRef).put(next);
                return;
            } catch (InterruptedException e) {
                // On interrupt, the thread's interrupt flag is restored, and the dispatcher is
                // flagged through s and interrupted.
                op2.c("Couldn't add request to queue. %s", e.toString());
                Thread.currentThread().interrupt();
                cp2 dispatcher = (cp2) this.secondRef;
                dispatcher.s = true;
                dispatcher.interrupt();
                return;
            }
        }
    }

    /**
     * Returns false for the first request with a given cache key and records the key with a null
     * list, so later requests are held. Example: A, B and C share a key, so A goes out while B and
     * C wait in [B, C]. When A finishes, addToQueue resends B and keeps [C].
     */
    public boolean handleInFlight(hp2 request) {
        synchronized (this) {
            HashMap waiting = (HashMap) this.firstRef;
            String cacheKey = request.d();
            if (!waiting.containsKey(cacheKey)) {
                waiting.put(cacheKey, null);
                synchronized (request.t) {
                    request.z = this;
                }
                if (op2.a) {
                    op2.b("new request, sending to network %s", cacheKey);
                }
                return false;
            }
            // The null list stored for the first request is replaced by a real list on the first
            // duplicate.
            List list = (List) waiting.get(cacheKey);
            if (list == null) {
                list = new ArrayList<>();
            }
            request.a("waiting-for-response");
            list.add(request);
            waiting.put(cacheKey, list);
            if (op2.a) {
                op2.b("Request for cacheKey=%s is in flight, putting on hold.", cacheKey);
            }
        }
        return true;
    }

    /**
     * Success callback. Kind 12 passes the map, the values in firstRef and the name in secondRef
     * to the qi3 in fourthRef. Other kinds report the tracker as in F and then may forward a paid
     * value.
     */
    @Override
    public void w(Object o) {
        switch (this.kind) {
            case 12:
                {
                    Map map = (Map) o;
                    List values = (List) this.firstRef;
                    String name = (String) this.secondRef;
                    ((qi3) this.fourthRef).E(map, values, name);
                    return;
                }
            default:
                {
                    yg4 owner = (yg4) this.fourthRef;
                    pf4 tracker = (pf4) this.firstRef;
                    // The tracker records success only when the outcome is z26.SUCCESS.
                    z26 outcome = (z26) o;
                    if (tracker != null) {
                        tracker.b(outcome == z26.SUCCESS);
                        tf4 batch = (tf4) this.secondRef;
                        if (batch == null) {
                            sf4 event = tracker.m();
                            owner.f.b(event);
                        } else {
                            batch.a(tracker);
                            batch.h();
                        }
                    }
                    // A paid value is built only when a reporter exists and the owner's d.r JSON
                    // text is non-empty.
                    wr3 reporter = (wr3) this.thirdRef;
                    if (reporter != null) {
                        String json = owner.d.r;
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // Missing fields read as defaults through optString and optLong,
                                // so a missing value becomes 0.
                                String type = object.optString("type");
                                String precision = object.optString("precision");
                                String currency = object.optString("currency");
                                long value = object.optLong("value", 0L);
                                int valueType;
                                // ONE_PIXEL divides the value by 1000 with integer division, so
                                // 2500 becomes 2, and gives type 3. CPM gives 1, CPC gives 2, and
                                // any other type gives 0.
                                switch (type) {
                                    case "ONE_PIXEL":
                                        value /= 1000L;
                                        valueType = 3;
                                        break;
                                    case "CPM":
                                        valueType = 1;
                                        break;
                                    case "CPC":
                                        valueType = 2;
                                        break;
                                    default:
                                        valueType = 0;
                                        break;
                                }
                                int precisionType;
                                // PUBLISHER_PROVIDED gives precision 2, PRECISE gives 3, ESTIMATED
                                // gives 1, and anything else gives 0.
                                switch (precision) {
                                    case "PUBLISHER_PROVIDED":
                                        precisionType = 2;
                                        break;
                                    case "PRECISE":
                                        precisionType = 3;
                                        break;
                                    case "ESTIMATED":
                                        precisionType = 1;
                                        break;
                                    default:
                                        precisionType = 0;
                                        break;
                                }
                                y26 paidValue = new y26(value, currency, valueType, precisionType);
                                // The value is forwarded only when cv.u of the reporter's config
                                // is not 1 and the reporter's B0 flag is set.
                                if (cv.u((vd4) reporter.t.a.q) != 1 && reporter.r.B0) {
                                    reporter.M1(new am3(2, paidValue));
                                }
                                return;
                            } catch (JSONException e) {
                                d36.C.h.d("UrlPinger.pingUrl", e);
                            }
                        }
                    }
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so the original throwable is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
