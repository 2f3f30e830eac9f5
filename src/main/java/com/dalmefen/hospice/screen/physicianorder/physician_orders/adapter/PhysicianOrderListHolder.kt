/*
 * Shows one physician order's name, date and status, and opens an EditOptionDialog from the row's
 * edit icon. bind fills in the text and installs a touch listener. On press, the listener clears
 * isDialogCancelled, shows the close icon and opens the dialog with the order, both callbacks, a
 * cancel callback and the touch's screen Y. The cancel callback sets the flag and calls
 * updateMenuIcon, so the flag and the icon always change together.
 */
package com.dalmefen.hospice.screen.physicianorder.physician_orders.adapter

import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalmefen.hospice.R
import com.dalmefen.hospice.databinding.ListRowPhysicianOrderListBinding
import com.dalmefen.hospice.domain.models.PhysicianOrder
import com.dalmefen.hospice.screen.physicianorder.physician_orders.EditOptionDialog
import com.dalmefen.hospice.util.Utility

/**
 * Provide a direct reference to each of the views within a data item
 * Used to cache the views within the item layout for fast access
 */
class PhysicianOrderListHolder(
    val binding: ListRowPhysicianOrderListBinding,
    private val onAddMedicationListener: (task: PhysicianOrder) -> Unit,
    private val onAddOrderSetListener: (task: PhysicianOrder) -> Unit
) :
    RecyclerView.ViewHolder(binding.root)
 {

     /**
      * Set true only by the dialog's cancel callback and reset on each press; updateMenuIcon reads
      * it to pick the icon.
      */
     var isDialogCancelled = false
     private val mPhysicianName: TextView
     private val mOrderDate: TextView
     private val mOrderState: TextView
     private val mEditPhysician: ImageView

     init {
         mPhysicianName = binding.physicianName
         mOrderDate = binding.orderDate
         mOrderState = binding.orderState
         mEditPhysician = binding.editPhysician


     }

     fun bind(data: PhysicianOrder) {

         // The listener is replaced on every bind, so a recycled holder opens the dialog for its
         // current order.
         mEditPhysician.setOnTouchListener { _, event ->
             when (event.action) {
                 // Only a press opens the dialog; the listener's true return also consumes move
                 // and release events.
                 MotionEvent.ACTION_DOWN -> {
                     // the dialog is opening again, so show the close icon
                     isDialogCancelled = false
                     updateMenuIcon()
                     // rawY is the screen-absolute touch position, truncated to Int (512.7 becomes
                     // 512).
                     val editPOOptionDialog = EditOptionDialog(
                         data,
                         onAddMedicationListener,
                         onAddOrderSetListener,
                         { isDialogCancelled = true
                             updateMenuIcon()
                         },
                         event.rawY.toInt()
                     )
                     // The row's context must be an AppCompatActivity, or this cast throws
                     // ClassCastException.
                     editPOOptionDialog.show(
                         (itemView.context as AppCompatActivity).supportFragmentManager,
                         "EditOptionDialogFragment"
                     )
                 }

             }
             true
         }

         // First name, then last name after a comma: "Ann" and "Lee" show as "Ann, Lee".
         mPhysicianName.text = "${data.physicianFirstName}, ${data.physicianLastName}"
         mOrderDate.text = "ordered on ${data.orderDate}"
         mOrderState.text = data.orderStatus
         // The color changes only when the status is non-null and Utility returns a color;
         // otherwise the holder keeps its previous text color, possibly from an earlier row.
         data.orderStatus?.let {
             Utility.getStatusColor(mOrderState.context, it)?.let { color ->
                 mOrderState.setTextColor(color)
             }
         }
     }

     /**
      * A cancelled dialog restores the more-menu icon; while a dialog is open, the close icon
      * shows.
      */
     fun updateMenuIcon() {
         if (isDialogCancelled) {
             mEditPhysician.setImageDrawable(
                 ContextCompat.getDrawable(
                     itemView.context,
                     R.drawable.ic_more_menu
                 )
             )
         } else {
             mEditPhysician.setImageDrawable(
                 ContextCompat.getDrawable(
                     itemView.context,
                     R.drawable.ic_close
                 )
             )
         }
     }

}
