/*
 * Inflates a header layout into itself, then reads two styled attributes: the mode of the leading
 * image button and the initial title. The mode decides once, at construction, whether that button
 * finishes the host activity, goes back, toggles the top menu list or is hidden. Assigning a menu
 * rebuilds the top list's adapter and shows the more button only when there are bottom items.
 * Titles are stored uppercased, so the getter returns the uppercased text.
 */
package com.meltetia.sponge.ui.controls.header

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.list.ItemAdapter
import app.di.StyleableIds
import com.sponge.app.R
import com.sponge.app.databinding.ControlHeaderViewBinding
import app.menu.HeaderButtonMode
import app.menu.HeaderClickListener
import app.menu.HeaderMenu

class HeaderView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    companion object {
        const val DEFAULT_STYLE_INDEX = 0
    }

    var binding : ControlHeaderViewBinding

    var backClickListener: (() -> Unit)? = null

    /**
     * The default value is stored without running the setter, so the more button keeps its layout
     * visibility until a menu is assigned.
     */
    var menu: HeaderMenu = HeaderMenu(emptyList<Any?>())
        set(value) {
            binding.topMenuRecyclerView.adapter = ItemAdapter(1, value.topMenuItems)
            binding.moreImageButton.visibility = if (value.bottomMenuItems.isEmpty()) View.GONE else View.VISIBLE
            field = value
        }
    var title: String
        get() = binding.titleTextView.text.toString()
        set(value) { binding.titleTextView.text = value.uppercase() }


    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the returned view is the layout root, which is then added
        // and bound.
        val view: View = inflater.inflate(R.layout.control_header_view, this, false)
        addView(view)

        binding = ControlHeaderViewBinding.bind(view)

        val attributes = context.obtainStyledAttributes(
            attributeSet,
            StyleableIds.headerViewAttrs,
            DEFAULT_STYLE_INDEX,
            DEFAULT_STYLE_INDEX
        )

        // A missing attribute gives -1 and selects DISABLED; otherwise the number indexes the enum
        // in declaration order, so 1 picks the second constant.
        val modeIndex: Int = attributes.getInt(0, -1)
        val mode: HeaderButtonMode = if (modeIndex >= 0) {
            HeaderButtonMode.values()[modeIndex]
        } else {
            HeaderButtonMode.DISABLED
        }

        when (mode) {
            HeaderButtonMode.CLOSE -> {
                // Does nothing when the context is not an Activity.
                binding.backImageButton.setOnClickListener { (context as? Activity)?.finish() }
            }
            HeaderButtonMode.BACK -> {
                // Without a back listener the button navigates up (kind 0); once one is set, it is
                // called instead (kind 1).
                binding.backImageButton.setOnClickListener { HeaderClickListener(this, if (backClickListener == null) 0 else 1).onClick(it) }
            }
            HeaderButtonMode.DISABLED -> {
                // no back button: pad the title on both sides
                val params = binding.titleTextView.layoutParams as ViewGroup.MarginLayoutParams
                // Converted with system display metrics, so on a density of 2.0 each margin
                // becomes 40 px.
                val margin = 20f
                params.marginStart = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().displayMetrics)).toInt()
                params.marginEnd = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().displayMetrics)).toInt()
                binding.titleTextView.layoutParams = params

                binding.backImageButton.visibility = View.GONE
            }
            HeaderButtonMode.MENU -> {
                binding.backImageButton.setOnClickListener { binding.topMenuRecyclerView.isVisible = !binding.topMenuRecyclerView.isVisible}
            }
        }

        // Reads menu at click time, so a menu assigned later is used.
        binding.moreImageButton.setOnClickListener { if (menu.bottomMenuItems.isNotEmpty()) context.showBottomMenu(this, menu.bottomMenuItems) {} }

        binding.titleTextView.text = attributes.getString(1)?.uppercase() ?: "TITLE"

        // Must come after the last attribute read, because a recycled TypedArray cannot be read
        // again.
        attributes.recycle()
    }

    /**
     * The BACK handler checks this field on each click, so it can be set after construction.
     */
    fun setOnBackClickListener(listener: () -> Unit) {
        backClickListener = listener
    }

}
