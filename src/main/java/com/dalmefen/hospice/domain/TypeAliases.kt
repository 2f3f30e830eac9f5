/*
 * Names the domain's list types once, so gateways and use cases can write short aliases such as
 * DMEList instead of List<DME>. Each is a plain typealias, fully interchangeable with its List
 * type, with no wrapper or conversion.
 */
package com.dalmefen.hospice.domain

import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.CountryPhoneCode
import com.dalmefen.hospice.domain.models.DME
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.domain.models.StateCode
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.permissions.PermissionDependency

typealias MedicationList        = List<Medication>
typealias MultimediaAssetList   = List<Asset>
typealias DMEList               = List<DME>
/**
 * HospiceEnum comes from the model package rather than the domain models, yet EnumsList is still
 * just List<HospiceEnum>.
 */
typealias EnumsList             = List<HospiceEnum>
typealias PermissionGroupList   = List<PermissionGroup>
typealias PermissionDependList  = List<PermissionDependency>
typealias ConversationList      = List<Conversation>
typealias ConversationMsgList   = List<ConversationMessage>
typealias CountryList           = List<Country>
typealias CountryCodeList       = List<CountryPhoneCode>
typealias StateCodeList         = List<StateCode>
