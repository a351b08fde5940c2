/*
 * Checks view glue. A ScrollOwner ties a holder's selection state to a ScrollView's scroll
 * position. ViewContentCompat's receive-content calls work over the platform listener, and a
 * widget action's update hook refreshes its state. The scroll test lays out a 100 px view over
 * 1000 px of content so the list can really scroll.
 */
package app.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipData;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scrollingSetsSelectionAfterFirstEvent() {
        ScrollView list = new ScrollView(app);
        View content = new View(app);
        // Content 1000 px high in a view 100 px high leaves room to scroll to 200.
        content.setMinimumHeight(1000);
        list.addView(content);
        int size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 100, 100);
        SelectionHolder holder = new SelectionHolder(new View(app));
        // The constructor attaches the owner to the list, so the test keeps no reference to it.
        new ScrollOwner(holder, list);
        holder.selectionView.setSelected(true);
        list.scrollTo(0, 100);
        // The first scroll clears the selection even though the list is 100 px down.
        assertFalse(holder.selectionView.isSelected());
        list.scrollTo(0, 200);
        // Later scrolls set the selection while the list is away from the top, and the return to 0
        // clears it again.
        assertTrue(holder.selectionView.isSelected());
        list.scrollTo(0, 0);
        assertFalse(holder.selectionView.isSelected());
    }

    @Test
    public void receiveContentOutcomes() {
        ContentInfo[] reply = new ContentInfo[1];
        View view = new View(app);
        view.setOnReceiveContentListener(new String[] {"text/*"}, (v, payload) -> reply[0]);
        // The compat call reports the MIME types the listener was registered with.
        assertArrayEquals(new String[] {"text/*"}, ViewContentCompat.getReceiveMimeTypes(view));

        ContentInfo sent = new ContentInfo.Builder(ClipData.newPlainText("", "a"), ContentInfo.SOURCE_APP).build();
        ContentInfoCompat payload = new ContentInfoCompat(new ContentInfoWrapper(sent));
        // A listener that returns null has taken everything, so receiveContent gives null.
        assertNull(ViewContentCompat.receiveContent(view, payload));
        reply[0] = sent;
        // Returning the very ContentInfo it was sent makes receiveContent hand back the same
        // compat payload object.
        assertSame(payload, ViewContentCompat.receiveContent(view, payload));
        reply[0] = new ContentInfo.Builder(ClipData.newPlainText("", "b"), ContentInfo.SOURCE_APP).build();
        // Any other ContentInfo is wrapped anew, and unwrapping gives back that same platform
        // object.
        assertSame(reply[0], ViewContentCompat.receiveContent(view, payload).impl.toContentInfo());
    }

    @Test
    public void widgetUpdateRefreshesState() {
        WidgetState state = new WidgetState();
        WidgetStateAction action = new WidgetStateAction(state);
        // Each update adds one refresh to the state.
        action.onUpdate();
        assertEquals(1, state.refreshes);
        WidgetItem item = new WidgetItem();
        // transform returns the item it was given, unchanged.
        assertSame(item, action.transform(item, null));
    }
}
