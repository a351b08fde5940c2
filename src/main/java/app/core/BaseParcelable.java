/*
 * Parcelable base whose describeContents returns 0, declaring no file descriptors in its contents.
 */
package app.core;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
