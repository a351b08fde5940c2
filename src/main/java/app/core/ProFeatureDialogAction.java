/*
 * Builds the steps of a pro-feature prompt, with the variant choosing what invoke does to its
 * argument. Variant 1 fills an explanation dialog whose message ends in a clickable link that
 * wraps variant 2. Variant 2 runs on that click and asks the callback's dialog host to show a pro
 * dialog built by variant 3. Variant 0 fills a pro dialog and marks it discovered. Every branch
 * returns UnitValue.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import bitpit.launcher.R;

public final class ProFeatureDialogAction implements Transform {
    // Selects which dialog step is built.
    public final int variant;
    public final ProFeatureCallback callback;

    public ProFeatureDialogAction(ProFeatureCallback callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Sets discovered before anything else, then lets the callback add its content between
            // the discovered header and the cancel button.
            case 0:
                ProDialog proDialog = (ProDialog) obj;
                proDialog.discovered = true;
                proDialog.setHeader(proDialog.context.getText(R.string.pro_feature_discovered), null);
                this.callback.invoke(proDialog);
                proDialog.setNegativeButton(proDialog.context.getText(R.string.button_cancel), null);
                break;
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.pop_up_explanation_title));
                dialogBuilder.setContent(R.layout.dialog_content_animation, new AnimationContent(true, true, new AnimationOptions(6), R.raw.pop_up_animation));
                SpannableStringBuilder message = new SpannableStringBuilder();
                message.append(context.getString(R.string.pop_up_explanation_message));
                message.append(' ');
                // The link text carries a click action holding a new instance with variant 2, so
                // tapping it opens the pro dialog rather than closing this one.
                message.append(context.getText(R.string.pop_up_button_button_show_pro_benefits), new ProBenefitsClickAction(new ProFeatureDialogAction(this.callback, 2)), 0);
                MessageFormatter.addMessage$default(dialogBuilder, message, 4);
                MessageFormatter.addPrimaryButton$default(dialogBuilder, context.getText(R.string.pop_up_folder_create), null, false, false, null, 62);
                dialogBuilder.setOnDismissListener(null);
                break;
            case 2:
                View view = (View) obj;
                ((DialogHostImpl) this.callback.dialogHost).showProDialog(new ProFeatureDialogAction(this.callback, 3));
                break;
            // Handles variant 3 and any other value: an explanation header, the callback's
            // content, a learn-more secondary button and a cancel button.
            default:
                ProDialog explanationDialog = (ProDialog) obj;
                explanationDialog.setHeader(explanationDialog.context.getText(R.string.pop_up_explanation_title), null);
                this.callback.invoke(explanationDialog);
                MessageFormatter.addSecondaryButton$default(explanationDialog, explanationDialog.context.getText(R.string.button_learn_more), new LearnMoreAction(3, 3, null), 2);
                explanationDialog.setNegativeButton(explanationDialog.context.getText(R.string.button_cancel), null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
