/*
 * Fills a DialogBuilder for one of three widget preferences chosen by variant: 0 for two columns
 * on large screens, 1 for swapping the clock with the widget, and otherwise for the widget stack
 * filling the screen. Each branch reads the current boolean from SharedPreferences, sets a title,
 * and adds a primary button carrying a PreferenceToggleAction, labelled disable when the setting
 * is on and enable when it is off. A footer button reads keep enabled or keep disabled to match
 * the current value.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import bitpit.launcher.R;

public final class WidgetOptionsAction implements Transform {
    // Selects which widget option dialog is built.
    public final int variant;
    public final SharedPreferences preferences;

    public WidgetOptionsAction(SharedPreferences preferences, int variant) {
        this.variant = variant;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts as the enable label; each branch swaps in the disable label only when its
        // preference is currently true.
        int primaryText = R.string.button_enable;
        PreferenceToggleAction preferenceToggleAction;
        switch (this.variant) {
            case 1:
                DialogBuilder swapClockDialog = (DialogBuilder) obj;
                // A missing key reads as false, so before any choice is stored the dialog offers
                // to enable the swap.
                boolean swapClock = preferences.getBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                Context swapClockContext = swapClockDialog.context;
                swapClockDialog.setTitle(swapClockContext.getText(R.string.widget_replace_clock));
                swapClockDialog.setContent(R.layout.widget_dialog_content, new TutorialImage(R.drawable.widget_replace_clock_tutorial, 2));
                primaryText = swapClock ? R.string.button_disable : primaryText;
                // Each branch passes a different toggle kind: 1 here, 2 for two columns and 0 for
                // fill screen.
                preferenceToggleAction = new PreferenceToggleAction(preferences, null, 1);
                MessageFormatter.addPrimaryButton$default(swapClockDialog, swapClockContext.getText(primaryText), null, false, false, preferenceToggleAction, 30);
                MessageFormatter.addFooterButton$default(swapClockDialog, swapClockContext.getText(swapClock ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
                break;
            case 0:
                DialogBuilder twoColumnsDialog = (DialogBuilder) obj;
                // Unlike the other two settings this one defaults to true, so with no stored value
                // the primary button reads disable and the footer reads keep enabled.
                boolean twoColumns = preferences.getBoolean("bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                Context twoColumnsContext = twoColumnsDialog.context;
                twoColumnsDialog.setTitle(twoColumnsContext.getText(R.string.app_options_widget_two_columns));
                primaryText = twoColumns ? R.string.button_disable : primaryText;
                preferenceToggleAction = new PreferenceToggleAction(preferences, null, 2);
                // This branch alone passes true as the fourth argument and 26 rather than 30 as
                // the last, and it adds no tutorial image.
                MessageFormatter.addPrimaryButton$default(twoColumnsDialog, twoColumnsContext.getText(primaryText), null, true, false, preferenceToggleAction, 26);
                MessageFormatter.addFooterButton$default(twoColumnsDialog, twoColumnsContext.getText(twoColumns ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
                break;
            // Any variant other than 0 or 1 lands here; this is the only branch that adds a
            // summary message under the tutorial image.
            default:
                DialogBuilder fillScreenDialog = (DialogBuilder) obj;
                boolean fillScreen = preferences.getBoolean("bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);
                Context fillScreenContext = fillScreenDialog.context;
                fillScreenDialog.setTitle(fillScreenContext.getText(R.string.app_options_widget_fill_screen));
                fillScreenDialog.setContent(R.layout.widget_dialog_content, new TutorialImage(R.drawable.widget_fill_screen_tutorial, 2));
                MessageFormatter.addMessage$default(fillScreenDialog, fillScreenContext.getText(R.string.app_options_widget_fill_screen_summary), 6);
                primaryText = fillScreen ? R.string.button_disable : primaryText;
                preferenceToggleAction = new PreferenceToggleAction(preferences, null, 0);
                MessageFormatter.addPrimaryButton$default(fillScreenDialog, fillScreenContext.getText(primaryText), null, false, false, preferenceToggleAction, 30);
                MessageFormatter.addFooterButton$default(fillScreenDialog, fillScreenContext.getText(fillScreen ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
