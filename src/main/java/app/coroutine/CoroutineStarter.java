/*
 * Starts a Kotlin coroutine from a two-argument suspend lambda. It creates the coroutine with the
 * receiver and completion, wraps it with the context's interceptor, and resumes it with Unit
 * through Dispatch. If any step throws, completion is resumed with the failure and the exception
 * is rethrown to the caller.
 */
package app.coroutine;

import app.dispatch.Dispatch;

import coroutines.ScopedCoroutine;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter {

    public static void startCoroutine(Function2 function2, ScopedCoroutine receiver, ScopedCoroutine completion) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, completion));
            // Result はインラインクラスのため、成功値 Unit をそのまま渡す
            Dispatch.resume(Unit.INSTANCE, continuation);
        } catch (Throwable th) {
            // 失敗時は createFailure が返す値がそのまま Result になる
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }
}
