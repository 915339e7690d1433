/*
 * Kodein key capturing CategoryRepository through its generic TypeReference superclass.
 */
package app.di2

import com.sysazo.local.bike.infra.CategoryRepository
import org.kodein.di.TypeReference

class CategoryRepositoryType : TypeReference<CategoryRepository>()
