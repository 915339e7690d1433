/*
 * Kodein key whose TypeReference superclass captures MyDataDatabase for TT lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.database.mydata.MyDataDatabase
import org.kodein.di.TypeReference

class MyDataDatabaseType : TypeReference<MyDataDatabase>()
