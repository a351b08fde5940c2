package app.core;

public final class Tags {
    /** Android log tags may be at most 23 characters long. */
    public static String create(String name) {
        return name.length() <= 23 ? name : name.substring(0, 23);
    }
}
