/*
 * Keeps one visit's wounds and a matching list of wound locations as LiveData that screens sharing
 * this view model can observe. setWoundList fills both lists. addWound, editWound and deleteWound
 * change the wound list and update the location list to match, finding a location when its id
 * equals the wound's woundLocationSearch.
 */
package com.dalmefen.hospice.screen.woundworksheet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalmefen.hospice.model.wound.WoundInformation
import com.dalmefen.hospice.util.wound.toWoundLocation
import com.dalmefen.woundmanlib.WoundLocation

class WoundSharedViewModel : ViewModel() {
  var visitId: String? = null

  // No value until setWoundList, so the activity can tell a new view model from a kept one.
  private val _woundList = MutableLiveData<List<WoundInformation>>()
  val woundList = _woundList as LiveData<List<WoundInformation>>

  /**
   * Starts empty rather than unset, so the plus in addWound and the !! in editWound always have a
   * list to work on.
   */
  private val _previouslyAddedWoundList = MutableLiveData<List<WoundLocation>>(emptyList())
  val previouslyAddedWoundList = _previouslyAddedWoundList as LiveData<List<WoundLocation>>

  fun setId(id: String?) {
    visitId = id
  }

  fun setWoundList(wounds: List<WoundInformation>) {
    _woundList.value = wounds
    _previouslyAddedWoundList.value = wounds.filter {
      it.number.isNotEmpty() && it.side.isNotEmpty()
    }.map { it.toWoundLocation(true) }
  }

  /**
   * Text that is not a number counts as 0: numbers "2", "x", "5" give 6, and an unset or empty
   * list gives 1.
   */
  fun getDefaultWoundNumber(): Int {
    val woundList = woundList.value
    return if (woundList.isNullOrEmpty()) {
      1
    } else {
      val maxWoundIndex = woundList.maxOf {
        it.number.toIntOrNull() ?: 0
      }

      maxWoundIndex + 1
    }
  }

  /**
   * Matches exact strings, so "01" and "1" do not count as duplicates.
   */
  fun isDuplicateWoundNumber(woundNumber: String): Boolean {
    val index = woundList.value?.indexOfFirst {
      it.number == woundNumber
    }

    return index != null && index != -1
  }

  fun addWound(wound: WoundInformation) {
    // Sets an empty list when the value is unset, so the plus below gives a list instead of null.
    if (_woundList.value.isNullOrEmpty()) {
      _woundList.value = emptyList()
    }

    _woundList.value = _woundList.value?.plus(wound)
    if (wound.number.isNotEmpty() && wound.side.isNotEmpty()) {
      _previouslyAddedWoundList.value = _previouslyAddedWoundList.value?.plus(
        wound.toWoundLocation(true)
      )
    }
  }

  /**
   * Returns the slot that was replaced, or -1 when the list is empty or oldWound is not in it
   * (matched with equals).
   */
  fun editWound(oldWound: WoundInformation, updatedWound: WoundInformation): Int {
    if (_woundList.value.isNullOrEmpty()) {
      return -1
    }

    val oldWoundIndex = _woundList.value?.indexOf(oldWound)?.takeIf { it != -1 } ?: return -1
    val woundLocationList = _previouslyAddedWoundList.value!!.toMutableList()
    val woundLocationIndex = woundLocationList.indexOfFirst {
      it.id == oldWound.woundLocationSearch
    }


    // The location keeps its position, or is dropped if the updated wound has no
    // woundLocationSearch or side; if the old wound had no location, none is added.
    if (woundLocationIndex != -1) {
      woundLocationList.removeAt(woundLocationIndex)
      if (updatedWound.woundLocationSearch.isNotEmpty() && updatedWound.side.isNotEmpty()) {
        woundLocationList.add(
          woundLocationIndex,
          updatedWound.toWoundLocation(true)
        )
      }

      _previouslyAddedWoundList.value = woundLocationList
    }

    val woundList = _woundList.value!!.toMutableList()
    // remove drops the first equal element, which is the one at oldWoundIndex, so the update takes
    // the same slot.
    woundList.remove(oldWound)
    woundList.add(oldWoundIndex, updatedWound)
    _woundList.value = woundList
    return oldWoundIndex
  }

  fun deleteWound(wound: WoundInformation): Boolean{
    if (_woundList.value.isNullOrEmpty()) {
      return false
    }

    // Returns true even when the wound is absent; minus removes only the first equal element.
    _woundList.value = _woundList.value?.minus(wound)
    val previouslyAddedWoundList = _previouslyAddedWoundList.value?.let {
      val woundIndex = it.indexOfFirst { wl -> wl.id == wound.woundLocationSearch }
      val woundList = it.toMutableList()
      if (woundIndex != -1) {
        woundList.removeAt(woundIndex)
      }

      woundList
    }

    _previouslyAddedWoundList.value = previouslyAddedWoundList
    return true
  }

  fun getIndexOfWound(wound: WoundInformation): Int {
    // Gives 0 when the list is unset and -1 when the wound is absent.
    return woundList.value?.indexOf(wound) ?: 0
  }
}
