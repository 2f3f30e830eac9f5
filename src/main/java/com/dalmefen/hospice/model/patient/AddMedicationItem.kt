/*
 * Pairs an id and a display name with a Medication. When only one of the two is known, the
 * secondary constructors fill in Medication.defaultInstance() or an empty name.
 */
package com.dalmefen.hospice.model.patient

import com.dalmefen.hospice.domain.models.Medication

data class AddMedicationItem(
        val id: String,
        val name: String,
        val medication: Medication
) {
    constructor(id: String, name: String) : this(
            id = id,
            name = name,
            medication = Medication.defaultInstance()
    )

    constructor(id: String, medication: Medication) : this(
            id = id,
            name = "",
            medication = medication
    )
}
