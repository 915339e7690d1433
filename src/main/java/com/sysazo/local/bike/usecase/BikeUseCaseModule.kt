package com.sysazo.local.bike.usecase

import android.content.Context
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.presentation.category.result.BikeModelDatabaseLambda
import com.sysazo.local.bike.presentation.category.result.CategoryTreeDatabaseLambda
import com.sysazo.local.bike.presentation.category.result.MyDataDatabaseLambda
import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultInitializer
import common.TrafficMapDatabaseLambda
import app.di2.BikeModelDaoProvider
import app.di2.BikeModelDaoTypeRef
import app.di2.BikeModelDaoTypeToken
import app.di2.BikeModelDatabaseTypeRef
import app.di2.BikeModelDatabaseTypeToken
import app.di2.CategoryTreeDatabaseKey2
import app.di2.CategoryTreeDatabaseType
import app.di2.CheckInRallyDatabaseKey
import app.di2.CheckInRallyDatabaseType
import app.di2.ExLanraZoDatabaseKey
import app.di2.ExLanraZoDatabaseProvider
import app.di2.ExLanraZoDatabaseType
import app.di2.GarageDatabaseKey
import app.di2.GarageDatabaseKey3
import app.di2.GarageDatabaseProvider
import app.di2.MyDataDatabaseAltKey
import app.di2.MyDataDatabaseType
import app.di2.RouteSpotDatabaseKey
import app.di2.RouteSpotDatabaseProvider
import app.di2.RouteSpotDatabaseSecondKey
import app.di2.TrafficMapDatabaseKey
import app.di2.TrafficMapDatabaseKey2
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton
import org.kodein.di.Kodein

// Shared function object: kind 0 checks a folder, any other kind registers the database singletons of the module.
class BikeUseCaseModule(val payload: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The meaning of payload depends on kind. It is a String folder id for kind 0 and a Context
     * otherwise. A mismatched payload or p0 throws ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> MyDataUseCase.matchesFolderId(payload as String, p0 as MyFolder)
        else -> {
            val context = payload as Context
            val builder = p0 as Kodein.Builder
            // The nine blocks below follow one pattern. The first type token goes to builder.c.
            // The result then receives an Singleton made from builder.d(), builder.a(), a second type
            // token and a factory. Keep each pair of tokens together when editing.
            val builder1 =
                builder
                    .c(TT(GarageDatabaseKey3().superType), null)
            // Every factory except BikeModelDaoProvider captures the same context. Changing the
            // payload cast affects all of them.
            builder1.a(Singleton(
                builder.d(),
                builder.a(),
                TT(GarageDatabaseKey().superType),
                null,
                GarageDatabaseProvider(context)
            ))
            val builder2 =
                builder.c(TT(TrafficMapDatabaseKey2().superType), null)
            builder2.a(Singleton(
                builder.d(),
                builder.a(),
                TT(TrafficMapDatabaseKey().superType),
                null,
                TrafficMapDatabaseLambda(context, 1)
            ))
            val builder3 =
                builder.c(TT(RouteSpotDatabaseSecondKey().superType), null)
            val binding =
                Singleton(
                    builder.d(),
                    builder.a(),
                    TT(RouteSpotDatabaseKey().superType),
                    null,
                    RouteSpotDatabaseProvider(context, 0)
                )
            builder3.a(binding)
            val builder4 =
                builder.c(TT(CategoryTreeDatabaseType().superType), null)
            builder4.a(Singleton(
                builder.d(),
                builder.a(),
                TT(CategoryTreeDatabaseKey2().superType),
                null,
                CategoryTreeDatabaseLambda(context, 2)
            ))
            val builder5 =
                builder.c(TT(CheckInRallyDatabaseType().superType), null)
            // This factory is registered under the CheckInRallyDatabase tokens. Search by token,
            // not by factory class name, to find this binding.
            builder5.a(Singleton(
                builder.d(),
                builder.a(),
                TT(CheckInRallyDatabaseKey().superType),
                null,
                PhoneNumberResultInitializer(context, 1)
            ))
            val builder6 =
                builder.c(TT(MyDataDatabaseType().superType), null)
            builder6.a(Singleton(
                builder.d(),
                builder.a(),
                TT(MyDataDatabaseAltKey().superType),
                null,
                MyDataDatabaseLambda(context, 2)
            ))
            val builder7 =
                builder.c(TT(ExLanraZoDatabaseType().superType), null)
            builder7.a(Singleton(
                builder.d(),
                builder.a(),
                TT(ExLanraZoDatabaseKey().superType),
                null,
                ExLanraZoDatabaseProvider(context)
            ))
            val builder8 =
                builder.c(TT(BikeModelDatabaseTypeToken().superType), null)
            val binding2 =
                Singleton(
                    builder.d(),
                    builder.a(),
                    TT(BikeModelDatabaseTypeRef().superType),
                    null,
                    BikeModelDatabaseLambda(context, 2)
                )
            builder8.a(binding2)
            // BikeModelDaoProvider takes no context, unlike the other eight factories.
            val builder9 =
                builder.c(TT(BikeModelDaoTypeToken().superType), null)
            val binding3 =
                Singleton(
                    builder.d(),
                    builder.a(),
                    TT(BikeModelDaoTypeRef().superType),
                    null,
                    BikeModelDaoProvider()
                )
            builder9.a(binding3)
            // This branch always yields Unit. Only kind 0 returns the result of matchesFolderId.
            Unit
        }
    }
}
