// Stands in for PhotoView's PhotoView (com.github.chrisbanes:PhotoView), which is not served here:
// an ImageView the user can pinch-zoom, pan and double-tap. The zooming comes from the served
// zoomage library's ZoomageView (com.jsibbold:zoomage); the app only uses it as an ImageView.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import com.jsibbold.zoomage.ZoomageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZoomageView(context, attrs, defStyleAttr)
