/*
 * Declares user lookups on top of IBaseRepository<User>: paged, term-filtered searches whose
 * results and failures arrive through separate callbacks instead of return values.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.domain.models.User

interface IUserRepository : IBaseRepository<User> {

    fun getUsers(page: Int, pageLength: Int, term: String,
                 successCallback: (List<User>) -> Unit,
                 errorCallback: (Exception) -> Unit)

    fun getUsersFromWeb(page: Int, pageLength: Int, term: String,
                        successCallback: (List<User>) -> Unit,
                        errorCallback: (Exception) -> Unit)
}
