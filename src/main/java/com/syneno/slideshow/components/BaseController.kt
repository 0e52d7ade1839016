/*
 * Holds a working value and a saved value: setData sets both, onApply saves the working one,
 * onCancel restores the saved one, and isChangeData compares them with equals.
 */
package com.syneno.slideshow.components

abstract class BaseController<T> {

    protected var currentData:T? = null

    protected var originalData:T? = null

    open fun onCancel(){
        currentData = originalData
    }

    open fun onApply(){
        originalData = currentData
    }

    protected fun isChangeData():Boolean{
        return currentData != originalData
    }

    fun setData(data:T){
        currentData = data
        originalData = data
    }

}
