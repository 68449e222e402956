/*
 * Abstract ConstraintLayout that also implements LayoutHost; its only constructor passes a null
 * context to ConstraintLayout.
 */
package view.base;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.LayoutHost;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    protected BaseConstraintLayout() {
        super(null);
    }

    public static final int DEFAULT_FLAGS = 0;
}
