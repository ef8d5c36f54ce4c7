/*
 * Drives a DefaultTransitionSet through a real view change under Robolectric. A root FrameLayout
 * with one 50×50 child is laid out, the set's ordering and size are checked, and a listener flag
 * records when the whole set ends after the child is hidden. The main looper is paused in
 * Robolectric tests, so each idle call is what lets layout and animation frames run.
 */
package app.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultTransitionSetTest {
    @Test
    public void fadesOutMovesAndFadesIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        root.addView(child, 50, 50);
        activity.setContentView(root);
        // Runs the pending layout pass so the child has bounds before the transition captures its
        // start values.
        shadowOf(Looper.getMainLooper()).idle();

        DefaultTransitionSet set = new DefaultTransitionSet();
        assertEquals(TransitionSet.ORDERING_SEQUENTIAL, set.getOrdering());
        assertEquals(3, set.getTransitionCount());
        boolean[] ended = {false};
        set.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                ended[0] = true;
            }
        });
        TransitionManager.beginDelayedTransition(root, set);
        child.setVisibility(View.GONE);
        // Advances the looper clock by two seconds so every transition in the sequence can finish
        // and fire onTransitionEnd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(ended[0]);
        assertEquals(View.GONE, child.getVisibility());
    }
}
