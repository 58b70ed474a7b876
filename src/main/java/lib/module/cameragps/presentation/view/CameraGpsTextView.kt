/*
 * A horizontal row that shows exactly one of three children from its inflated layout: a text, a
 * spinner or a load button. It starts in the loading state. Setting text, showLoading and
 * showError each switch to one child through show. The load button calls whatever listener was set
 * last.
 */
package lib.module.cameragps.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import lib.module.cameragps.R

/**
 * A text of the info cards that waits for its data: a spinner while it loads, the text once it comes, a load
 * button after a failure. The attribute camera_gps_textAppearance styles the text.
 */
class CameraGpsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val textView: TextView
    private val progress: View
    private val btnLoad: View
    private var onLoadClicked: (() -> Unit)? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Attaching puts the layout's children into this view, so requireViewById finds them
        // below; it throws if an id is absent.
        LayoutInflater.from(context).inflate(R.layout.camera_gps_layout_camera_gps_textview, this, true)
        textView = ViewCompat.requireViewById(this, R.id.textview)
        progress = ViewCompat.requireViewById(this, R.id.progress)
        btnLoad = ViewCompat.requireViewById(this, R.id.btn_load)
        context.withStyledAttributes(attrs, R.styleable.CameraGpsTextView) {
            // 0 means the attribute is unset, and then the text keeps the style from its layout.
            val appearance = getResourceId(R.styleable.CameraGpsTextView_camera_gps_textAppearance, 0)
            if (appearance != 0) TextViewCompat.setTextAppearance(textView, appearance)
        }
        // The listener is read at click time, so it can be set after construction. With none set,
        // a tap does nothing and the button stays shown.
        btnLoad.setOnClickListener { onLoadClicked?.invoke() }
        showLoading()
    }

    /** The text; setting it ends the loading or the error. */
    var text: CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
            show(textView)
        }

    /** [listener] runs when the load button is tapped. */
    fun setOnLoadClickedListener(listener: () -> Unit) {
        onLoadClicked = listener
    }

    fun showLoading() = show(progress)

    /** The data did not come: the load button asks again. */
    fun showError() = show(btnLoad)

    private fun show(view: View) {
        // The identity check picks the one child to show. GONE lets the row shrink to that child.
        for (child in listOf(textView, progress, btnLoad)) child.visibility = if (child === view) VISIBLE else GONE
    }
}
