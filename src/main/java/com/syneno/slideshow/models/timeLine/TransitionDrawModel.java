package com.syneno.slideshow.models.timeLine;

/**
 * The transition marker between two photos on the timeline: lit when a transition is set.
 */
public class TransitionDrawModel {
    private boolean hasTransition;

    public TransitionDrawModel(boolean hasTransition) {
        this.hasTransition = hasTransition;
    }

    public boolean isHasTransition() {
        return hasTransition;
    }

    public void setHasTransition(boolean hasTransition) {
        this.hasTransition = hasTransition;
    }
}
