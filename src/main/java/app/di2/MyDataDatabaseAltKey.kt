package app.di2

import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import app.di.bindings.f0_2

/**
 * Same type argument as MyDataDatabaseKey, yet a separate class.
 */
class MyDataDatabaseAltKey : f0_2<MyDataDatabase>()
