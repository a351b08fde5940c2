/*
 * Collects dialog views into one vertical LinearLayout with the title view first, and creates the
 * Dialog only when show is called. Button clicks reach the dialog through the dialog field, which
 * only show assigns.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

// Builds a plain dialog: title, content, then messages and buttons in the order they are added.
public class DialogBuilder {
    public final Context context;
    final LinearLayout layout;
    final TextView titleView;
    DialogInterface.OnDismissListener onDismissListener;
    Dialog dialog;

    public DialogBuilder(Context context) {
        this.context = context;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        layout.addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(int layoutRes, Object content) {
        // Inflating with the layout as parent gives the view matching layout params, but it is not
        // attached yet.
        View view = LayoutInflater.from(context).inflate(layoutRes, layout, false);
        // A TutorialImage sets its drawable on an ImageView; any other content is cast to
        // AnimationContent and loaded into a Lottie view. The inflated root must therefore match
        // the content type.
        if (content instanceof TutorialImage) {
            ((ImageView) view).setImageResource(((TutorialImage) content).drawable);
        } else {
            ((LottieAnimationView) view).setAnimation(((AnimationContent) content).raw);
        }
        // Inserted at index 1, just below the title, so content set after messages still appears
        // above them.
        layout.addView(view, 1);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    void addMessage(CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        // LinkMovementMethod makes links inside the message text respond to clicks.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        layout.addView(view);
    }

    void addButton(CharSequence text, Drawable icon, Transform action) {
        Button button = new Button(context);
        button.setText(text);
        // The icon is drawn on the left side, and a null icon leaves the button without one.
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // The click runs the action if there is one, then dismisses. The dialog field is read at
        // click time, after show has set it.
        button.setOnClickListener(v -> {
            if (action != null) action.invoke(v);
            dialog.dismiss();
        });
        layout.addView(button);
    }

    /**
     * Each call makes a new Dialog around the same layout. The dismiss listener stored so far is
     * attached here, so a listener set after show does not reach the dialog already shown.
     */
    public Dialog show() {
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        return dialog;
    }
}
