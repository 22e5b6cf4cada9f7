/*
 * Abstract ConstraintLayout base that declares nested-scrolling-parent support and offers a
 * context-only constructor, which passes null attributes.
 */
package app.layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    protected BaseConstraintLayout(Context context) {
        super(context, null);
    }
}
