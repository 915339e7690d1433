/*
 * Wraps the default greenrobot EventBus with guards that log each outcome through Timber under the
 * HUDLINK tag. post drops null events, register skips subscribers already registered, and
 * unregister skips null or unregistered ones. Repeated or invalid calls are therefore logged and
 * ignored instead of being passed on to the bus.
 */
package app.util6;

public final class EventBusHelper {
    private static final String TAG = "HUDLINK";

    // 既定のイベントバスを取得（未生成なら生成する）
    public static org.greenrobot.eventbus.EventBus getEventBus() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
    // イベントポスト
    public static void post(final Object event) {
        if (event == null) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            // Timber's tag applies only to the next log call on the current thread, so it must
            // come right before logger.i.
            logger.tag(TAG);
            logger.i("EventBus Nullが渡されています。");
            return;
        }
        getEventBus().post(event);
    }
    // イベント登録
    @SuppressWarnings("unchecked")
    public static void register(final Object subscriber) {
        final org.greenrobot.eventbus.EventBus eventBus = getEventBus();
        boolean registered;
        // The lock covers only the isRegistered check; the register call below runs outside it.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }
        if (registered) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag(TAG);
            // A null subscriber is not screened here, so it would fail on isRegistered or on
            // toString.
            logger.i("EventBus 既に登録されています。\tClass:%s", subscriber.toString());
            return;
        }
        getEventBus().register(subscriber);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag(TAG);
        logger.i("EventBus 登録しました。\tClass:%s", subscriber.toString());
    }
    // イベント登録解除
    @SuppressWarnings("unchecked")
    public static void unregister(final Object subscriber) {
        if (subscriber == null) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag(TAG);
            logger.i("EventBus Nullが渡されています。");
            return;
        }
        final org.greenrobot.eventbus.EventBus eventBus = getEventBus();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(subscriber);
        }
        if (!registered) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag(TAG);
            logger.i("EventBus 未登録のクラスです。\tClass:%s", subscriber.toString());
            return;
        }
        // Reached only after the check above found the subscriber registered.
        getEventBus().unregister(subscriber);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag(TAG);
        logger.i("EventBus 登録解除しました。\tClass:%s", subscriber.toString());
    }
}
