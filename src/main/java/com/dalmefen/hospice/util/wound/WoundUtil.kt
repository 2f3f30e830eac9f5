/*
 * Moves wound data between flat answer maps, whose keys look like
 * "woundInformation.<index>.<field>", and WoundInformation models, and converts a model into a
 * WoundLocation. parseModelAndGetWounds groups keys by their index segment and builds each model
 * through getWoundInformation. getWoundAnswersMap flattens one wound back into prefixed keys.
 * resetWoundAnswersMap uses it to move later wounds down one slot and blank the last slot. The
 * object keeps no state between calls.
 */
package com.dalmefen.hospice.util.wound

import com.dalmefen.hospice.model.wound.WoundInformation
import com.dalmefen.hospice.service.api.serializers.WoundInformationDeserializer
import com.dalmefen.woundmanlib.WoundLocation
import com.dalmefen.woundmanlib.WoundManConfigs
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Converts a given [WoundInformation] to a [WoundLocation].
 */
fun WoundInformation.toWoundLocation(isPreviouslyAdded: Boolean): WoundLocation {
    return WoundLocation(
        id = woundLocationSearch,
        woundSide = WoundManConfigs.woundSides[side.toInt()] ?: throw IllegalStateException("Wound side is not supported"),
        x = xCoordinate.toDouble(),
        y = yCoordinate.toDouble(),
        number = number.toInt(),
        isPreviouslyAdded = isPreviouslyAdded,
    )
}

/**
 * Converts wound answers between flat answer maps and [WoundInformation] models
 */
object WoundUtil {

    /**
     * Index groups are read in order from 0 and stop at the first index with no keys. For example,
     * keys for indexes 0, 1 and 3 yield at most two wounds, and keys with no index 0 yield none. A
     * group whose woundNumber is empty gives no wound, but the loop still moves on to the next
     * index.
     */
    fun parseModelAndGetWounds(answersModel: Map<String, Any?>): List<WoundInformation> {
        val wounds = mutableListOf<WoundInformation>()
        val filter = answersModel.filter {
            it.key.contains("woundInformation", false)
        }
        if (filter.isNotEmpty()) {
            var zeroWoundsMap = filter.filter {
                isKeyContains(it.key, "0")
            }
            if (zeroWoundsMap.isNotEmpty()) {
                var counter = 1
                do {
                    val woundInformation = getWoundInformation(zeroWoundsMap)
                    woundInformation?.let {
                        wounds.add(it)
                    }
                    // counter already points to the next index. The loop ends when this group is
                    // empty.
                    zeroWoundsMap = filter.filter {
                        isKeyContains(it.key, counter.toString())
                    }
                    counter++
                } while (zeroWoundsMap.isNotEmpty())
            }
        }
        return wounds
    }

    /**
     * Maps both "0" and null to "", and leaves other values as they are. For example, "0" becomes
     * "", "3" stays "3", and null becomes "".
     */
    private fun String?.setValueEmptyInsteadOfZero() =
        (if (this != "0") this else null) ?: ""

    /**
     * A null wound gives an empty map. The linked map keeps keys in insertion order. The location
     * search name is written under both the dotted key and the flat key.
     */
    fun getWoundAnswersMap(index: Int, wound: WoundInformation?): Map<String, Any> {
        val answersMap = linkedMapOf<String, Any>()
        wound?.let {
            val startKey = "woundInformation.$index."
            answersMap[startKey + "woundNumber"] = it.number
            answersMap[startKey + "tunnelOclock1"] = it.tunnelOclock1
            answersMap[startKey + "underminingOclock1"] = it.underminingOclock1
            answersMap[startKey + "woundName"] = it.name
            answersMap[startKey + "woundLocation"] = it.location
            answersMap[startKey + "locationSearchType"] = it.locationSearchType.ifEmpty { "" }
            answersMap[startKey + "woundLocationSearch"] = it.woundLocationSearch
            answersMap[startKey + "woundLocationSearch.name"] = it.woundLocationSearchName
            answersMap[startKey + "woundLocationSearchName"] = it.woundLocationSearchName
            answersMap[startKey + "woundXCoordinate"] = it.xCoordinate
            answersMap[startKey + "woundYCoordinate"] = it.yCoordinate
            answersMap[startKey + "woundSide"] = it.side
            answersMap[startKey + "woundOnset"] = it.onset
            answersMap[startKey + "woundPressureUlcerStage"] =
                it.pressureUlcerStage.setValueEmptyInsteadOfZero()
            answersMap[startKey + "woundType"] = it.type.setValueEmptyInsteadOfZero()
            answersMap[startKey + "woundLength"] = it.length
            answersMap[startKey + "woundWidth"] = it.width
            answersMap[startKey + "woundDepth"] = it.depth
            answersMap[startKey + "tunnelLength1"] = it.tunnelLength1
            answersMap[startKey + "underminingLength1"] = it.underminingLength1
            answersMap[startKey + "woundEpithelializing"] = it.epithelializing
            answersMap[startKey + "woundGranulation"] = it.granulation
            answersMap[startKey + "woundSlough"] = it.slough
            answersMap[startKey + "woundEschar"] = it.eschar
            answersMap[startKey + "woundSurroundingTissue"] =
                it.surroundingTissue.setValueEmptyInsteadOfZero()
            answersMap[startKey + "woundDrainage"] = it.drainage.setValueEmptyInsteadOfZero()
            answersMap[startKey + "woundDrainageAmount"] =
                it.drainageAmount.setValueEmptyInsteadOfZero()
            answersMap[startKey + "woundOdor"] = it.odor.setValueEmptyInsteadOfZero()
            answersMap[startKey + "woundComments"] = it.comments
            answersMap[startKey + "woundResolvedDate"] = it.resolvedDate
        }

        return answersMap
    }

    /**
     * Copies wound i+1 into slot i for every i from index to size-2, then blanks every field of
     * slot size-1. For example, with 4 wounds and index 1, slot 1 gets wound 2, slot 2 gets wound
     * 3, and slot 3 is cleared. When index is the last slot, only the clearing happens.
     */
    fun resetWoundAnswersMap(index: Int, woundsList: List<WoundInformation>?): Map<String, Any> {
        val answersMap = linkedMapOf<String, Any>()
        woundsList?.let {
            for (i in index..(it.size - 2)) {
                val wound = it[i + 1]
                answersMap.putAll(getWoundAnswersMap(i, wound))
            }
        }
        val startKey = "woundInformation." + "${woundsList?.size?.minus(1)}" + "."
        answersMap[startKey + "woundNumber"] = ""
        answersMap[startKey + "tunnelOclock1"] = ""
        answersMap[startKey + "underminingOclock1"] = ""
        answersMap[startKey + "woundName"] = ""
        answersMap[startKey + "woundLocation"] = ""
        answersMap[startKey + "locationSearchType"] = ""
        answersMap[startKey + "woundLocationSearch"] = ""
        answersMap[startKey + "woundLocationSearch.name"] = ""
        answersMap[startKey + "woundLocationSearchName"] = ""
        answersMap[startKey + "woundXCoordinate"] = ""
        answersMap[startKey + "woundYCoordinate"] = ""
        answersMap[startKey + "woundSide"] = ""
        answersMap[startKey + "woundOnset"] = ""
        answersMap[startKey + "woundPressureUlcerStage"] = ""
        answersMap[startKey + "woundType"] = ""
        answersMap[startKey + "woundLength"] = ""
        answersMap[startKey + "woundWidth"] = ""
        answersMap[startKey + "woundDepth"] = ""
        answersMap[startKey + "tunnelLength1"] = ""
        answersMap[startKey + "underminingLength1"] = ""
        answersMap[startKey + "woundEpithelializing"] = ""
        answersMap[startKey + "woundGranulation"] = ""
        answersMap[startKey + "woundSlough"] = ""
        answersMap[startKey + "woundEschar"] = ""
        answersMap[startKey + "woundSurroundingTissue"] = ""
        answersMap[startKey + "woundDrainage"] = ""
        answersMap[startKey + "woundDrainageAmount"] = ""
        answersMap[startKey + "woundOdor"] = ""
        answersMap[startKey + "woundComments"] = ""
        answersMap[startKey + "woundResolvedDate"] = ""

        return answersMap
    }

    private fun getWoundInformation(woundInfoMap: Map<String, Any?>): WoundInformation? {
        val answersMap = linkedMapOf<String, Any?>()

        woundInfoMap.keys.map {
            // Removes the "name.digits." prefix. For example, "woundInformation.0.woundName"
            // becomes "woundName", and "woundInformation.0.woundLocationSearch.name" becomes
            // "woundLocationSearch.name".
            val index = it.replace("\\w+\\.\\d+\\.".toRegex(), "")
            // A wound without a number is skipped entirely
            if (index == "woundNumber" && (woundInfoMap[it] as String?).isNullOrEmpty()) {
                return null
            }
            // List values are kept as they are. Any other value is cast to String, so a null or
            // non-String value makes the cast throw.
            if (woundInfoMap[it] is ArrayList<*>) {
                answersMap[index] = woundInfoMap[it]
            } else {
                answersMap[index] = woundInfoMap[it] as String
            }
        }

        // The map is written to JSON and read back, so WoundInformationDeserializer can map the
        // stripped field names onto the model.
        val toJson = Gson().toJson(answersMap)
        return GsonBuilder().registerTypeAdapter(
            WoundInformation::class.java,
            WoundInformationDeserializer()
        ).create().fromJson(toJson, WoundInformation::class.java)
    }

    /**
     * Splits on dots and compares the second part with number. For example,
     * "woundInformation.1.woundName" matches "1". A key with fewer than three parts never matches.
     */
    private fun isKeyContains(key: String, number: String): Boolean {
        val keyParts = key.split(".")
        return keyParts.size > 2 && keyParts[1] == number
    }
}
