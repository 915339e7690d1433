package com.sysazo.local.bike.infra.net.api

import com.sysazo.local.bike.data.categorytree.CategoryTree
import pz.f_2
import pz.t_2
import yw.u_2

interface CategoryApi {
    /**
     * serial defaults to null, so callers may omit it.
     */
    @f_2("mocha/category/tree")
    fun categoryAllListSearch(@t_2("serial") serial: Int? = null): u_2<CategoryTree>
}
