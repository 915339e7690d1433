/*
 * Gives reactive access to the category tree. The remote search passes straight through from
 * CategoryApi. Each database operation is wrapped in an RxJava create operator, so the DAO call
 * runs only when the result is subscribed, on the subscriber's thread. No state is kept here
 * beyond the database and API handles, and the order of delete and insert is left to the caller.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.categorytree.CategoryTree
import com.sysazo.local.bike.infra.database.categorytree.CategoryTreeDatabase
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity
import com.sysazo.local.bike.infra.net.api.CategoryApi
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import app.util8.completeIfActive
import app.util8.successIfActive

/**
 * カテゴリ情報関連の処理
 */
class CategoryRepository(private val db: CategoryTreeDatabase,
                         private val api: CategoryApi) {

    /**
     * 外部APIを実行 ; APIに対する命令
     * @param serial 現在のシリアル番号パラメータ
     */
    fun categoryAllListSearch(serial: Int? = null): Single<CategoryTree> =
        api.categoryAllListSearch(serial)

    /**
     * データベースに挿入 ; 更新
     * @param categoryTree 登録するデータ群
     */
    fun insert(categoryTree: List<CategoryTreeEntity>): io.reactivex.Completable = io.reactivex.internal.operators.completable.CompletableCreate(CompletableOnSubscribe { emitter ->
        db.categoryTree().insert(categoryTree)
        // Completion is signalled only after the insert returns; an exception from the DAO reaches
        // subscribers as an error through the create operator.
        emitter.completeIfActive()
    })

    /**
     * データベースから削除 ; 消去
     */
    fun delete(): io.reactivex.Completable = io.reactivex.internal.operators.completable.CompletableCreate(CompletableOnSubscribe { emitter ->
        db.categoryTree().delete()
        emitter.completeIfActive()
    })

    /**
     * データベースからカテゴリ数を取得する
     */
    fun count(): Single<Int> = SingleCreate(SingleOnSubscribe<Int> { emitter ->
        emitter.successIfActive(db.categoryTree().count())
    })

    /**
     * Returns every entity whose parent code matches, as a single list emission.
     */
    fun selectParentCode(parentCode: String): Single<List<CategoryTreeEntity>> = SingleCreate(SingleOnSubscribe<List<CategoryTreeEntity>> { emitter ->
        emitter.successIfActive(db.categoryTree().selectParentCode(parentCode))
    })

    fun selectCode(code: String): Single<CategoryTreeEntity> = SingleCreate(SingleOnSubscribe<CategoryTreeEntity> { emitter ->
        emitter.successIfActive(db.categoryTree().selectCode(code))
    })

    /**
     * Uses the list overload of the DAO's selectCode, fetching all given codes in one query.
     */
    fun selectCodeList(codeList: List<String>): Single<List<CategoryTreeEntity>> = SingleCreate(SingleOnSubscribe<List<CategoryTreeEntity>> { emitter ->
        emitter.successIfActive(db.categoryTree().selectCode(codeList))
    })
}
