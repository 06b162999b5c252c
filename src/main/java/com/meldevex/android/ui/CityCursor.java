/*
 * Presents a ListAdapter through the Cursor interface, with only three members carrying real data.
 * getCount reads the adapter's size live. moveToPosition stores a position. getString returns the
 * header letter of the CountryListItem at that position, whatever the column. Every other member
 * is a no-op or returns a fixed default.
 */
package com.meldevex.android.ui;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListAdapter;

final class CityCursor implements Cursor {

    /**
     * Source of both the row count and the items read by getString.
     */
    private ListAdapter adapter;
    /** Parent activity. */
    final CityActivity activity;
    /** Current cursor position. */
    private int position;

    /**
     * Creates new instance of cursor bound to specified activity.
     * @param initActivity Activity instance
     * @param fromAdapter List adapter
     */
    public CityCursor(final CityActivity initActivity,final ListAdapter fromAdapter) {
        this.activity = initActivity;
        this.adapter = fromAdapter;
    }

    public final void close() {
    }

    public final void copyStringToBuffer(final int index, final CharArrayBuffer buffer) {
    }

    public final void deactivate() {
    }

    public final byte[] getBlob(final int index) {
        return null;
    }

    /**
     * Reports no columns, yet getColumnIndex maps every name to column 0.
     */
    public final int getColumnCount() {
        return 0;
    }

    /**
     * Any column name resolves to 0, and getString ignores the column, so named lookups all reach
     * the header letter.
     */
    public final int getColumnIndex(final String columnIndex) {
        return 0;
    }

    public final int getColumnIndexOrThrow(final String index) {
        return 0;
    }

    public final String getColumnName(final int index) {
        return null;
    }

    public final String[] getColumnNames() {
        return null;
    }

    /**
     * Delegated on every call, so adapter changes are reflected without requery or observers.
     */
    public final int getCount() {
        return adapter.getCount();
    }

    public final double getDouble(final int index) {
        return 0.0;
    }

    public final Bundle getExtras() {
        return null;
    }

    public final float getFloat(final int index) {
        return 0.0F;
    }

    public final int getInt(final int index) {
        return 0;
    }

    public final long getLong(final int index) {
        return 0;
    }

    public final int getPosition() {
        return 0;
    }

    public final short getShort(final int index) {
        return 0;
    }

    /**
     * The column index is ignored. The item at the stored position must be a CountryListItem, or
     * the cast fails.
     */
    public final String getString(final int index) {
        CountryListItem item = (CountryListItem) this.adapter
                .getItem(this.position);
        return item.getHeaderLetter();
    }

    /**
     * Every column reports the same fixed type code.
     */
    public final int getType(final int index) {
        return 4;
    }

    public final boolean getWantsAllOnMoveCalls() {
        return false;
    }

    public final boolean isAfterLast() {
        return false;
    }

    public final boolean isBeforeFirst() {
        return false;
    }

    public final boolean isClosed() {
        return false;
    }

    public final boolean isFirst() {
        return false;
    }

    public final boolean isLast() {
        return false;
    }

    public final boolean isNull( int index) {
        return false;
    }

    /**
     * All relative moves and first/last moves return false and leave the position untouched. Only
     * moveToPosition moves.
     */
    public final boolean move( int cols) {
        return false;
    }

    public final boolean moveToFirst() {
        return false;
    }

    public final boolean moveToLast() {
        return false;
    }

    public final boolean moveToNext() {
        return false;
    }

    /**
     * Accepts -1 through getCount() inclusive. With 5 items, positions -1 to 5 are stored and
     * return true, while 6 returns false and keeps the old position. Only 0 to 4 name real items
     * for getString.
     */
    public final boolean moveToPosition( int index) {

        boolean moved = false;
        if (index >= -1 && index <= this.getCount()) {
            this.position = index;
            moved = true;
        }

        return moved;
    }

    public final boolean moveToPrevious() {
        return false;
    }

    /**
     * Observers are discarded, so nothing is notified when the adapter changes.
     */
    public final void registerContentObserver(final ContentObserver contentChangeObserver) {
    }

    public final void registerDataSetObserver(final DataSetObserver finalDataSetObserver) {
    }

    public final boolean requery() {
        return false;
    }

    public final Bundle respond(Bundle bundle) {
        return null;
    }

    public final void setNotificationUri(final ContentResolver contentResolver, final Uri uri) {
    }

    public final Uri getNotificationUri() {
        return null;
    }

    public final void setExtras(final Bundle extras) {
    }

    public final void unregisterContentObserver(final ContentObserver contentChangeObserver) {
    }

    public final void unregisterDataSetObserver(final DataSetObserver finalDataSetObserver) {
    }
}
