/*
 * Keeps template categories in memory so repeat requests skip the fetch through TemplateUtils. One
 * category fetch fills two caches: one mapped to CategoryTemplate with no templates yet, one
 * holding the network objects as returned. getListTemplate reuses a cached category's templates
 * when present, otherwise fetches them. Results return through callbacks.
 */
package com.syneno.slideshow.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.syneno.slideshow.models.template.CategoryTemplate
import com.syneno.slideshow.models.template.TemplateNewModel
import com.syneno.slideshow.network.model.CategoryTemplateNetwork
import com.syneno.slideshow.utils.TemplateUtils

class TemplateViewModel(
    application: Application,
) : AndroidViewModel(application) {
    private val templateUtils = TemplateUtils()
    internal val listCategoryTemplate = ArrayList<CategoryTemplate>()
    private val listAllCategoryTemplate = ArrayList<CategoryTemplateNetwork>()
    private val listAllTemplate = ArrayList<CategoryTemplateNetwork>()

    private val _isShowProgress = MutableLiveData<Boolean>()
    val isShowProgress = _isShowProgress
    private val _progress = MutableLiveData<Int>()
    val progress = _progress

    fun getCategoryTemplate(result: (List<CategoryTemplate>) -> Unit) {
        // An empty list counts as unfilled, so a fetch that returns no categories is repeated on
        // the next call.
        if (listCategoryTemplate.isEmpty()) {
            templateUtils.getCategoryTemplate {
                listCategoryTemplate.clear()
                // Each id becomes a string cateId, and the template list starts null.
                listCategoryTemplate.addAll(it.map { category -> CategoryTemplate(category.id.toString(), category.name, null) })
                result(listCategoryTemplate)
            }
        } else {
            result(listCategoryTemplate)
        }
    }

    fun getAllCategoryTemplate(result: (List<CategoryTemplateNetwork>) -> Unit) {
        if (listAllCategoryTemplate.isEmpty()) {
            templateUtils.getCategoryTemplate {
                listAllCategoryTemplate.clear()
                listAllCategoryTemplate.addAll(it)
                result(listAllCategoryTemplate)
            }
        } else {
            result(listAllCategoryTemplate)
        }
    }

    fun getListTemplate(
        categoryTemplate: CategoryTemplate,
        result: (List<TemplateNewModel>) -> Unit,
    ) {
        listCategoryTemplate.forEach {
            // Matching is by cateId, so another instance with the same id still hits the cache.
            if (it.cateId == categoryTemplate.cateId) {
                if (it.listTemplate != null) {
                    result(it.listTemplate!!)
                    return
                }
            }
        }

        // The passed category's list is refilled only if non-null; the callback gets the fetched
        // data either way.
        templateUtils.getTemplate(categoryTemplate) { datas ->
            categoryTemplate.listTemplate?.clear()
            categoryTemplate.listTemplate?.addAll(datas)
            result(datas)
        }
    }
}
