/*
 * Per-context queue holding at most two route search requests, of which only the head is sent.
 * enqueue sends a request at once if the queue was empty. post runs when the sent request ends: it
 * drops that head, runs the response work on a new thread and sends the next request. All queues
 * share the manager in HighwayNaviDataHolder, which the first queue creates and which is stopped
 * when the last queue is released. Each sent request is tagged with its queue, so cancelAll(this)
 * reaches only that queue's requests.
 */
package com.sysazo.components.routesearch.search;

import android.content.Context;

import net.norvivia.NetworkRequest2;
import net.norvivia.RequestManager2;

import java.util.ArrayDeque;

/**
 * 経路検索リクエストキュー
 */
public final class SearchRequestQueue<T> implements NetworkRequest2.EndRequestListener {

    /** リクエストキュー */
    public final ArrayDeque<NetworkRequest2<T>> requests = new ArrayDeque<>();

    public final HighwayNaviDataHolder dataHolder = HighwayNaviDataHolder.INSTANCE;

    /**
     * コンストラクタ
     * @param context Contextオブジェクト
     */
    public SearchRequestQueue(Context context) {
        synchronized (dataHolder) {
            // Only the first registered queue creates the shared manager, so the context passed to
            // later queues goes unused.
            if (dataHolder.queues.isEmpty()) {
                // マネージャの生成.
                dataHolder.manager = new RequestManager2(context);
            }
            dataHolder.queues.add(this);
        }
    }

    /**
     * 現在のリクエストが完了した際のコールバック
     */
    @Override
    public final synchronized void post(Runnable runnable) {
        // 完了したリクエストの除去
        NetworkRequest2<T> completed = requests.poll();
        if (completed == null) {
            // 完了したリクエストが存在しない場合
            return;
        }
        // レスポンス後の処理
        new Thread(runnable).start();
        // 次のリクエストを送信
        final NetworkRequest2<T> next = requests.peek();
        // The new head is sent with the same listener and tag as in enqueue. If the manager is
        // already gone, nothing is sent.
        if (next != null) {
            next.setEndRequestListener(this);
            next.setTag(this);
            synchronized (dataHolder) {
                final RequestManager2 manager = dataHolder.manager;
                if (manager != null) {
                    manager.add(next);
                }
            }
        }
    }

    /**
     * 配列にリクエストがあった場合、リクエストIDを返す
     * @return リクエストID
     */
    public final synchronized long nextRequestId() {
        // 先頭リクエストの取得
        final BaseRequest request = (BaseRequest) requests.peekFirst();
        // Returns -1 for an empty queue. The first call for a head marks it dispatched and returns
        // its id. A later call while two requests are held removes the unsent second one and
        // returns its id.
        if (request == null) {
            return -1;
        }

        // 先頭リクエストのディスパッチ判定
        if (!request.dispatched) {
            // 未ディスパッチであれば先頭のリクエストIDを返す
            request.dispatched = true;
            return request.getRequestId();
        }

        // 2つリクエストが存在する場合、末尾のリクエストを取り除き、そのIDを返す.
        if (requests.size() == 2) {
            // IDを返す
            final BaseRequest lastRequest = (BaseRequest) requests.removeLast();
            return lastRequest.getRequestId();
        }
        return -1;
    }

    /**
     * 自身を解放する.
     */
    public final void release() {
        synchronized (dataHolder) {
            // A queue that is unregistered or already released returns here, so calling release
            // again does nothing.
            if (!dataHolder.queues.remove(this)) {
                return;
            }

            final RequestManager2 manager = dataHolder.manager;
            if (manager == null) {
                return;
            }

            // 自身の全リクエストを削除
            manager.cancelAll(this);
            // Only the last queue to leave stops the dispatchers and clears the manager, so the
            // next queue constructed builds a new one.
            if (dataHolder.queues.isEmpty()) {
                // ディスパッチャスレッドを停止する
                // RequestQueue.stop() quits and interrupts the cache dispatcher and every network
                // dispatcher.
                dataHolder.manager.queue.stop();
                dataHolder.manager = null;
            }
        }
    }

    /**
     * Cancels every request of this queue: the manager drops the sent one (tagged with this queue)
     * and the waiting one is removed unsent. The queue stays registered and can take new requests.
     */
    public final synchronized void cancelAll() {
        synchronized (dataHolder) {
            final RequestManager2 manager = dataHolder.manager;
            if (manager != null) {
                manager.cancelAll(this);
            }
        }
        // Once cleared, a later post finds no head and returns, and enqueue can send a new request
        // at once.
        requests.clear();
    }

    /**
     * キューに検索リクエストを追加する. キューが空であればすぐに発行する.
     * @return 追加できた場合true、それ以外はfalse
     */
    public final synchronized boolean enqueue(BaseRequest request) {
        // Example: on an empty queue the request is accepted and sent. With one dispatched head it
        // is accepted and held. In any other case the method returns false.
        if (requests.size() < 2) {
            BaseRequest headRequest = (BaseRequest) requests.peek();
            if (headRequest == null || headRequest.dispatched) {
                // 検索リクエストの追加.
                requests.offer(request);

                // リクエストが1つであれば、すぐに発行する. ２つ以上であれば発行しない.
                if (requests.size() == 1) {
                    request.setEndRequestListener(this);
                    request.setTag(this);
                    synchronized (dataHolder) {
                        final RequestManager2 manager = dataHolder.manager;
                        if (manager != null) {
                            manager.add(request);
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }
}
