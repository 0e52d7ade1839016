/*
 * Pairs a list of TemplateNewModel items with a postion index.
 */
package com.syneno.slideshow.template.pager

import com.syneno.slideshow.models.template.TemplateNewModel

data class EventBusData(
    var model: ArrayList<TemplateNewModel>,
    var postion: Int
    )
