/*
 * Marker type for feature services that declares no members.
 */
package com.dalmefen.hospice.service.providers.interfaces

interface IHospiceFeaturesService
