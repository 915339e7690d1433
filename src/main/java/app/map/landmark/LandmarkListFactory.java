/*
 * Returns new empty LinkedLists wrapped by Collections.synchronizedList; iterating one still needs
 * a lock on that list.
 */
package app.map.landmark;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 同期化されたリストの作成クラス。
 */
public final class LandmarkListFactory {

	public static <T> List<T> newSynchronizedList() {
		return Collections.synchronizedList(new LinkedList<T>());
	}
}
