package com.dalrotra.invoice.bottomnavigation

import android.content.Context
import android.util.AttributeSet
import com.dalrotra.invoice.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * The app's bottom bar: a BottomNavigationView whose background is a shape filled with
 * backgroundTint, its top corners rounded by morphCornerRadius. morphItemRadius and
 * morphVerticalOffset are read and kept for the selected item's cut-out.
 */
class MorphBottomNavigationView(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs) {

    var morphCornerRadius = 0f
    var morphItemRadius = 0f
    var morphVerticalOffset = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MorphBottomNavigationView)
        val tint = a.getColorStateList(R.styleable.MorphBottomNavigationView_backgroundTint)
        morphCornerRadius = a.getDimension(R.styleable.MorphBottomNavigationView_morphCornerRadius, 0f)
        morphItemRadius = a.getDimension(R.styleable.MorphBottomNavigationView_morphItemRadius, 0f)
        morphVerticalOffset = a.getDimension(R.styleable.MorphBottomNavigationView_morphVerticalOffset, 0f)
        a.recycle()

        val shape = background as? MaterialShapeDrawable ?: MaterialShapeDrawable()
        shape.shapeAppearanceModel = shape.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, morphCornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, morphCornerRadius)
            .build()
        if (tint != null) shape.fillColor = tint
        background = shape
    }
}
