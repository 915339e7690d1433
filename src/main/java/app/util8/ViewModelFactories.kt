/*
 * Obtains ViewModels from a ViewModelStoreOwner's store and builds the Factory objects that create
 * them. A ViewModel can be built by a plain lambda, by a lambda run on a Kodein DKodein, or by
 * reflection through a no-argument constructor. Each typed path runs construction inside
 * runCatching, checks the result with modelClass.cast, and rethrows any failure as
 * IllegalArgumentException with the cause attached. The owner helpers pass the owner's default
 * CreationExtras when it has them, else CreationExtras.Empty, and the provide functions defer the
 * whole lookup into a Lazy.
 */
package app.util8

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import androidx.lifecycle.viewmodel.CreationExtras
import org.kodein.di.DKodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct

/**
 * [androidx.lifecycle.ViewModel]を作成するための[Factory]を提供します.
 */
object ViewModelFactories {
    /**
     * [KodeinAware]の[DKodein]を[factory]に渡して[Target]を作成する[Factory]を作成します.
     */
    inline fun <reified Target : ViewModel> KodeinAware.factory(crossinline factory: DKodein.() -> Target): Factory {
        // The factory does not use modelClass to choose what to build: it always runs the lambda
        // and only checks the result. For example, if a provider asks for class B while the lambda
        // returns A, the cast throws, and that error reaches the caller inside the
        // IllegalArgumentException.
        return object : Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    // Any exception thrown by the factory or by the cast ends up as this
                    // IllegalArgumentException, with the original exception attached as its cause.
                    modelClass.cast(factory(kodein.direct))
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
    }

    /**
     * [ViewModelProvider]から[VM]を取得します.
     */
    inline fun <reified VM : ViewModel> ViewModelProvider.getViewModel(): VM {
        // The reified VM picks the Class, so the provider returns the stored instance for that
        // class if one exists and calls its factory only when none does.
        return get(VM::class.java)
    }

    /**
     * [ViewModelProvider]から[VM]を取得し, [with]を実行します.
     */
    inline fun <reified VM : ViewModel> ViewModelProvider.getViewModel(with: VM.() -> Unit): VM {
        // Because also runs after get returns, with is applied on every call, including when an
        // existing stored instance is returned.
        return get(VM::class.java).also(with)
    }

    /**
     * [factory]で[Target]を作成する[Factory]を作成します.
     */
    inline fun <reified Target : ViewModel> factory(crossinline factory: () -> Target): Factory {
        return object : Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    // factory() runs only when the provider has no stored instance, so its side
                    // effects happen once per store and class.
                    modelClass.cast(factory())
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
    }

    /**
     * [DKodein]を[factory]に渡して[Target]の[ViewModel]を作成します.
     */
    inline fun <reified Target : ViewModel, Receiver> Receiver.createViewModelWithKodein(
        noinline factory: DKodein.() -> Target,
    ): Target where Receiver : ViewModelStoreOwner, Receiver : KodeinAware {
        // The factory on the right is the lambda parameter, because the local val shadows it only
        // after its declaration.
        val factory = KodeinFactory(this, factory)
        // The extras go to the provider, but every factory here overrides only the single-argument
        // create, so the extras are not read when building the ViewModel.
        val extras = if (this is HasDefaultViewModelProviderFactory) {
            this.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The reified get() extension resolves to get(Target::class.java), so the store key comes
        // from Target.
        return ViewModelProvider(viewModelStore, factory, extras).get()
    }

    /**
     * [ViewModel]をリフレクションで作成します.
     */
    inline fun <reified Target : ViewModel> ViewModelStoreOwner.createViewModel(): Target {
        val factory = object : Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    // newInstance needs an accessible no-argument constructor on Target, and any
                    // reflective failure becomes the cause of the IllegalArgumentException.
                    modelClass.cast(Target::class.java.newInstance())
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        val extras = if (this is HasDefaultViewModelProviderFactory) {
            this.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return ViewModelProvider(viewModelStore, factory, extras).get()
    }

    /**
     * 指定した[Target]の[ViewModel]を作成します.
     */
    inline fun <reified Target : ViewModel> create(owner: ViewModelStoreOwner): Target {
        // Builds the same reflective factory as createViewModel(), with the owner passed as an
        // argument rather than as the receiver.
        val factory = object : Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return runCatching {
                    modelClass.cast(Target::class.java.newInstance())
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return ViewModelProvider(owner.viewModelStore, factory, extras).get()
    }

    /**
     * [factory]で作成した[Target]の[ViewModel]を取得します.
     */
    inline fun <reified Target : ViewModel> create(owner: ViewModelStoreOwner, noinline factory: () -> Target): Target {
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The factory parameter is noinline, which lets ProviderFactory hold it as an ordinary
        // function value.
        return ViewModelProvider(owner.viewModelStore, ProviderFactory(factory), extras).get()
    }

    /**
     * [owner]の[DKodein]を[factory]に渡して[Target]の[ViewModel]を作成します.
     */
    inline fun <reified Target : ViewModel, Receiver> create(
        owner: Receiver,
        noinline factory: DKodein.() -> Target,
    ): Target where Receiver : ViewModelStoreOwner, Receiver : KodeinAware {
        // The right-hand factory is again the lambda parameter, which the local val shadows only
        // after this line.
        val factory = KodeinFactory(owner, factory)
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return ViewModelProvider(owner.viewModelStore, factory, extras).get()
    }

    /**
     * [factory]で作成した[ViewModel]を遅延して取得する[Lazy]を返します.
     */
    inline fun <reified Target : ViewModel> ViewModelStoreOwner.provideViewModel(noinline factory: () -> Target): Lazy<Target> {
        // The lookup runs on the first read of value, not when the delegate is created, so the
        // receiver's viewModelStore is read at that point; later reads return the cached result.
        return lazy {
            createViewModel(factory)
        }
    }

    /**
     * Returns a Lazy that calls createViewModelWithKodein on first access, so the receiver's
     * kodein and viewModelStore are read only then.
     */
    inline fun <reified Target : ViewModel, Receiver : ViewModelStoreOwner> Receiver.provideViewModelWithKodein(
        noinline factory: DKodein.() -> Target,
    ): Lazy<Target> where Receiver : KodeinAware {
        return lazy {
            createViewModelWithKodein(factory)
        }
    }

    /**
     * [kodeinAware]の[DKodein]を[factory]に渡して[ViewModel]を作成する[Factory]です.
     */
    class KodeinFactory(
        val kodeinAware: KodeinAware,
        val factory: DKodein.() -> ViewModel,
    ) : Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return runCatching {
                // kodein.direct is read on each create call, and its DKodein becomes the receiver
                // of the lambda.
                modelClass.cast(factory(kodeinAware.kodein.direct))
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
    }

    /**
     * Plain-lambda counterpart of KodeinFactory, used by create(owner, factory) and
     * createViewModel(factory), with the same cast check and exception wrapping.
     */
    class ProviderFactory(val factory: () -> ViewModel) : Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return runCatching {
                modelClass.cast(factory())
            }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
    }

    /**
     * Creates or returns the stored ViewModel immediately, and provideViewModel calls it lazily.
     */
    inline fun <reified Target : ViewModel> ViewModelStoreOwner.createViewModel(noinline factory: () -> Target): Target {
        val extras = if (this is HasDefaultViewModelProviderFactory) {
            this.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return ViewModelProvider(viewModelStore, ProviderFactory(factory), extras).get()
    }

    /**
     * @param owner [ViewModelStoreOwner]のインスタンスを供給します.
     * @param clazz [ViewModel]をリフレクションで作成する場合に指定してください.
     * @param factory [ViewModel]を作成する関数を指定してください. 指定した場合、[clazz]は無視されます.
     *
     * 既存の[ViewModel]を指定のクラス型で生成します.
     * [owner]は[Fragment]や[Activity]から[viewModelStore]を参照できるオブジェクトを指定してください.
     */
    @Deprecated(
        message = "ViewModelStoreOwnerの拡張関数が用意されています.",
        replaceWith = ReplaceWith("owner.createViewModel(factory)"),
    )
    /**
     * JvmStatic lets Java callers call ViewModelFactories.create without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        owner: ViewModelStoreOwner,
        clazz: Class<out ViewModel>,
        factory: (() -> ViewModel)? = null,
    ): ViewModel {
        val factory = object : Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A non-null factory takes precedence, and clazz is then never instantiated.
                // Failures here are not wrapped in IllegalArgumentException, and the result is not
                // checked with cast.
                return (factory?.invoke() ?: clazz.newInstance()) as T
            }
        }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // get(clazz) keys the store by clazz, so an instance already stored for that class is
        // returned without running the factory, and callers receive it typed as ViewModel.
        return ViewModelProvider(owner.viewModelStore, factory, extras).get(clazz)
    }
}
