// Stands for androidx.viewbinding:viewbinding (Android Gradle plugin's view binding runtime), which
// no registry here serves: the interface every generated *Binding class implements.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    /** The outermost view of the bound layout. */
    val root: View
}
