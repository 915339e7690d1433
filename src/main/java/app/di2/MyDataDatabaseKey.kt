/*
 * Carries MyDataDatabase as a type token, the same argument as MyDataDatabaseAltKey.
 */
package app.di2

import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import org.kodein.di.TypeReference

class MyDataDatabaseKey : TypeReference<MyDataDatabase>()
