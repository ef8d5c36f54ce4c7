package app.transition;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public class DefaultTransitionSet extends TransitionSet {
    public DefaultTransitionSet() {
        initTransitions();
    }

    private void initTransitions() {
        // The ordering is set before any child is added, and ChangeBounds sits between the two
        // fades.
        setOrdering(1);
        addTransition(new Fade(2))
                .addTransition(new ChangeBounds())
                .addTransition(new Fade(1));
    }
}
