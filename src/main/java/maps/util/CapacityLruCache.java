/*
 * An access-ordered map that caps its entry count: once a put leaves more entries than the
 * capacity, the least recently used entry is dropped and reported to an optional eviction
 * listener. Raising the capacity takes effect at once. adjustCapacity instead holds a lower value
 * as pending, and applies the largest pending value only on a later call at least two seconds
 * after the first shrink request, then trims the oldest entries.
 */
package maps.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * アイテム数と時間で管理するキャッシュ
 * @param <K> キー
 * @param <V> 値
 */
public class CapacityLruCache<K, V> extends LinkedHashMap<K, V>
{
    private static final float DEFAULT_LOAD_FACTOR = 0.75F;
    private static final int MIN_INITIAL_CAPACITY = 16;
    /**
     * Two seconds, compared against differences of System.nanoTime values.
     */
    private static final long SHRINK_DELAY_NS = 2 * 1000 * 1000 * 1000L;

    private int mCapacity;

    /**
     * -1 means no shrink is pending; otherwise it is the nanoTime of the first shrink request in
     * the current window.
     */
    private long mShrinkPendingSinceNs = -1;
    /**
     * Largest capacity requested since the window opened; only meaningful while
     * mShrinkPendingSinceNs is non-negative.
     */
    private int mShrinkPendingCapacity;

    private EvictionListener<K, V> mOnLeavedEntryListener;

    public interface EvictionListener<K, V> {
        void onLeavedEntry(final Map.Entry<K, V> entry);
    }

    @SuppressWarnings("unused")
    public CapacityLruCache(final int capacity) {
        this(capacity, null);
    }

    /**
     * @param capacity キャパシティ
     */
    public CapacityLruCache(
            final int capacity, final EvictionListener<K, V> listener)
    {
        // Sizes the table so that capacity entries fit under the 0.75 load factor, e.g. capacity
        // 100 gives 134, with 16 as the floor; the true flag selects access order, so get moves an
        // entry to the newest end.
        super(Math.max(MIN_INITIAL_CAPACITY,
                (int) (capacity / DEFAULT_LOAD_FACTOR) + 1),
                DEFAULT_LOAD_FACTOR, true);
        this.mCapacity = capacity;

        this.mOnLeavedEntryListener = listener;
    }

    /**
     * キャッシュサイズの妥当性を考慮した容量の調整
     * @param newCapacity 新しく設定されるサイズ
     */
    public void adjustCapacity(final int newCapacity)
    {
        // Zero or negative requests are ignored and leave any pending shrink untouched.
        if (newCapacity <= 0) {
            return;
        }

        // サイズが現在より大きくなるのなら即座に
        if (newCapacity >= this.mCapacity) {
            this.mCapacity = newCapacity;
            // A grow or equal request cancels any pending shrink.
            this.mShrinkPendingSinceNs = -1;
            return;
        }

        // サイズが現在より小さくなるのなら一定時間の猶予を設ける
        final long nowNs = System.nanoTime();

        // 初めてのリクエスト
        if (this.mShrinkPendingSinceNs < 0) {
            this.mShrinkPendingSinceNs = nowNs;
            this.mShrinkPendingCapacity = newCapacity;
            return;
        }

        // リクエスト中のより大きいものがあるのならそれを使用する
        if (newCapacity > this.mShrinkPendingCapacity) {
            this.mShrinkPendingCapacity = newCapacity;
        }

        // 一定時間経過していない
        if (nowNs - this.mShrinkPendingSinceNs < SHRINK_DELAY_NS) {
            return;
        }

        // ここまで来たら時間経過しているので保留しているリクエストを値を採用する
        this.mCapacity = this.mShrinkPendingCapacity;
        this.mShrinkPendingSinceNs = -1;

        // 容量に収まるまで古いアイテムから削除する
        final Iterator<Map.Entry<K, V>> iterator = this.entrySet().iterator();
        // The iterator runs from least to most recently accessed, so the oldest entries go first;
        // the listener sees each entry before it is removed.
        while (this.size() > this.mCapacity && iterator.hasNext()) {
            final Map.Entry<K, V> elem = iterator.next();
            if (this.mOnLeavedEntryListener != null) {
                this.mOnLeavedEntryListener.onLeavedEntry(elem);
            }
            iterator.remove();
        }
    }

    /**
     * 容量を増やす
     * @param capacity キャッシュの数
     */
    public void jumpUpCapacity(final int capacity)
    {
        // Never lowers the capacity and does not cancel a pending shrink, so a later
        // adjustCapacity call can still apply a smaller value.
        if (this.mCapacity < capacity) {
            this.mCapacity = capacity;
        }
    }

    @Override
    public boolean removeEldestEntry(final Map.Entry<K, V> entry)
    {
        // Called after each insertion with size already counting the new entry, so capacity 3
        // evicts when a fourth key is added.
        final boolean ret = size() > this.mCapacity;
        if (ret && this.mOnLeavedEntryListener != null) {
            this.mOnLeavedEntryListener.onLeavedEntry(entry);
        }
        return ret;
    }

    public void setListener(final EvictionListener<K, V> listener) {
        this.mOnLeavedEntryListener = listener;
    }
}
