package app.di2

import com.sysazo.local.bike.infra.net.api.CategoryApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument CategoryApi given to TypeReference.
 */
class CategoryApiKey : TypeReference<CategoryApi>()
