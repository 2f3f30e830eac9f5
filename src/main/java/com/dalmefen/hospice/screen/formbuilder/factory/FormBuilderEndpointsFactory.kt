package com.dalmefen.hospice.screen.formbuilder.factory

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities

/**
 * Factory class for creating form builder endpoints based on the provided `Visit` object.
 *
 * This class determines the type of endpoints to be created based on the `taskType` of the `Visit` object.
 * If the `taskType` is `INFECTION_REPORT`, it returns `InfectionReportEndpoints`.
 * Otherwise, it returns `DefaultFormBuilderEndpoints`.
 *
 * @property visit The `Visit` object used to determine the type of endpoints needed.
 */
class FormBuilderEndpointsFactory(
    private val visit: Visit?,
) {
    /**
     * Provides the appropriate `FormBuilderEndpoints` based on the `taskType` of the `Visit` object.
     *
     * @return An instance of `FormBuilderEndpoints` that handles the specific endpoints needed for the task type.
     */
    fun provideEndpoints(): FormBuilderEndpoints {
        return when {
            // Matching is by exact equality with the enum's value. A null visit, or any other task
            // type, falls through to the default endpoints. Each call builds a new instance, with
            // nothing cached.
            visit?.taskType == TaskActivities.INFECTION_REPORT.value -> {
                InfectionReportEndpoints()
            }
            else -> DefaultFormBuilderEndpoints()
        }
    }
}
