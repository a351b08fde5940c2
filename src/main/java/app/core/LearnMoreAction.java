package app.core;

import android.view.View;

// Opens the learn-more page of a topic; without a Navigator it uses the clicked view's context.
public final class LearnMoreAction implements Transform {
    public final int topic;
    public final Navigator navigator;

    public LearnMoreAction(int topic, int mask, Navigator navigator) {
        this.topic = topic;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object view) {
        (navigator != null ? navigator : new Navigator(((View) view).getContext())).openLearnMore(topic);
        return UnitValue.INSTANCE;
    }
}
