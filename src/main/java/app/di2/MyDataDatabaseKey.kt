package app.di2

import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import app.di.bindings.f0_2

/**
 * Type argument MyDataDatabase, the same one MyDataDatabaseAltKey carries.
 */
class MyDataDatabaseKey : f0_2<MyDataDatabase>()
