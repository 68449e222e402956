package dividers

import android.content.Context
import decoration.ConditionalItemDecoration
import decoration.DividerCondition

/** Divider decoration of the language and shortcut lists: a divider below every row, no sub-header lines. */
class DividerDecoration(context: Context, style: DividerStyle, config: DividerConfig) :
    ConditionalItemDecoration(context, DividerCondition { true }, DividerCondition { false })
