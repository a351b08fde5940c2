/*
 * Drives the launcher's dialogs and tips under Robolectric and checks the texts they show, the
 * images they load, and what their buttons store or open. Each dialog is built by invoking an
 * action object on a DialogBuilder or ProDialog. The dialog is then shown, and show() flattens it
 * into its TextView texts while keeping its children in order, so a test can click a button by its
 * index. Within a test, the preferences keep each click's write, so the next dialog built for the
 * same variant reflects it. The version-tip test works through a presenter that registers itself
 * on a version state object and an event bus.
 */
package app.core;

import static app.core.VersionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bitpit.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * JUnit builds a new instance for each test, so every test starts from a newly set-up activity
     * and its own preference file.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SharedPreferences prefs = activity.getSharedPreferences("test", 0);
    /**
     * Filled by show(): entry i is the dialog layout's child i, which is how the tests pick a
     * button to click or an image to read.
     */
    private final List<View> views = new ArrayList<>();

    // Texts of the dialog's views in order; views keeps all of them.
    private String show(Dialog dialog) {
        // The content frame's first child is taken as the dialog's own layout; the cast fails if
        // that child is not a ViewGroup.
        ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        views.clear();
        String s = "";
        for (int i = 0; i < layout.getChildCount(); i++) {
            views.add(layout.getChildAt(i));
            // Buttons are TextViews too, so their labels join the string. Every text is followed
            // by a bar, and an empty result means the layout has no text views.
            if (views.get(i) instanceof TextView) s += ((TextView) views.get(i)).getText() + "|";
        }
        return s;
    }

    /**
     * Builds the widget option dialog for one variant from the current preference values and
     * returns its texts; views then holds its children.
     */
    private String widgetDialog(int variant) {
        DialogBuilder builder = new DialogBuilder(activity);
        new WidgetOptionsAction(prefs, variant).invoke(builder);
        return show(builder.show());
    }

    /**
     * Gives the resource id that child 1's drawable was created from; callers use it only for
     * variants whose child 1 is an ImageView.
     */
    private int image() {
        return shadowOf(((ImageView) views.get(1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widgetOptionDialogFlipsPreference() {
        // With nothing stored, variant 1 offers to enable. Child 0 is the title, child 1 the
        // tutorial image and child 2 the Enable button.
        assertEquals("Swap clock with widget|Enable|Keep disabled|", widgetDialog(1));
        assertEquals(R.drawable.widget_replace_clock_tutorial, image());
        views.get(2).performClick();
        assertTrue(prefs.getBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", false));
        // The click both stores the flipped value and dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void widgetOptionVariantsFollowStoredValue() {
        prefs.edit().putBoolean("bitpit.launcher.key.SWAP_CLOCK_WITH_WIDGET", true).apply();
        // The labels follow the stored value: once it is true, variant 1 offers Disable and Keep
        // enabled.
        assertTrue(widgetDialog(1).endsWith("|Disable|Keep enabled|"));
        // Variant 0 offers Disable with nothing stored, so its preference reads as enabled when
        // unset; it shows no text between the title and the buttons.
        assertEquals("Two widget columns on large screens|Disable|Keep enabled|", widgetDialog(0));
        // Clicking child 1 here is what writes false.
        views.get(1).performClick();
        assertFalse(prefs.getBoolean("bitpit.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN", true));
        assertTrue(widgetDialog(0).endsWith("|Enable|Keep disabled|"));
        // Variant 2 adds a description after the title and reads as disabled when unset. Its image
        // sits at child 1, the description at child 2 and Enable at child 3.
        assertEquals("Widget stack fills the screen|The widget stack takes the whole screen height.|Enable|Keep disabled|",
            widgetDialog(2));
        assertEquals(R.drawable.widget_fill_screen_tutorial, image());
        views.get(3).performClick();
        assertTrue(prefs.getBoolean("bitpit.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false));
        assertTrue(widgetDialog(2).endsWith("|Disable|Keep enabled|"));
    }

    @Test
    public void proFeatureDialogsAndBenefitsLink() {
        // The callback carries the feature name that both pro dialogs show.
        ProFeatureCallback callback = new ProFeatureCallback(new DialogHostImpl(activity), "Feature");
        ProDialog pro = new ProDialog(activity);
        // Kind 0 marks the ProDialog as discovered before it is shown.
        new ProFeatureDialogAction(callback, 0).invoke(pro);
        assertTrue(pro.discovered);
        assertEquals("You discovered a pro feature|Feature|Cancel|", show(pro.show()));

        DialogBuilder builder = new DialogBuilder(activity);
        new ProFeatureDialogAction(callback, 1).invoke(builder);
        // Kind 1 on a plain builder shows the pop-up folder explanation, with an animation at
        // child 1 and the message at child 2.
        assertEquals("Pop-up folders|A pop-up folder shows its apps in a pop-up. Show pro benefits|Create pop-up folder|",
            show(builder.show()));
        assertEquals(R.raw.pop_up_animation, ((LottieAnimationView) views.get(1)).animationResId);
        Spanned message = (Spanned) ((TextView) views.get(2)).getText();
        ClickableSpan link = message.getSpans(0, message.length(), ClickableSpan.class)[0];
        // The link covers only the trailing "Show pro benefits", which is 17 characters long, so
        // it starts 17 characters before the end of the message.
        assertEquals(message.length() - 17, message.getSpanStart(link));
        // Clicking the link opens a second dialog, which becomes the latest one; show() then
        // rereads views from it.
        link.onClick(views.get(2));

        assertEquals("Pop-up folders|Feature|Learn more|Cancel|", show(ShadowDialog.getLatestDialog()));
        // Child 2 of that dialog is Learn more, and its click starts an activity carrying the
        // learn-more address checked below.
        views.get(2).performClick();
        assertEquals("https://example.com/learn-more/3", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionTips() {
        VersionStateImpl state = new VersionStateImpl();
        EventBus bus = new EventBus();
        AndroidVersionTipPresenter presenter = new AndroidVersionTipPresenter(prefs, state, new Navigator(activity), bus);
        // start() registers the presenter with the version state and with the bus for each of the
        // two events; the assertions check that it is the only listener in each.
        presenter.start();
        assertEquals(List.of(presenter), state.listeners);
        assertEquals(Set.of(presenter), bus.listeners(ANDROID_VERSION_UPDATES_STOPPED));
        assertEquals(Set.of(presenter), bus.listeners(ANDROID_VERSION_UNSUPPORTED));

        // The cut-off (mid 2026) has passed.
        assertTrue(presenter.shouldShowTip(ANDROID_VERSION_UPDATES_STOPPED));
        // The two tips exclude each other: while the state does not report the version as
        // unsupported, only the updates-stopped tip qualifies.
        assertFalse(presenter.shouldShowTip(ANDROID_VERSION_UNSUPPORTED));
        // createTip supplies the tip's message, button label and icon, and its action opens the
        // learn-more page for this tip.
        Tip tip = presenter.createTip(ANDROID_VERSION_UPDATES_STOPPED,
            new TipEnvironment(activity, new TipFactory()));
        assertEquals("Your Android version no longer gets app updates.|Learn more|" + R.drawable.ic_unthemed_sun_horizon,
            tip.message + "|" + tip.buttonText + "|" + tip.icon);
        // This tip's action accepts a null argument.
        tip.action.invoke(null);
        assertEquals("https://example.com/learn-more/0", shadowOf(activity).getNextStartedActivity().getDataString());

        // suppressTips is static and would outlive the test, so it is turned back off right after
        // the check.
        AppFlags.suppressTips = true;
        assertFalse(presenter.shouldShowTip(ANDROID_VERSION_UPDATES_STOPPED));
        AppFlags.suppressTips = false;
        // A stored dismissal hides the tip even when suppression is off.
        prefs.edit().putBoolean("bitpit.launcher.key.ANDROID_VERSION_UPDATES_STOPPED_TIP_DISMISSED", true).apply();
        assertFalse(presenter.shouldShowTip(ANDROID_VERSION_UPDATES_STOPPED));
        prefs.edit().clear().apply();
        // With the preferences cleared and the version marked unsupported, the updates-stopped tip
        // gives way to the unsupported one.
        state.unsupported = true;
        assertFalse(presenter.shouldShowTip(ANDROID_VERSION_UPDATES_STOPPED));
        assertTrue(presenter.shouldShowTip(ANDROID_VERSION_UNSUPPORTED));
    }
}
