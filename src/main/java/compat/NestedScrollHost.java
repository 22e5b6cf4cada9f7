package compat;

import androidx.core.view.NestedScrollingParent3;

/** A view group that takes part in nested scrolling as a parent. */
public interface NestedScrollHost extends NestedScrollingParent3 {
}
