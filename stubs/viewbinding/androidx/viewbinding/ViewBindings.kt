// Stands for androidx.viewbinding:viewbinding (not served here): the lookup that generated
// *Binding.bind(View) methods use for each id of their layout.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

object ViewBindings {
    /**
     * Finds the view with this id among the descendants of rootView, not rootView itself (its own
     * id is read by the binding directly). Null when rootView is not a ViewGroup or no child has it.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View?, id: Int): T? {
        if (rootView !is ViewGroup) {
            return null
        }
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) {
                return view
            }
        }
        return null
    }
}
