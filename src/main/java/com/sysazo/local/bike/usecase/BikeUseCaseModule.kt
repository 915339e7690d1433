/*
 * Implements a Function1 that does one of two jobs, chosen by kind. With kind 0 it casts its
 * argument to MyFolder and the payload to String and returns a Boolean. With any other kind it
 * casts the payload to an Android Context and the argument to a Kodein.Builder, then adds nine
 * singleton bindings to that builder. Each factory lambda captures the Context and is kept inside
 * its binding. Registration builds no database; each database is created only when the container
 * is first asked for its type. The casts are checked only at run time, so a caller passing the
 * wrong kind or argument types gets a ClassCastException or NullPointerException.
 */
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
import app.di2.CategoryTreeDatabaseType
import app.di2.CheckInRallyDatabaseKey
import app.di2.CheckInRallyDatabaseType
import app.di2.ExLanraZoDatabaseKey
import app.di2.ExLanraZoDatabaseProvider
import app.di2.ExLanraZoDatabaseType
import app.di2.GarageDatabaseKey3
import app.di2.GarageDatabaseProvider
import app.di2.MyDataDatabaseAltKey
import app.di2.MyDataDatabaseType
import app.di2.RouteSpotDatabaseProvider
import app.di2.RouteSpotDatabaseSecondKey
import app.di2.TrafficMapDatabaseKey2
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.bike.infra.database.route.RouteSpotDatabase
import com.sysazo.local.bike.infra.database.categorytree.CategoryTreeDatabase
import com.sysazo.local.bike.infra.database.checkinrally.CheckInRallyDatabase
import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton
import org.kodein.di.Kodein

// Shared function object: kind 0 checks a folder, any other kind registers the database singletons of the module.
class BikeUseCaseModule(val payload: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        // The check uses equals, so a null folderId never matches and a non-null String payload is
        // required. A null payload makes the cast throw before any comparison happens.
        0 -> (p0 as MyFolder).folderId == (payload as String)
        else -> {
            // Both casts run before any Bind call, so a wrong argument fails without leaving the
            // builder half filled.
            val context = payload as Context
            val builder = p0 as Kodein.Builder
            // The nine blocks below follow one pattern. The first type token goes to builder.Bind.
            // The result then receives a Singleton made from builder.scope, builder.contextType, a second type
            // token and a factory. Keep each pair of tokens together when editing.
            val builder1 =
                builder
                    .Bind(TT(GarageDatabaseKey3()), null, null)
            // The null reference maker keeps Kodein's default singleton reference. The true flag
            // makes creation synchronized, so concurrent first lookups build a single
            // GarageDatabase. The factory's receiver, this, is handed to the provider so it can
            // resolve other bindings.
            builder1.with(Singleton(
                builder.scope,
                builder.contextType,
                TT(GarageDatabaseKey3()),
                null,
                true,
                { GarageDatabaseProvider(context).invoke(this) as GarageDatabase }
            ))
            // This block is the same as the garage one, but its factory comes from
            // TrafficMapDatabaseLambda in the common package.
            val builder2 =
                builder.Bind(TT(TrafficMapDatabaseKey2()), null, null)
            builder2.with(Singleton(
                builder.scope,
                builder.contextType,
                TT(TrafficMapDatabaseKey2()),
                null,
                true,
                { TrafficMapDatabaseLambda(context).invoke(this) as TrafficMapDatabase }
            ))
            val builder3 =
                builder.Bind(TT(RouteSpotDatabaseSecondKey()), null, null)
            // Building the Singleton into a local first and passing it to with afterwards
            // registers it exactly as the inline form above does.
            val binding =
                Singleton(
                    builder.scope,
                    builder.contextType,
                    TT(RouteSpotDatabaseSecondKey()),
                    null,
                    true,
                    { RouteSpotDatabaseProvider(context, 0).invoke(this) as RouteSpotDatabase }
                )
            builder3.with(binding)
            val builder4 =
                builder.Bind(TT(CategoryTreeDatabaseType()), null, null)
            // The result of invoke is cast to CategoryTreeDatabase, so a provider returning
            // another type fails at first lookup, not at registration.
            builder4.with(Singleton(
                builder.scope,
                builder.contextType,
                TT(CategoryTreeDatabaseType()),
                null,
                true,
                { CategoryTreeDatabaseLambda(context, 2).invoke(this) as CategoryTreeDatabase }
            ))
            val builder5 =
                builder.Bind(TT(CheckInRallyDatabaseType()), null, null)
            // Here the Bind token and the Singleton token are different classes,
            // CheckInRallyDatabaseType and CheckInRallyDatabaseKey. The CheckInRallyDatabase is
            // produced through PhoneNumberResultInitializer.
            builder5.with(Singleton(
                builder.scope,
                builder.contextType,
                TT(CheckInRallyDatabaseKey()),
                null,
                true,
                { PhoneNumberResultInitializer(context, 1).invoke(this) as CheckInRallyDatabase }
            ))
            val builder6 =
                builder.Bind(TT(MyDataDatabaseType()), null, null)
            // As with the check-in rally block, the Bind token MyDataDatabaseType and the
            // Singleton token MyDataDatabaseAltKey differ.
            builder6.with(Singleton(
                builder.scope,
                builder.contextType,
                TT(MyDataDatabaseAltKey()),
                null,
                true,
                { MyDataDatabaseLambda(context, 2).invoke(this) as MyDataDatabase }
            ))
            val builder7 =
                builder.Bind(TT(ExLanraZoDatabaseType()), null, null)
            builder7.with(Singleton(
                builder.scope,
                builder.contextType,
                TT(ExLanraZoDatabaseKey()),
                null,
                true,
                { ExLanraZoDatabaseProvider(context).invoke(this) as ExLanraZoDatabase }
            ))
            val builder8 =
                builder.Bind(TT(BikeModelDatabaseTypeToken()), null, null)
            // The Bind call uses BikeModelDatabaseTypeToken, while the Singleton is built with
            // BikeModelDatabaseTypeRef.
            val binding2 =
                Singleton(
                    builder.scope,
                    builder.contextType,
                    TT(BikeModelDatabaseTypeRef()),
                    null,
                    true,
                    { BikeModelDatabaseLambda(context, 2).invoke(this) as BikeModelDatabase }
                )
            builder8.with(binding2)
            val builder9 =
                builder.Bind(TT(BikeModelDaoTypeToken()), null, null)
            // Unlike the other factories, BikeModelDaoProvider gets no Context, only the binding
            // receiver through which it can resolve other bindings.
            val binding3 =
                Singleton(
                    builder.scope,
                    builder.contextType,
                    TT(BikeModelDaoTypeRef()),
                    null,
                    true,
                    { BikeModelDaoProvider().invoke(this) as BikeModelDao }
                )
            builder9.with(binding3)
            // This branch always yields Unit. Only kind 0 returns whether the folder has the given id.
            Unit
        }
    }
}
