package app.di2

import com.sysazo.local.bike.infra.CategoryRepository
import app.di.bindings.f0_2

/**
 * Key class whose superType carries the CategoryRepository type argument.
 */
class CategoryRepositoryType : f0_2<CategoryRepository>()
