/*
 * Value key for a shortcut, made of package name, serialized user and shortcut id, with equality
 * and hashing over all three fields.
 */
package app.core;

public final class ShortcutKey {
    public final String packageName;
    public final String shortcutId;
    public final long userSerialized;

    public ShortcutKey(long userSerialized, String packageName, String shortcutId) {
        this.packageName = packageName;
        this.userSerialized = userSerialized;
        this.shortcutId = shortcutId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShortcutKey)) {
            return false;
        }
        ShortcutKey shortcutKey = (ShortcutKey) obj;
        if (!Strings.same(this.packageName, shortcutKey.packageName)) {
            return false;
        }
        if (this.userSerialized != shortcutKey.userSerialized) {
            return false;
        }
        return Strings.same(this.shortcutId, shortcutKey.shortcutId);
    }

    @Override
    public final int hashCode() {
        // Computes (31 * packageHash + userFold) * 31 + idHash, where userFold XORs the long's
        // high and low halves; with hashes 1 and 3 and user 2 the result is (31 + 2) * 31 + 3 =
        // 1026. A null package name or id throws NullPointerException here, though equals compares
        // them through Strings.same.
        return (((31 * this.packageName.hashCode()) + ((int) (this.userSerialized ^ (this.userSerialized >>> 32)))) * 31) + this.shortcutId.hashCode();
    }

    @Override
    public final String toString() {
        return "ShortcutKey(packageName=" + this.packageName + ", userSerialized=" + this.userSerialized + ", shortcutId=" + this.shortcutId + ')';
    }
}
