/*
 * Draws a row of round indicator dots inside an inflated container and fills a leading run of them
 * to show progress. The constructor reads the two colours from XML attributes, builds one shared
 * oval drawable per state and then lays out numDots image views. Changing numDots throws those
 * views away and creates new ones. setNumDotsFilled only swaps drawables on the existing views, so
 * it relies on dotViews having been rebuilt for the current count.
 */
package de.elnonix.lockscreen.customviews

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import de.elnonix.lockscreen.R

class DotView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val dotViews = mutableListOf<ImageView>()
    /**
     * Converts 10dp into pixels for the current screen, for example 20px at a density of 2.0.
     */
    private val dotMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt()
    private val dotSize = 50
    private val dotPadding = 20f

    private var inactiveColor: Int? = null
    private var activeColor: Int? = null

    private val inactiveDot: Drawable
    private val activeDot: Drawable

    /**
     * The initializer runs before init without calling the setter; any later assignment rebuilds
     * the whole row immediately.
     */
    var numDots: Int = 4
        set(value) {
            field = value
            rebuildDots()
        }

    init {

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DotView, 0, 0)

        try{
            inactiveColor =
                typedArray.getColor(R.styleable.DotView_inactiveColor, ContextCompat.getColor(context, R.color.dot_inactive))
            activeColor =
                typedArray.getColor(R.styleable.DotView_activeColor, ContextCompat.getColor(context, R.color.dot_active))
        }finally {
            typedArray.recycle()
        }
        // The container that rebuildDots looks up comes from this layout, so inflation has to
        // happen before the first rebuild.
        View.inflate(context, R.layout.view_dots, this)

        inactiveDot = ShapeDrawable(OvalShape()).apply {
            intrinsicWidth = dotSize
            intrinsicHeight = dotSize
            paint.style = Paint.Style.FILL
            paint.color = inactiveColor ?: ContextCompat.getColor(context, R.color.dot_inactive)
        }

        activeDot = ShapeDrawable(OvalShape()).apply {
            paint.strokeWidth = dotPadding
            intrinsicWidth = dotSize
            intrinsicHeight = dotSize
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.color = activeColor ?: ContextCompat.getColor(context, R.color.dot_active)
        }

        rebuildDots()
    }

    private fun createLayoutParams(isFirst: Boolean): LayoutParams {
        val layoutParams = LayoutParams(dotSize, dotSize)
        // Only the first dot gets a left margin, so N dots leave N+1 equal gaps of dotMargin.
        if (isFirst) layoutParams.setMargins(dotMargin, 0, dotMargin, 0)
        else layoutParams.setMargins(0, 0, dotMargin, 0)
        return layoutParams
    }

    private fun rebuildDots() {
        dotViews.clear()

        val linearLayout = findViewById<LinearLayout>(R.id.dots_container)
        linearLayout.removeAllViews()

        repeat(numDots) { idx ->
            val imageView = ImageView(context)
            imageView.layoutParams = createLayoutParams(isFirst = (idx == 0))
            // Ten pixels of padding on each side leave 30 of the 50 pixels for the drawable, which
            // the ImageView scales down to fit.
            imageView.setPadding((dotPadding / 2).toInt(), (dotPadding / 2).toInt(), (dotPadding / 2).toInt(), (dotPadding / 2).toInt())
            imageView.setImageDrawable(inactiveDot)
            linearLayout.addView(imageView)
            dotViews.add(imageView)
        }
    }

    fun setNumDotsFilled(numDotsToFill: Int) {
        repeat(numDots) { i ->
            dotViews[i].setImageDrawable((if (i < numDotsToFill) activeDot else inactiveDot))
        }
    }
}
