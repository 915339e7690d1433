/*
 * Reads stored category tree entries and refreshes the stored tree from a full category search,
 * using RxJava throughout. Each repository call subscribes on the io scheduler and delivers its
 * result on the Android main thread. checkCategoryTree searches with the saved serial. The items
 * it gets back are flattened into entities that each carry their parent's code. The stored tree is
 * then deleted, the new list inserted, and the returned version saved as the new serial. The
 * returned Completable finishes once the search result arrives, without waiting for the delete and
 * insert.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.categorytree.CategoryTree
import com.sysazo.local.bike.data.categorytree.CategoryTreeItem
import com.sysazo.local.bike.infra.CategoryRepository
import com.sysazo.local.bike.infra.ContentsRepository
import com.sysazo.local.bike.infra.database.categorytree.data.CategoryTreeEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util8.completeIfActive
import app.util8.errorIfActive

class CategoryUseCase(
    private val categoryRepository: CategoryRepository,
    private val contentsRepository: ContentsRepository,
) {
    fun getCategory(code: String): Single<CategoryTreeEntity> {
        return categoryRepository.selectCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getCategory(codeList: List<String>): Single<List<CategoryTreeEntity>> {
        return categoryRepository.selectCodeList(codeList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSubCate(code: String): Single<List<CategoryTreeEntity>> {
        return categoryRepository.selectParentCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null serial is passed through unchanged to the repository search.
     */
    private fun categoryAllListSearch(serial: Int? = null): Single<CategoryTree> {
        return categoryRepository.categoryAllListSearch(serial)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Flattens depth-first in pre-order: each item is added before its children, and the children
     * receive item.code as parentCode. For example, A with children B and C yields A (null
     * parent), B (parent A), C (parent A). Top-level items get a null parentCode.
     */
    private fun convertToCategoryTreeEntity(
        baseList: MutableList<CategoryTreeEntity>,
        item: CategoryTreeItem,
        parentCode: String? = null,
    ) {
        // A null name or level is stored as an empty string, and hasChild is true only when
        // children is non-null and non-empty.
        baseList.add(
            CategoryTreeEntity(
                code = item.code,
                name = item.name ?: "",
                ruby = item.ruby,
                level = item.level ?: "",
                hasChild = item.children.isNullOrEmpty().not() && (item.children?.size ?: 0) > 0,
                parentCode = parentCode,
            )
        )

        item.children?.forEach { child ->
            convertToCategoryTreeEntity(baseList, child, item.code)
        }
    }

    private fun deleteCategoryTree(): Completable {
        return categoryRepository.delete().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    private fun insertCategoryTree(tree: List<CategoryTreeEntity>): Completable {
        return categoryRepository.insert(tree).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    // Replaces the stored tree (delete, then insert) before saving the new serial.
    private fun updateCategoryTree(categoryTree: List<CategoryTreeItem>?, serial: Int) {
        // When the search returns no items, the stored tree is left as is and only the serial is
        // saved.
        categoryTree?.let { treeItem ->
            val convertedList = mutableListOf<CategoryTreeEntity>()
            treeItem.forEach { item -> convertToCategoryTreeEntity(convertedList, item) }

            // Insert starts only after delete completes, so the new rows are not removed by the
            // delete. The serial is saved only after the insert succeeds, and errors in either
            // step go to empty handlers, leaving the old serial in place.
            deleteCategoryTree().subscribe({
                insertCategoryTree(convertedList).subscribe({
                    contentsRepository.saveCategoryTreeSerial(serial)
                }, { })
            }, { })
        } ?: run {
            contentsRepository.saveCategoryTreeSerial(serial)
        }
    }

    fun checkCategoryTree(): Completable {
        return Completable.create { emitter ->
            categoryAllListSearch(contentsRepository.getCategoryTreeSerial()).subscribe(
                { tree ->
                    updateCategoryTree(tree.items, tree.version)
                    // This runs right after the delete and insert chain is started, so subscribers
                    // can be notified before the new tree is stored.
                    emitter.completeIfActive()
                },
                { e ->
                    emitter.errorIfActive(e)
                }
            )
        }
    }
}
