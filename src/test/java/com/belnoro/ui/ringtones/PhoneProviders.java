/*
 * Installs fake content providers for the tests before the app starts. install looks up the
 * provider that serves the external audio URI and registers that same object under a user-prefixed
 * media authority, so both authorities reach one provider. It also registers a contacts provider
 * and keeps it in the static field, so tests can read what the app wrote. That provider answers
 * every query with one row of id 1 and merges every update into its contact values.
 */
package com.belnoro.ui.ringtones;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The phone's providers for tests (the host's part): Robolectric's media store also under the
 * user's authority "0@media", where RingtoneManager looks up the type, and contacts holding one
 * contact, id 1.
 */
public final class PhoneProviders {
    public static Contacts contacts;

    private PhoneProviders() {}

    public static void install() {
        // getProvider returns the object behind the external audio URI, and registering it again
        // means lookups under either authority see the same media rows.
        ShadowContentResolver.registerProviderInternal("0@" + MediaStore.AUTHORITY,
                ShadowContentResolver.getProvider(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        contacts = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    public static class Contacts extends ContentProvider {
        /**
         * Each install builds a new provider, so this starts empty per test; each update adds new
         * keys and overwrites existing ones.
         */
        public final ContentValues contact = new ContentValues();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
            c.addRow(new Object[]{1L});
            return c;
        }

        @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
            contact.putAll(values);
            return 1;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }
}
