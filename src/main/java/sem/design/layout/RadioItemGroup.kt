/*
 * Lays out RadioItemView rows vertically as a single-choice group and tracks the checked child's
 * id, with -1 meaning none. The starting id comes from a styled attribute and is applied to its
 * item once inflation finishes. Later changes come through addView, selectItemById, autofill or
 * applyCheckedId, and all of them end in setCheckedId, which tells the single listener and, on API
 * 26+, autofill. Accessibility sees the group as a one-row or one-column collection.
 */
package sem.design.layout

import A0.ClickListenerAdapter
import A0.CheckedChangeCallback
import P.HierarchyChangeDelegate
import P3.RadioItemDelegate
import S.CollectionInfoCompat
import a2.ViewActionHelper
import b5.AutofillCompat
import b5.RadioLayoutParams
import b5.OnCheckedChangeListener
import U4.ViewStyleables
import sem.design.widget.RadioItemView
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import android.widget.LinearLayout
import android.widget.RemoteViews
import androidx.annotation.IdRes

@RemoteViews.RemoteView
class RadioItemGroup(
    mContext: Context,
    set: AttributeSet?,
) : LinearLayout(mContext, set) {
    private val context: Context = mContext

    @IdRes
    var checkedRadioButtonId: Int = DEFAULT_CHECKED_ID
        private set

    private val clickHelper = ViewActionHelper(3, this)
    private var checkedChangeListener: OnCheckedChangeListener? = null

    private var ignoreCheckChanges = false

    private val hierarchyDelegate = HierarchyChangeDelegate(this, 1)

    init {
        orientation = VERTICAL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && importantForAutofill == IMPORTANT_FOR_AUTOFILL_AUTO) {
            AutofillCompat.markImportantForAutofill(this)
        }
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // Resource index 0 holds the preselected item id, and a missing attribute leaves the id at
        // -1.
        context.obtainStyledAttributes(set, ViewStyleables.radioItemGroup, 2130969672, 0).apply {
            val checkedId = this.getResourceId(0, DEFAULT_CHECKED_ID)
            if (checkedId != DEFAULT_CHECKED_ID) {
                checkedRadioButtonId = checkedId
            }
            recycle()
        }
        // The delegate is installed through super, while the override below only swaps the
        // listener inside it, so outside callers never replace the delegate.
        super.setOnHierarchyChangeListener(hierarchyDelegate)
    }

    /**
     * Counts visible RadioItemView children with a non-empty title; for example, three rows where
     * one is GONE and one has an empty title give 1.
     */
    private fun getVisibleChildWithTextCount(): Int {
        var treeSize = 0
        for (pos in 0..<this.childCount) {
            if (getChildAt(pos) is RadioItemView && (getChildAt(pos) as RadioItemView).getVisibility() == VISIBLE && !TextUtils.isEmpty((getChildAt(pos) as RadioItemView).getTitle())) {
                treeSize += 1
            }
        }
        return treeSize
    }

    private fun setCheckedId(@IdRes id: Int) {
        val changed = id != checkedRadioButtonId

        checkedRadioButtonId = id
        // The listener is cast to CheckedChangeCallback with a RadioItemDelegate delegate, so any
        // other listener type throws ClassCastException; it is told on every call, even when the
        // id is unchanged.
        checkedChangeListener?.let { ((it as CheckedChangeCallback).delegate as RadioItemDelegate).onCheckedChanged() }

        if (changed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afm = context.getSystemService(AutofillManager::class.java)
            afm.notifyValueChanged(this)
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is RadioItemView) {
            // A child added already checked takes over the selection, so the previously checked
            // item is unchecked first and at most one stays checked.
            if (child.isInitiallyChecked()) {
                ignoreCheckChanges = true

                if (checkedRadioButtonId != -1) {
                    setItemChecked(checkedRadioButtonId, false)
                }

                ignoreCheckChanges = false
                // The checked id is recorded only from API 26 up. Below that it changes only
                // through the inflated attribute, selectItemById or applyCheckedId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setCheckedId(child.getId())
                }
            }
            child.setShowTopDivider(false)
            child.setOnClickListener(ClickListenerAdapter(10, child))

        }

        super.addView(child, index, params)
    }

    fun selectItemById(@IdRes id: Int) {
        // Selecting the current id does nothing, but -1 always runs through; with 5 checked,
        // selectItemById(7) unchecks 5, checks 7 and records 7, while selectItemById(-1) only
        // unchecks 5 and records -1.
        if (id == -1 || id != checkedRadioButtonId) {
            if (checkedRadioButtonId != -1) {
                setItemChecked(checkedRadioButtonId, false)
            }
            if (id != -1) {
                setItemChecked(id, true)
            }
            setCheckedId(id)
        }
    }

    fun setItemChecked(@IdRes checkableId: Int, checked: Boolean) {
        // findViewById searches this group's whole subtree, and an id that is missing or names a
        // non-RadioItemView is ignored.
        val item = findViewById<View>(checkableId)
        if (item is RadioItemView) {
            item.setChecked(checked)
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.checkedChangeListener = listener // let him register... yes, only one listener
    }

    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        hierarchyDelegate.listener = listener
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return RadioLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams {
        return RadioLayoutParams(getContext(), attrs)
    }

    override fun autofill(value: AutofillValue) {
        if (!this.isEnabled) {
            return
        }

        if (!value.isList) {
            value.toString() + " could not be autofilled into " + this
            return
        }

        // A list value is read as a child position, and that child's id goes through
        // selectItemById, so the listener and autofill are notified.
        val id: Int = getChildAt(value.listValue).id
        selectItemById(id)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is RadioLayoutParams
    }

    companion object {
        private const val DEFAULT_CHECKED_ID = -1

        /**
         * Records an id and notifies the listener without checking or unchecking any item, so the
         * caller must keep the items' checked state in step.
         */
        fun applyCheckedId(view: RadioItemGroup, @IdRes id: Int) {
            view.setCheckedId(id)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The attribute-supplied id is checked on its item only after the children exist;
        // recording it again on API 26+ notifies the listener but not autofill, since the id is
        // unchanged.
        checkedRadioButtonId.also {
            if (it != -1) {
                ignoreCheckChanges = true
                setItemChecked(it, true)
                ignoreCheckChanges = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setCheckedId(checkedRadioButtonId)

                }
            }
        }


    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Add collection info to the accessibility structure for this group based on the
        // number of children.
        info.setCollectionInfo(
            if (getOrientation() == HORIZONTAL) {
                // Horizontal groups report one row with a column per counted item, and vertical
                // ones one column with a row per item, both in single-selection mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) CollectionInfoCompat.singleRow(
                    getVisibleChildWithTextCount()
                ) else AccessibilityNodeInfo.CollectionInfo.obtain(
                    1, getVisibleChildWithTextCount(), false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE
                )
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) CollectionInfoCompat.singleColumn(
                    getVisibleChildWithTextCount()
                ) else AccessibilityNodeInfo.CollectionInfo.obtain(
                    getVisibleChildWithTextCount(), 1, false, AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE
                )
            })
    }
}
