package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import bitpit.launcher.R;

/**
 * Fills a DialogBuilder that toggles one boolean preference. Variant 1 is for swapping the clock
 * with the widget, 0 for two widget columns on large screens, and any other value for the widget
 * stack filling the screen.
 */
public final class WidgetOptionsAction implements Transform {
    // Selects which widget option dialog is built.
    public final int variant;
    public final SharedPreferences preferences;

    public WidgetOptionsAction(SharedPreferences sharedPreferences, int i) {
        this.variant = i;
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object invoke(Object obj) {
        // The primary button defaults to "enable". Each branch switches it to "disable" when its
        // preference is already on.
        int i = R.string.button_enable;
        SharedPreferences sharedPreferences;
        PreferenceToggleAction preferenceToggleAction;
        int i2;
        switch (this.variant) {
            case 1:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                sharedPreferences = this.preferences;
                boolean z = sharedPreferences.getBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                Context context = dialogBuilder.context;
                dialogBuilder.setTitle(context.getText(R.string.widget_replace_clock));
                dialogBuilder.setContent(R.layout.widget_dialog_content, new TutorialImage(R.drawable.widget_replace_clock_tutorial, 2));
                // Set before the button is added, so the label reflects the stored value at the
                // moment the dialog is built.
                i = z ? R.string.button_disable : i;
                preferenceToggleAction = new PreferenceToggleAction(sharedPreferences, null, 1);
                i2 = 30;
                MessageFormatter.addPrimaryButton$default(dialogBuilder, context.getText(i), null, false, false, preferenceToggleAction, i2);
                // The footer button states the outcome of leaving things unchanged, so it follows
                // the current value too.
                MessageFormatter.addFooterButton$default(dialogBuilder, context.getText(z ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
                break;
            case 0:
                DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                sharedPreferences = this.preferences;
                // Defaults to true, unlike the other two, so an unset preference counts as enabled
                // here.
                boolean z2 = sharedPreferences.getBoolean("bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true);
                Context context2 = dialogBuilder2.context;
                dialogBuilder2.setTitle(context2.getText(R.string.app_options_widget_two_columns));
                i = z2 ? R.string.button_disable : i;
                // Each branch passes a different PreferenceToggleAction code; keep it paired with
                // the key read in that branch.
                preferenceToggleAction = new PreferenceToggleAction(sharedPreferences, null, 2);
                i2 = 26;
                MessageFormatter.addPrimaryButton$default(dialogBuilder2, context2.getText(i), null, true, false, preferenceToggleAction, i2);
                MessageFormatter.addFooterButton$default(dialogBuilder2, context2.getText(z2 ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
                break;
            default:
                DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                sharedPreferences = this.preferences;
                boolean z3 = sharedPreferences.getBoolean("bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);
                Context context3 = dialogBuilder3.context;
                dialogBuilder3.setTitle(context3.getText(R.string.app_options_widget_fill_screen));
                dialogBuilder3.setContent(R.layout.widget_dialog_content, new TutorialImage(R.drawable.widget_fill_screen_tutorial, 2));
                // Only the fill-screen dialog adds a summary message, and the two-column dialog
                // has no tutorial image.
                MessageFormatter.addMessage$default(dialogBuilder3, context3.getText(R.string.app_options_widget_fill_screen_summary), 6);
                i = z3 ? R.string.button_disable : i;
                preferenceToggleAction = new PreferenceToggleAction(sharedPreferences, null, 0);
                i2 = 30;
                MessageFormatter.addPrimaryButton$default(dialogBuilder3, context3.getText(i), null, false, false, preferenceToggleAction, i2);
                MessageFormatter.addFooterButton$default(dialogBuilder3, context3.getText(z3 ? R.string.button_keep_enabled : R.string.button_keep_disabled), null, 6);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
