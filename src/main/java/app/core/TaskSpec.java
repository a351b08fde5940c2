/*
 * Value object describing a task: a required config, a label and a priority. equals compares all
 * three fields, while hashCode uses only config and label. writeToParcel writes them as numbered
 * fields inside a header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TaskSpec extends BaseParcelable {
    /**
     * Parcelable needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TaskSpec> CREATOR = new ParcelCreator(17);

    public final Credentials config;

    public final String label;

    public final int priority;

    public TaskSpec(Credentials config, String label, int priority) {
        // Only config is checked, so label may be null.
        ObjectUtils.requireNonNull(config);
        this.config = config;
        this.label = label;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TaskSpec)) {
            return false;
        }
        TaskSpec other = (TaskSpec) o;
        return ObjectUtils.equal(config, other.config) && ObjectUtils.equal(label, other.label)
                && priority == other.priority;
    }

    @Override
    public final int hashCode() {
        // Leaving priority out still agrees with equals, because equal specs share config and
        // label.
        return Arrays.hashCode(new Object[] { config, label });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned token must be passed to finishHeader to close the block.
        int token = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, config, flags);
        ParcelWriter.writeString(out, 2, label);
        // Field 3 is written as a fixed-size 4-byte int.
        ParcelWriter.writeFixedHeader(out, 3, 4);
        // The raw int must come right after its fixed header.
        out.writeInt(priority);
        ParcelWriter.finishHeader(out, token);
    }
}
