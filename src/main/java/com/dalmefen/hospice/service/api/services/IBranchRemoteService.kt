/*
 * Declares the remote call that returns all branches as Branch domain models.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Branch

interface IBranchRemoteService {
    suspend fun getAllBranches(): List<Branch>
}
