/*
 * Fetches the category tree as a Single. serial defaults to null, which Retrofit omits from the
 * query.
 */
package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.categorytree.CategoryTree
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface CategoryApi {
    @GET("mocha/category/tree")
    fun categoryAllListSearch(@Query("serial") serial: Int? = null): Single<CategoryTree>
}
