package app.util6;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.SubscriberMethodFinder;
import org.greenrobot.eventbus.Subscription;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public final class EventBusHelper {
    private static final String TAG = "HUDLINK";

    // 既定のイベントバスを取得（未生成なら生成する）
    public static org.greenrobot.eventbus.EventBus getEventBus() {
        org.greenrobot.eventbus.EventBus instance = org.greenrobot.eventbus.EventBus.q;
        if (instance == null) {
            // The field is re-read under the lock so two racing threads never both create an
            // instance.
            synchronized (org.greenrobot.eventbus.EventBus.class) {
                instance = org.greenrobot.eventbus.EventBus.q;
                if (instance == null) {
                    instance = new org.greenrobot.eventbus.EventBus();
                    org.greenrobot.eventbus.EventBus.q = instance;
                }
            }
        }
        return instance;
    }
    // イベントポスト
    public static void post(final Object event) {
        // A null event is logged and dropped, never forwarded to the bus.
        if (event == null) {
            timber.log.Timber.Forest logger = timber.log.Timber.a;
            logger.m(TAG);
            logger.g("EventBus Nullが渡されています。");
            return;
        }
        getEventBus().d(event);
    }
    // イベント登録
    @SuppressWarnings("unchecked")
    public static void register(final Object subscriber) {
        final org.greenrobot.eventbus.EventBus eventBus = getEventBus();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.b_4.containsKey(subscriber);
        }
        // A second registration of the same subscriber is logged and ignored rather than thrown.
        if (registered) {
            timber.log.Timber.Forest logger = timber.log.Timber.a;
            logger.m(TAG);
            logger.g("EventBus 既に登録されています。\tClass:%s", subscriber.toString());
            return;
        }
        final org.greenrobot.eventbus.EventBus defaultBus = getEventBus();
        if (ez.b_2.a()) {
            try {
                // Reading this field loads the class of the "eventbus" Android library
                if (false) {
                    throw new ClassNotFoundException();
                }
                // The dead throw keeps this catch legal, since Java rejects catching a checked
                // exception the try block cannot throw.
                int componentsFlag = AndroidComponentsImpl.d;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        Class subscriberClass = subscriber.getClass();
        ConcurrentHashMap methodCache = SubscriberMethodFinder.a;
        // Results are cached per class, so later registrations of the same class skip reflection.
        List subscriberMethods = (List) methodCache.get(subscriberClass);
        if (subscriberMethods == null) {
            // Take a find state from the pool, or create a new one if the pool is empty
            SubscriberMethodFinder.a_2 findState;
            // Up to 4 find states are reused. Each is taken out of the pool under its lock, so no
            // two threads share one.
            found: {
                synchronized (SubscriberMethodFinder.b) {
                    for (int i = 0; i < 4; i++) {
                        SubscriberMethodFinder.a_2[] pool = SubscriberMethodFinder.b;
                        findState = pool[i];
                        if (findState != null) {
                            pool[i] = null;
                            break found;
                        }
                    }
                }
                findState = new SubscriberMethodFinder.a_2();
            }
            findState.e = subscriberClass;
            findState.f = false;
            while (findState.e != null) {
                Method[] methods;
                try {
                    methods = findState.e.getDeclaredMethods();
                } catch (Throwable th) {
                    try {
                        // The fallback lists public methods including inherited ones. Setting f to
                        // true therefore ends the walk after this pass.
                        methods = findState.e.getMethods();
                    } catch (LinkageError error) {
                        String message = b0.b_2.a("Could not inspect methods of ".concat(findState.e.getName()),
                                ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                        throw new EventBusException(message, error);
                    }
                    findState.f = true;
                }
                for (Method method : methods) {
                    int modifiers = method.getModifiers();
                    // public, and neither abstract, static, bridge nor synthetic
                    if ((modifiers & 1) != 0 && (modifiers & 0x1448) == 0) {
                        Class[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            Subscribe subscribe = method.getAnnotation(Subscribe.class);
                            if (subscribe != null) {
                                Class eventType = parameterTypes[0];
                                HashMap methodsByEventType = findState.b;
                                // The first method for an event type is stored directly. On a
                                // second one, the stored Method is checked once and then replaced
                                // by findState, so later duplicates skip that re-check.
                                Object existing = methodsByEventType.put(eventType, method);
                                boolean add;
                                if (existing == null) {
                                    add = true;
                                } else {
                                    if (existing instanceof Method) {
                                        if (!findState.a(eventType, (Method) existing)) {
                                            throw new IllegalStateException();
                                        }
                                        methodsByEventType.put(eventType, findState);
                                    }
                                    add = findState.a(eventType, method);
                                }
                                if (add) {
                                    ThreadMode threadMode = subscribe.threadMode();
                                    findState.a.add(new SubscriberMethod(method, eventType, threadMode, subscribe.priority(),
                                            subscribe.sticky()));
                                }
                            }
                        }
                    }
                }
                if (findState.f) {
                    findState.e = null;
                } else {
                    findState.e = findState.e.getSuperclass();
                    String name = findState.e.getName();
                    // java.lang.Object always matches "java.", so the walk stops before
                    // getSuperclass could return null for ordinary subscribers.
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                            || name.startsWith("androidx.")) {
                        findState.e = null;
                    }
                }
            }
            ArrayList foundMethods = new ArrayList<>(findState.a);
            subscriberMethods = foundMethods;
            // The state is cleared before pooling so the next registration starts empty.
            findState.a.clear();
            findState.b.clear();
            findState.c.clear();
            findState.d.setLength(0);
            findState.e = null;
            findState.f = false;
            // Return the find state to the pool
            synchronized (SubscriberMethodFinder.b) {
                // If all 4 slots are full, this state is simply not kept.
                for (int i = 0; i < 4; i++) {
                    SubscriberMethodFinder.a_2[] pool = SubscriberMethodFinder.b;
                    if (pool[i] == null) {
                        pool[i] = findState;
                        break;
                    }
                }
            }
            // This check runs after the state is back in the pool. Empty results are never cached,
            // so each retry rescans and throws again.
            if (foundMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + subscriberClass
                        + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(subscriberClass, subscriberMethods);
        }
        // All methods of one subscriber are added under a single hold of the bus lock.
        synchronized (defaultBus) {
            for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) subscriberMethods) {
                defaultBus.h(subscriber, subscriberMethod);
            }
        }
        timber.log.Timber.Forest logger = timber.log.Timber.a;
        logger.m(TAG);
        logger.g("EventBus 登録しました。\tClass:%s", subscriber.toString());
    }
    // イベント登録解除
    @SuppressWarnings("unchecked")
    public static void unregister(final Object subscriber) {
        if (subscriber == null) {
            timber.log.Timber.Forest logger = timber.log.Timber.a;
            logger.m(TAG);
            logger.g("EventBus Nullが渡されています。");
            return;
        }
        final org.greenrobot.eventbus.EventBus eventBus = getEventBus();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.b_4.containsKey(subscriber);
        }
        if (!registered) {
            timber.log.Timber.Forest logger = timber.log.Timber.a;
            logger.m(TAG);
            logger.g("EventBus 未登録のクラスです。\tClass:%s", subscriber.toString());
            return;
        }
        final org.greenrobot.eventbus.EventBus defaultBus = getEventBus();
        synchronized (defaultBus) {
            List subscribedTypes = (List) defaultBus.b_4.get(subscriber);
            if (subscribedTypes != null) {
                for (Class eventType : (List<Class>) subscribedTypes) {
                    List subscriptions = (List) defaultBus.a.get(eventType);
                    if (subscriptions != null) {
                        int size = subscriptions.size();
                        // remove(i) shifts later entries left, so i and size step back to revisit
                        // the same index.
                        for (int i = 0; i < size; i++) {
                            Subscription subscription = (Subscription) subscriptions.get(i);
                            // Matching is by identity, not equals, so an equal but distinct object
                            // is not removed.
                            if (subscription.a == subscriber) {
                                subscription.c = false;
                                subscriptions.remove(i);
                                i--;
                                size--;
                            }
                        }
                    }
                }
                defaultBus.b_4.remove(subscriber);
            } else {
                // Reached only when the earlier check passed but the entry is null now, e.g.
                // removed between the two locks.
                defaultBus.p.b(Level.WARNING,
                        "Subscriber to unregister was not registered before: " + String.valueOf(subscriber.getClass()));
            }
        }
        timber.log.Timber.Forest logger = timber.log.Timber.a;
        logger.m(TAG);
        logger.g("EventBus 登録解除しました。\tClass:%s", subscriber.toString());
    }
}
