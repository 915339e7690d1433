package app.di2

import com.sysazo.local.bike.infra.CategoryRepository
import app.di.bindings.f0_2

/**
 * Its only content is the type argument CategoryRepository given to f0_2.
 */
class CategoryRepositoryKey : f0_2<CategoryRepository>()
