/*
 * Declares visit storage on top of IBaseHelper, so implementations also carry the user id, agency
 * id, Realm and transaction runners. Calendar and visit lookups return RealmResults of Visit, most
 * of them nullable, and dates and ranges are passed as plain strings. It also keeps VisitQuery
 * records by status and type, completed tasks by visit id, and benefit periods by patient.
 */
package com.dalmefen.hospice.service.database.interfaces

import com.dalmefen.hospice.domain.models.BenefitPeriod
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.user.VisitQuery

import io.realm.Realm
import io.realm.RealmResults

interface IVisitHelper : IBaseHelper {

    fun getCalendarVisits(date: String): RealmResults<Visit>?

    fun getCalendarVisits(date: String, type: String): RealmResults<Visit>?

    fun queryVisits(): RealmResults<Visit>

    fun getVisits(status: Int, type: String, startDate: String, endDate: String): RealmResults<Visit>?

    fun updateVisits(realm: Realm, startDate: String, endDate: String, visits: List<Visit>, deleteQueryVisits: Boolean = true)

    fun saveCompletedTask(completedTask: CompletedTask)

    fun getCompletedTask(visitId: String): CompletedTask?

    fun getPendingSyncVisits(visitIdList: List<String>): RealmResults<Visit>?

    fun isVisitAvailableOffline(visitId: String): Boolean

    fun getCalendarVisitsWithDateRange(startDate: String, endDate: String, type: String): RealmResults<Visit>?

    fun updateVisitQuery(visits: List<Visit>, startDate: String, endDate: String, status: Int, type: String)

    fun getVisitQuery(status: Int): RealmResults<VisitQuery>?

    fun getVisitQuery(status: Int, type: String): RealmResults<VisitQuery>?

    fun updateStartAndEndDates(status: Int, startDate: String, endDate: String, onSuccess: () -> Unit, onFail: (Exception) -> Unit)

    fun saveBenefitPeriods(benefitPeriods: List<BenefitPeriod>, onSuccess: () -> Unit, onFail: (Exception) -> Unit)

    fun loadBenefitPeriods(patientId: String): List<BenefitPeriod>

}
