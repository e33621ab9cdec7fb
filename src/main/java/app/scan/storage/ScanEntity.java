/*
 * Row type for the scans table. Text, type, icon and timestamp are fixed at construction, and the
 * string id primary key starts as a fresh random UUID.
 */
package app.scan.storage;

import java.util.UUID;

@androidx.room.Entity(tableName = "scans")
public final class ScanEntity implements Comparable<ScanEntity>
{

    public final long timestamp;

    public final String icon;

    public final String type;

    public final String text;

    @androidx.room.PrimaryKey
    @androidx.annotation.NonNull
    public String id = UUID.randomUUID().toString();

    @Override
    public final int compareTo(ScanEntity o) { return 0; }

    public ScanEntity(String text, String type, String icon, long timestamp)
    {
        this.text = text;
        this.type = type;
        this.icon = icon;
        this.timestamp = timestamp;
    }
}
