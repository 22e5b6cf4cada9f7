/*
 * Tests small widget parts against real Material components. A button background helper's stroke,
 * inset, ripple and shape handling is checked on a MaterialButton, along with a toggle-group
 * button comparator and a parcelled saved state. Three animator listeners are checked for how they
 * write to a ZoomageView's image matrix.
 */
package lib;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import androidx.customview.view.AbsSavedState;

import com.google.android.material.R;
import com.google.android.material.button.*;
import com.google.android.material.shape.*;
import com.jsibbold.zoomage.ZoomageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.Arrays;

import app.button.*;
import app.zoom.*;
import shape.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetPartsTest {
    /**
     * Material widgets need a MaterialComponents theme to inflate, so the application context is
     * wrapped in one.
     */
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);
    MaterialButton button = new MaterialButton(context);
    /**
     * The helper starts with 8 px corners on every side. Each test gets a fresh button and helper.
     */
    ButtonBackgroundHelper helper = new ButtonBackgroundHelper(button,
            ShapeAppearanceModel.builder().setAllCornerSizes(8).build());

    @Test
    public void buttonBackgroundHasShapeStrokeRippleAndInsets() {
        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.insetLeft = 2;
        int top = button.getPaddingTop();
        // The fields set above are read when updateInsets rebuilds the background, so they must be
        // set first.
        helper.updateInsets(4, 5);
        assertSame(helper.rippleDrawable, button.getBackground());
        assertSame(helper.shapeDrawable, helper.getInnerShape()); // the ripple's mask
        Rect insets = new Rect();
        helper.rippleDrawable.getDrawable(0).getPadding(insets);
        // The inset layer's padding is (left 2, top 4, right 0, bottom 5), combining insetLeft
        // with the two updateInsets arguments.
        assertEquals(new Rect(2, 4, 0, 5), insets);
        // The top inset is also added to the button's own top padding.
        assertEquals(top + 4, button.getPaddingTop());
        MaterialShapeDrawable shape = helper.getShapeDrawable(false), surface = helper.getShapeDrawable(true);
        assertEquals(8, shape.getShapeAppearanceModel().getTopLeftCornerSize().getCornerSize(null), 0);
        assertEquals(Color.RED, shape.getStrokeColor().getDefaultColor());
        // With useCheckedColor false, the surface layer keeps the stroke width but draws it
        // transparent.
        assertEquals(Color.TRANSPARENT, surface.getStrokeColor().getDefaultColor());
        assertEquals(3, surface.getStrokeWidth(), 0);
    }

    @Test
    public void strokeAndCornerChangesReachEveryLayer() {
        helper.useCheckedColor = true; // the surface stroke takes the theme's colorSurface
        // The rebuild makes the surface drawable pick up useCheckedColor before the colours are
        // updated.
        helper.rebuildBackground();
        helper.strokeWidth = 6;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.updateStrokeColors();
        MaterialShapeDrawable shape = helper.getShapeDrawable(false), surface = helper.getShapeDrawable(true);
        assertEquals(Color.BLUE, shape.getStrokeColor().getDefaultColor());
        // The light theme's surface colour is white.
        assertEquals(Color.WHITE, surface.getStrokeColor().getDefaultColor());
        assertEquals(6, surface.getStrokeWidth(), 0);
        // The constructor's arguments do not land in the fields in that order: the second one ends
        // up as bottomRightCorner.
        ShapeCornerSet c = new ShapeCornerSet(new AbsoluteCornerSize(1), new AbsoluteCornerSize(2),
                new AbsoluteCornerSize(3), ShapeCornerSet.ZERO_SIZE);
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setTopLeftCornerSize(c.topLeftCorner)
                .setTopRightCornerSize(c.topRightCorner).setBottomRightCornerSize(c.bottomRightCorner)
                .setBottomLeftCornerSize(c.bottomLeftCorner).build();
        helper.setShapeAppearance(model);
        // All three drawables hold the same model instance after setShapeAppearance.
        for (MaterialShapeDrawable d : new MaterialShapeDrawable[] {shape, surface, helper.shapeDrawable}) {
            assertSame(model, d.getShapeAppearanceModel());
        }
        assertEquals(2, model.getBottomRightCornerSize().getCornerSize(null), 0); // the second argument
    }

    @Test
    public void toggleGroupOrderPutsCheckedThenPressedButtonsLast() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton[] b = new MaterialButton[4];
        for (int i = 0; i < 4; i++) {
            group.addView(b[i] = new MaterialButton(context));
        }
        b[0].setChecked(true);
        b[1].setPressed(true);
        // The order is scrambled deliberately. The result puts plain buttons first in child order,
        // then the pressed one, then the checked one.
        MaterialButton[] order = {b[0], b[1], b[3], b[2]};
        Arrays.sort(order, new ButtonOrderComparator(group));
        assertArrayEquals(new MaterialButton[] {b[2], b[3], b[1], b[0]}, order);
    }

    @Test
    public void toggleGroupSavedStateKeepsCheckedThroughAParcel() {
        ToggleGroupSavedState state = new ToggleGroupSavedState(AbsSavedState.EMPTY_STATE);
        state.checked = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start.
        parcel.setDataPosition(0);
        assertTrue(ToggleGroupSavedState.CREATOR.createFromParcel(parcel).checked);
    }

    @Test
    public void zoomAnimatorsDriveTheImageMatrixAndSetTheTargetAtTheEnd() {
        ZoomageView view = new ZoomageView(context);
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        // The MATRIX scale type makes the view draw with its image matrix, which the animators
        // write.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.layout(0, 0, 100, 100);
        float[] values = new float[9];
        ValueAnimator move = ValueAnimator.ofFloat(0, 1);
        move.addUpdateListener(new ZoomTranslateAnimator(view, new Matrix(), 10, 20, 1, 1));
        // At half the animation, the translation is (5, 10), half of (10, 20), and the expected
        // scale is 1.5.
        move.setCurrentFraction(0.5f);
        view.getImageMatrix().getValues(values);
        assertArrayEquals(new float[] {1.5f, 0, 5, 0, 1.5f, 10, 0, 0, 1}, values, 0.001f);
        ValueAnimator scale = ValueAnimator.ofFloat(1.5f, 4);
        // This listener writes the animated value into the one matrix entry MSCALE_X. At fraction
        // 1 that entry is 4, and every other entry keeps its earlier value.
        scale.addUpdateListener(new MatrixIndexAnimator(view, Matrix.MSCALE_X));
        scale.setCurrentFraction(1);
        view.getImageMatrix().getValues(values);
        assertArrayEquals(new float[] {4, 0, 5, 0, 1.5f, 10, 0, 0, 1}, values, 0.001f);
        Matrix target = new Matrix();
        target.setTranslate(7, 8);
        scale.addListener(new MatrixResetListener(view, target));
        scale.start();
        // end() fires onAnimationEnd, where the reset listener installs the target matrix.
        scale.end();
        assertEquals(target, view.getImageMatrix());
    }
}
