/*
 * Maps an API custom task to the domain, renaming taskId to id.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.service.api.models.CustomTaskRaw

fun CustomTaskRaw.toDomain(): CustomTask {
    return CustomTask(
        name = name,
        id = taskId
    )
}
