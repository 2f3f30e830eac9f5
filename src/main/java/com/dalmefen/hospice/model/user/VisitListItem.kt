/*
 * Pairs display text with an optional visit and a status, defaulting to 0.
 */
package com.dalmefen.hospice.model.user

import com.dalmefen.hospice.domain.models.Visit

data class VisitListItem(var text: String?, var visit: Visit?, var visitStatus: Int = 0)
