package app.di2

import org.kodein.di.Kodein

object UseCaseModule {

    /**
     * Static field, so Java callers read it without a getter.
     */
    @JvmField
    val module = Kodein.Module("UseCaseModule", init = UseCaseModuleBindings())
}
