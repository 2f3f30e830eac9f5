/*
 * Empty interface that extends BaseView; SearchPhysicianListFragment implements it.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import com.dalmefen.hospice.base.BaseView

interface PhysicianView : BaseView {
}
