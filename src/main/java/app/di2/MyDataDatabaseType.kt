package app.di2

import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the MyDataDatabase type argument.
 */
class MyDataDatabaseType : f0_2<MyDataDatabase>()
