/*
 * Carries MyDataDatabase as a type token, the same argument as MyDataDatabaseKey.
 */
package app.di2

import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import org.kodein.di.TypeReference

class MyDataDatabaseAltKey : TypeReference<MyDataDatabase>()
