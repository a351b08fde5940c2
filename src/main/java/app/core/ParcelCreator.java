/*
 * Reads a TaskSpec from a parcel laid out as a header, a total length, and numbered fields that
 * each start with their own length. Fields 1, 2 and 3 fill the config, label and priority passed
 * to TaskSpec.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Object header, then numbered fields up to its end; unknown fields are skipped.
        in.readInt();
        // The length counts from the position just after it; for example, a length of 40 read with
        // the position then at 8 gives an end of 48.
        int end = in.readInt() + in.dataPosition();
        // Fields missing from the parcel keep these defaults: a null config, a null label and
        // priority 0.
        Credentials config = null;
        String label = null;
        int priority = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            int next = in.readInt() + in.dataPosition();
            if (field == 1) {
                config = Credentials.CREATOR.createFromParcel(in);
            } else if (field == 2) {
                label = in.readString();
            } else if (field == 3) {
                priority = in.readInt();
            }
            // Jumping to the recorded end of each field keeps reading aligned, even when the
            // field's reader used a different number of bytes or the field number was unknown.
            in.setDataPosition(next);
        }
        return new TaskSpec(config, label, priority);
    }

    @Override
    public Object[] newArray(int size) {
        return new TaskSpec[size];
    }
}
