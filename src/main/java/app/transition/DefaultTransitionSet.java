package app.transition;

public class DefaultTransitionSet extends TransitionGroup {
    public DefaultTransitionSet() {
        initTransitions();
    }

    private void initTransitions() {
        // The ordering is set before any child is added, and BoundsTransition sits between the two
        // visibility transitions.
        setOrdering(1);
        addTransition(new VisibilityTransition(2))
                .addTransition(new BoundsTransition())
                .addTransition(new VisibilityTransition(1));
    }
}
