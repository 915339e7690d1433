package maps.util

import com.sysazo.components.map3.render.ndk.mapengine.NativeReference

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

/**
 * 対応する native reference の lifetime に応じて [disposer] を呼び出すための
 * 参照。
 *
 * this reference refers to a [NativeReference] value.
 */
@Suppress("UNCHECKED_CAST")
class DisposableRef<T>(
    reference: NativeReference,
    queue: ReferenceQueue<T>,
    val disposer: OnceAction
) : PhantomReference<T>(reference as T, queue)
