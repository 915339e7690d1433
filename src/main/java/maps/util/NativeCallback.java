/*
 * A callback that receives a native reference together with a OnceAction, both declared non-null.
 */
package maps.util;

import com.sysazo.components.map3.render.ndk.mapengine.NativeReference;

import org.jetbrains.annotations.NotNull;

public interface NativeCallback<T>
{
    void onNativeReference(
            @NotNull NativeReference nativeRef,
            @NotNull OnceAction onceAction);
}
