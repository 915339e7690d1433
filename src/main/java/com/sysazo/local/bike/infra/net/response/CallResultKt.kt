/*
 * Turns suspend Retrofit calls into result values instead of thrown errors. Each public helper
 * only chooses what to extract from the Response: the whole body, or its item, items or result
 * field. Two private cores do the work and differ only in returning the deprecated CallResult or
 * kotlin.Result. Success needs both a successful HTTP status and a non-null extracted value;
 * anything else, including exceptions from the call or the extraction, becomes a failure.
 */
@file:JvmName("CallResultKt")

package com.sysazo.local.bike.infra.net.response

import retrofit2.Response
import retrofit2.HttpException

/**
 * suspendFun型のCallをtry-catchで囲った後、検証処理を行い[CallResult]にマッピングする
 *
 * @param call try-catchで囲うCall
 * @return [Call]の結果
 */
@Deprecated("成功/失敗はkotlin.Resultで判定したいため使用しない")
suspend fun <T : Any?> safeApiCall(call: suspend () -> Response<T>): CallResult<T> {
    return safeApiCallInternal(call) { it.body() }
}

@Deprecated("成功/失敗はkotlin.Resultで判定したいため使用しない")
suspend fun <T : Any> safeApiCallItem(call: suspend () -> Response<Item<T>>): CallResult<T> {
    return safeApiCallInternal(call) { it.body()?.item }
}

@Deprecated("成功/失敗はkotlin.Resultで判定したいため使用しない")
suspend fun <T : Any> safeApiCallList(call: suspend () -> Response<Items<T>>): CallResult<List<T>> {
    return safeApiCallInternal(call) { it.body()?.items }
}

@Deprecated("成功/失敗はkotlin.Resultで判定したいため使用しない")
suspend fun <T : Any> safeApiCallResult(call: suspend () -> Response<Result<T>>): CallResult<T> {
    return safeApiCallInternal(call) { it.body()?.result }
}

/**
 * @see safeApiCall
 */
@Deprecated("成功/失敗はkotlin.Resultで判定したいため使用しない")
private suspend fun <T, U> safeApiCallInternal(
    call: suspend () -> Response<T>,
    responseToBody: (Response<T>) -> U?
): CallResult<U> {
    // An exception from the call itself returns at once, because no Response exists to inspect.
    val response = try {
        call.invoke()
    } catch (e: Exception) {
        return CallResult.Error(e)
    }
    return try {
        val result = responseToBody(response)
        if (response.raw().isSuccessful && result != null) {
            // HTTP通信結果が成功、かつ中身の結果が取得できた場合のみ、返却の結果を返す
            CallResult.Success(result)
        } else {
            // Thrown only to be caught below, so a bad status and a null payload share the failure
            // path; for example a 200 response with no body yields an HttpException whose code is
            // 200.
            throw HttpException(response)
        }
    } catch (e: Exception) {
        CallResult.Error(e)
    }
}

/**
 * safeApiCallと同様だがkotlin標準の成功/失敗判定クラスを返す
 * @see kotlin.Result
 */
suspend fun <T : Any?> safeCall(call: suspend () -> Response<T>): kotlin.Result<T> {
    return safeCallInternal(call) { it.body() }
}

suspend fun <T : Any> safeCallResult(call: suspend () -> Response<Result<T>>): kotlin.Result<T> {
    return safeCallInternal(call) { it.body()?.result }
}

private suspend fun <T, U> safeCallInternal(
    call: suspend () -> Response<T>,
    responseToBody: (Response<T>) -> U?
): kotlin.Result<U> {
    val response = try {
        call.invoke()
    } catch (e: Exception) {
        return kotlin.Result.failure(e)
    }
    return try {
        val result = responseToBody(response)
        if (response.raw().isSuccessful && result != null) {
            // HTTP通信結果が成功、かつ中身の結果が取得できた場合のみ、返却の結果を返す
            kotlin.Result.success(result)
        } else {
            throw HttpException(response)
        }
    } catch (e: Exception) {
        kotlin.Result.failure(e)
    }
}
