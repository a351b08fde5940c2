/*
 * Parcelable value that carries one account name and is compared by that name. writeToParcel
 * writes the single string and CREATOR reads it back, so the write and the read must stay in step.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Credentials extends BaseParcelable {
    public static final Parcelable.Creator<Credentials> CREATOR = new Parcelable.Creator<Credentials>() {
        @Override
        public Credentials createFromParcel(Parcel in) {
            return new Credentials(in.readString());
        }

        @Override
        public Credentials[] newArray(int size) {
            return new Credentials[size];
        }
    };

    public final String accountName;

    public Credentials(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accountName);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null account names as equal, and Objects.hashCode gives 0 for
        // null, so null names stay consistent.
        return o instanceof Credentials && Objects.equals(accountName, ((Credentials) o).accountName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accountName);
    }
}
