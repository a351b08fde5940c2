package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Each field goes out as a header (field number, then length in bytes) followed by its value.
 */
public final class ParcelWriter {
    /** Writes a header whose length finishHeader fills in; returns where the value starts. */
    public static int beginHeader(Parcel out, int field) {
        writeFixedHeader(out, field, 0);
        return out.dataPosition();
    }

    public static void finishHeader(Parcel out, int token) {
        int end = out.dataPosition();
        out.setDataPosition(token - 4);
        out.writeInt(end - token);
        out.setDataPosition(end);
    }

    public static void writeFixedHeader(Parcel out, int field, int size) {
        out.writeInt(field);
        out.writeInt(size);
    }

    public static void writeString(Parcel out, int field, String value) {
        int token = beginHeader(out, field);
        out.writeString(value);
        finishHeader(out, token);
    }

    public static void writeParcelable(Parcel out, int field, Parcelable value, int flags) {
        int token = beginHeader(out, field);
        value.writeToParcel(out, flags);
        finishHeader(out, token);
    }
}
