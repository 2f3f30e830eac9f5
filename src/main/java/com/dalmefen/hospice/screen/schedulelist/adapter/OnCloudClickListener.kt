/*
 * Callback that receives the visit whose cloud icon was tapped.
 */
package com.dalmefen.hospice.screen.schedulelist.adapter

import com.dalmefen.hospice.domain.models.Visit

interface OnCloudClickListener{
    fun onCloudItemClicked(visit: Visit)
}
