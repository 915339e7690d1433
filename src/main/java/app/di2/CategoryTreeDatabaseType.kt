/*
 * Subclasses Kodein's TypeReference so CategoryTreeDatabase can be captured as a type token.
 */
package app.di2

import com.sysazo.local.bike.infra.database.categorytree.CategoryTreeDatabase

class CategoryTreeDatabaseType : org.kodein.di.TypeReference<CategoryTreeDatabase>()
