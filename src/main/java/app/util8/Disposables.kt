package app.util8

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// Kotlin forms of DisposableUtilsKt (same rule: null is accepted, dispose() runs only while not
// yet disposed), for both RxJava 2 and RxJava 3 disposables, as receiver or as argument.

fun Disposable?.disposeIfNotDisposed() {
    if (this != null && !isDisposed) dispose()
}

fun io.reactivex.rxjava3.disposables.Disposable?.disposeIfNotDisposed() {
    if (this != null && !isDisposed) dispose()
}

fun CompositeDisposable?.disposeQuietly() {
    if (this != null && !isDisposed) dispose()
}

fun io.reactivex.rxjava3.disposables.CompositeDisposable?.disposeQuietly() {
    if (this != null && !isDisposed) dispose()
}

@JvmName("disposeIfNotDisposedOf")
fun disposeIfNotDisposed(disposable: Disposable?) = disposable.disposeIfNotDisposed()

@JvmName("disposeIfNotDisposedOf")
fun disposeIfNotDisposed(disposable: io.reactivex.rxjava3.disposables.Disposable?) = disposable.disposeIfNotDisposed()

@JvmName("disposeQuietlyOf")
fun disposeQuietly(disposables: CompositeDisposable?) = disposables.disposeQuietly()

@JvmName("disposeQuietlyOf")
fun disposeQuietly(disposables: io.reactivex.rxjava3.disposables.CompositeDisposable?) = disposables.disposeQuietly()
