package app.di2

import com.sysazo.local.bike.infra.CategoryRepository
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument CategoryRepository given to TypeReference.
 */
class CategoryRepositoryKey : TypeReference<CategoryRepository>()
