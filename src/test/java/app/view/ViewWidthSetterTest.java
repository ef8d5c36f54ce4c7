/*
 * Checks that ViewWidthSetter.setViewWidth both rewrites the layout params width and measures the
 * view, so the new width is readable at once without a layout pass.
 */
package app.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewWidthSetterTest {
    @Test
    public void setsWidthAndMeasures() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new RecyclerView.LayoutParams(10, 20));
        ViewWidthSetter.setViewWidth(view, 120);
        assertEquals(120, view.getLayoutParams().width);
        assertEquals(120, view.getMeasuredWidth());
    }
}
