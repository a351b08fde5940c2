/*
 * Checks that a TaskSpec survives a Parcel round trip, and how its equality and hash treat each
 * field.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSpecParcelTest {
    @Test
    public void parcelAndEquality() {
        TaskSpec spec = new TaskSpec(new Credentials("me"), "sync", 5);
        Parcel p = Parcel.obtain();
        spec.writeToParcel(p, 0);
        // The extra int shows that reading consumes exactly what writeToParcel wrote, no more and
        // no less.
        p.writeInt(42);
        p.setDataPosition(0);
        assertEquals(spec, TaskSpec.CREATOR.createFromParcel(p));
        assertEquals(42, p.readInt());
        TaskSpec other = new TaskSpec(spec.config, "sync", 6);
        assertNotEquals(spec, other);
        // Specs that differ only in the int here have equal hashes even though they are not equal.
        assertEquals(spec.hashCode(), other.hashCode());
        assertNotEquals(spec, new TaskSpec(spec.config, null, 5));
        // A null name is allowed, but a null config is refused at construction.
        assertThrows(NullPointerException.class, () -> new TaskSpec(null, "x", 5));
    }
}
