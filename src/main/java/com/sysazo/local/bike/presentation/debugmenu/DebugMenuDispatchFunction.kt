/*
 * One function object whose behavior is picked by kind. With 0 it builds the replay-enabled dialog
 * from a MaterialDialog.Builder. Any other kind resolves three dependencies from a Kodein binding
 * context and assembles a FenmeTiaUseCase. The argument's type must suit the kind, or the cast
 * throws ClassCastException.
 */
package com.sysazo.local.bike.presentation.debugmenu

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.infra.FenmeTiaRepository
import com.sysazo.local.bike.infra.SpotRepository
import com.sysazo.local.bike.usecase.FenmeTiaUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import app.di2.FenmeTiaRepositoryKey
import app.di2.MemberUseCaseBinding2
import app.di2.SpotRepositoryKey
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * 複数の関数型引数をまとめたクラス。
 *   0 : DebugMenuFragment.buildReplayEnabledDialog
 *   それ以外 : FenmeTiaUseCase の provider
 */
class DebugMenuDispatchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DebugMenuFragment.buildReplayEnabledDialog(p1 as MaterialDialog.Builder)
        else -> {
            // SpotRepository + FenmeTiaRepository + MemberUseCase → FenmeTiaUseCase
            val b = p1 as NoArgBindingKodein<*>
            // Each dependency is fetched from the binding context's dkodein and cast to its
            // concrete type; a binding of another type throws ClassCastException.
            val sv = b.dkodein.Instance(TT(SpotRepositoryKey()), null) as SpotRepository
            val fv = b.dkodein.Instance(TT(FenmeTiaRepositoryKey()), null) as FenmeTiaRepository
            val mv = b.dkodein.Instance(TT(MemberUseCaseBinding2()), null) as MemberUseCase
            FenmeTiaUseCase(sv, fv, mv)
        }
    }
}
