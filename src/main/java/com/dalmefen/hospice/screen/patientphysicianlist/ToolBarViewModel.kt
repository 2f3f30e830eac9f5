/*
 * Holds two toolbar flags, visibility and an edit click, as LiveData that screens observe; each
 * setter writes only its own flag, and a written value stays until the next call.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class ToolBarViewModel : ViewModel() , KoinComponent {

    private val _isVisible = MutableLiveData<Boolean>()
    val isVisible: LiveData<Boolean> = _isVisible
    private val _onClickEdit = MutableLiveData<Boolean>()
    val onClickEdit: LiveData<Boolean> = _onClickEdit

    /**
     * Writes from a viewModelScope coroutine, which runs on the main thread where setValue is
     * allowed; any exception is only printed.
     */
    fun changeToolBar(bool : Boolean){
        viewModelScope.launch {
            try {
                _isVisible.value = bool
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    fun clickOnEdit(bool : Boolean){
        viewModelScope.launch {
            try {
                _onClickEdit.value = bool
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }
}
