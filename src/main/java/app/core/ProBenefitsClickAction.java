/*
 * Clickable text span whose onClick passes the clicked view to the stored transform and ignores
 * its result.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ProBenefitsClickAction extends ClickableSpan {
    public final Transform action;

    public ProBenefitsClickAction(Transform action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke(view);
    }
}
