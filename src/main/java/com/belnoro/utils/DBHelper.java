/*
 * Stores the app's favourites for wallpapers, animated wallpapers, ringtones, videos, radio
 * stations, animated call screens and quotes in a prepackaged SQLite file shipped in the assets.
 * createDataBase must run before the first query: it copies the asset into the app's database
 * directory when no file exists there yet. Every public read or write goes through getData or dml,
 * which open that file directly at DB_PATH + DB_NAME and keep the connection in the shared field
 * db for later calls. Each add method asks isFav first and then either inserts a new row or
 * updates the existing one, so adding the same id again rewrites its row instead of inserting a
 * second one. Each get method reads a whole table back into item objects.
 */
package com.belnoro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.items.VideoItems;
import com.belnoro.ui.quotes.items.QuoteItem;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperItems;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opened with version 2. onCreate is empty because the tables come from the copied asset file, not
 * from SQL run here.
 */
public class DBHelper extends SQLiteOpenHelper {

    String outFileName;
    private final Context context;
    /**
     * Connection opened lazily by getData or dml and then reused by both. It is separate from any
     * connection the SQLiteOpenHelper base class manages itself.
     */
    private SQLiteDatabase db;
    /**
     * One name serves three roles: the asset to copy, the file in the database directory, and the
     * name given to the base class. All three therefore refer to the same file.
     */
    private static String DB_NAME = "gravity.db";
    private String DB_PATH;
    SharedPreferences.Editor spEdit;

    public DBHelper(Context context) {
        // SQLiteOpenHelper compares this version with the version stored in the file when the
        // helper opens it, and calls onUpgrade when the stored value is lower.
        super(context, DB_NAME, null, 2);
        this.context = context;
        outFileName = "";
        try{
            // getParent drops the file name, and the trailing slash is appended so that DB_PATH +
            // DB_NAME forms the full path again. For example, ".../databases/gravity.db" gives
            // DB_PATH ".../databases/". A failure here is swallowed and DB_PATH stays null.
            DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        } catch (Exception | Error ignored) {}
    }

    /**
     * Call this once before any query. After the first successful run the file exists, so later
     * calls do nothing.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // Opening through the helper creates the database directory and an empty file, so the
            // FileOutputStream in copyDataBase has somewhere to write. Closing first releases the
            // helper's connection before the file is overwritten.
            this.getReadableDatabase();
            this.close();
            copyDataBase();
        }
    }

    /**
     * Only the presence of the file is tested, not its contents or version. A file left empty by a
     * failed copy still counts as existing.
     */
    private boolean checkDataBase() {
        String myPath = DB_PATH + DB_NAME;
        File dbfile = new File(myPath);
        return dbfile.exists();
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    private void copyDataBase() throws IOException {

        // An IOException from opening the asset, reading or writing is not caught here. It
        // propagates out through createDataBase to its caller.
        InputStream myInput = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;

        OutputStream myOutput = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
        // bytes actually read, so the last partial chunk of 1024 bytes is not padded.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    // Bind values are passed as text, the same form they had when written into the SQL string
    private static String[] toBindArgs(Object[] args) {
        // A null array maps to null, which rawQuery accepts as "no arguments". getData called with
        // no varargs receives an empty array and returns an empty one here.
        if (args == null) {
            return null;
        }
        String[] bindArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // String.valueOf turns any object into its text form; for example the Integer 5
            // becomes "5". A null element becomes the four-letter text "null", not SQL NULL.
            bindArgs[i] = String.valueOf(args[i]);
        }
        return bindArgs;
    }

    /**
     * The first call opens a connection at the fixed path and stores it in db, which later calls
     * and dml then reuse. Any open or query failure is logged and gives null, so callers must
     * treat null as "no rows".
     */
    private Cursor getData(String sql, Object... args) {

        // The path is rebuilt on each call from the fields set in the constructor.
        String myPath = DB_PATH + DB_NAME;
        Cursor c = null;
        try {
            // Reopens the file when the shared connection was never opened or has been closed
            // since.
            if (db == null || !db.isOpen()) {
                db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            }
            // The returned cursor belongs to the caller, who must close it. Every method in this
            // class does so after reading.
            c = db.rawQuery(sql, toBindArgs(args));
        } catch (Exception e) {
            Log.e("Err", e.toString());
        }
        return c;

    }

    /**
     * Runs inserts, updates and deletes on the shared connection. A failure in execSQL is
     * swallowed, so the caller gets no signal that nothing changed. A failure while opening is not
     * inside the try and propagates.
     */
    private void dml(String sql, Object... args) {

        String myPath = DB_PATH + DB_NAME;

        if (db == null) {
            db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        }
        try {
            db.execSQL(sql, toBindArgs(args));
        } catch (Exception ignored) {
        }

    }

    /**
     * The type key chooses the table and its id column. These keys differ from the table names
     * that removeFav expects, such as "wall" here against "wallpaper" there.
     */
    public Boolean isFav(String id, String type) {
        String sql = "";
        String[] args = null;
        switch (type) {
            case "wall":
                sql = "select * from wallpaper where wid = ?";
                args = new String[]{id};
                break;
            case "ring":
                sql = "select * from ringtone where rid = ?";
                args = new String[]{id};
                break;
            case "video":
                sql = "select * from video where vid = ?";
                args = new String[]{id};
                break;
            case "radio":
                sql = "select * from radio where radid = ?";
                args = new String[]{id};
                break;
            case "animatedcalls":
                sql = "select * from animatedcalls where animcallid = ?";
                args = new String[]{id};
                break;
            case "animatedwp":
                sql = "select * from animatedwp where animwpid = ?";
                args = new String[]{id};
                break;
            case "quotes":
                sql = "select * from quotes where quotesid = ?";
                args = new String[]{id};
                break;
        }
        Cursor c = this.getData(sql, args);
        // Any matching row means the item is a favourite. A null cursor, from an open or query
        // failure, counts as not a favourite.
        boolean fav = c != null && c.getCount() > 0;
        if (c != null) {
            c.close();
        }
        return fav;
    }


    /**
     * Only the "quotes" type is handled. Outside the main fragment the stored id is the plain id
     * plus "_" plus the category, so id 42 in category "love" is looked up as "42_love". Pass the
     * plain id, because the suffix is added here.
     */
    public Boolean isFav(String id, String type, String simpleCategory, boolean isMainFragment) {
        String sql = "";
        String[] args = null;
        switch (type) {
            case "quotes":
                if (isMainFragment) {
                    sql = "SELECT * FROM quotes WHERE quotesid = ?";
                    args = new String[]{id};
                } else {
                    String combinedId = id + "_" + simpleCategory;
                    sql = "SELECT * FROM quotes WHERE quotesid = ?";
                    args = new String[]{combinedId};
                }
                break;
        }
        Cursor c = this.getData(sql, args);
        boolean fav = c != null && c.getCount() > 0;
        if (c != null) {
            c.close();
        }
        return fav;
    }

    /**
     * Writes every column from the item. The update also sets wid to the same id it matches on,
     * which leaves the key unchanged.
     */
    public void addFavWall(WallpaperItems item) {
        String sql;
        Object[] args;
        if (!isFav(item.getId(), "wall")) {
            sql = "insert into wallpaper (wid, cid, username, cname, imageb, images, tags, rate, tot_views, tot_downloads) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCName(),
                    item.getImageBig(), item.getImageSmall(), item.getTags(),
                    item.getRateAvg(), item.getTotalViews(),
                    item.getTotalDownload()};
        } else {
            sql = "update wallpaper set wid = ?, cid = ?, username = ?, cname = ?, imageb = ?, images = ?, tags = ?, rate = ?, tot_views = ?, tot_downloads = ? where wid = ?";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCName(), item.getImageBig(), item.getImageSmall(), item.getTags(), item.getRateAvg(), item.getTotalViews(), item.getTotalDownload(), item.getId()};
        }
        this.dml(sql, args);
    }

    public void addFavAnimWall(AnimatedWallpaperItems item) {
        String sql;
        Object[] args;
        // Same insert-or-update pattern as addFavWall, with an extra img_id column. The row is
        // keyed by animwpid.
        if (!isFav(item.getId(), "animatedwp")) {
            sql = "insert into animatedwp (animwpid, cid, username, img_id, cname, imageb, images, tags, rate, tot_views, tot_downloads) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getImg_id(), item.getCName(),
                    item.getImageBig(), item.getImageSmall(), item.getTags(),
                    item.getRateAvg(), item.getTotalViews(),
                    item.getTotalDownload()};
        } else {
            sql = "update animatedwp set animwpid = ?, cid = ?, username = ?, img_id = ?, cname = ?, imageb = ?, images = ?, tags = ?, rate = ?, tot_views = ?, tot_downloads = ? where animwpid = ?";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getImg_id(), item.getCName(), item.getImageBig(), item.getImageSmall(), item.getTags(), item.getRateAvg(), item.getTotalViews(), item.getTotalDownload(), item.getId()};
        }
        this.dml(sql, args);
    }

    public void addFavRadio(RadioItems item) {
        String sql;
        Object[] args;
        // Same pattern as addFavWall, plus the stream address from getStreaming, stored in the
        // column spelled streming.
        if (!isFav(item.getId(), "radio")) {
            sql = "insert into radio (radid, cid, username, cname, imageb, images, tags, rate, tot_views, tot_downloads, streming) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCName(),
                    item.getImageBig(), item.getImageSmall(), item.getTags(),
                    item.getRateAvg(), item.getTotalViews(),
                    item.getTotalDownload(), item.getStreaming()};
        } else {
            sql = "update radio set radid = ?, cid = ?, username = ?, cname = ?, imageb = ?, images = ?, tags = ?, rate = ?, tot_views = ?, tot_downloads = ?, streming = ? where radid = ?";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCName(), item.getImageBig(), item.getImageSmall(), item.getTags(), item.getRateAvg(), item.getTotalViews(), item.getTotalDownload(), item.getStreaming(), item.getId()};
        }
        this.dml(sql, args);
    }

    public void addFavAnimCalls(AnimatedCallScreenItems item) {
        String sql;
        Object[] args;
        // Stores seven columns keyed by animcallid. Counts and ratings are not kept for this type.
        if (!isFav(item.getId(), "animatedcalls")) {
            sql = "insert into animatedcalls (animcallid, cid, cname, username, videourl, videothumb, tags) values (?, ?, ?, ?, ?, ?, ?)";
            args = new Object[]{item.getId(), item.getCId(), item.getCname(), item.getUserName(),
                    item.getVideo_url(), item.getVideo_thumbnail(), item.getTags()};
        } else {
            sql = "update animatedcalls set animcallid = ?, cid = ?, cname = ?, username = ?, videourl = ?, videothumb = ?, tags = ?, tags = ? where animcallid = ?";
            args = new Object[]{item.getId(),
                    item.getCId(), item.getCname(), item.getUserName(),
                    item.getVideo_url(), item.getVideo_thumbnail(), item.getTags(),
                    item.getTags(), item.getId()};
        }
        this.dml(sql, args);
    }

    /**
     * The id written depends on where the quote was saved. From the main fragment the plain id is
     * used; from a category view the id becomes id_category. The same quote can therefore have one
     * row per category plus one for the main list.
     */
    public void addFavQuotes(QuoteItem item, String simpleCategory, boolean isMainFragment) {
        String sql;
        Object[] args;

        if (isMainFragment) {
            String quoteId = item.getId();
            // The update leaves quotesid untouched and rewrites only the text, image, category and
            // author.
            if (!isFav(item.getId(), "quotes")) {
                sql = "INSERT INTO quotes (quotesid, quotes, image_small, category, author) VALUES (?, ?, ?, ?, ?)";
                args = new Object[]{quoteId, item.getQuote(), item.getImageSmall(),
                        item.getCategory(), item.getAuthor()};
            } else {
                sql = "UPDATE quotes SET quotes = ?, image_small = ?, category = ?, author = ? WHERE quotesid = ?";
                args = new Object[]{item.getQuote(),
                        item.getImageSmall(), item.getCategory(),
                        item.getAuthor(), quoteId};
            }
        } else {
            String combinedId = item.getId() + "_" + simpleCategory;
            // isFav builds the combined id itself, so it receives the plain item id here, while
            // the SQL below uses combinedId.
            if (!isFav(item.getId(), "quotes", simpleCategory, false)) {
                sql = "INSERT INTO quotes (quotesid, quotes, image_small, category, author) VALUES (?, ?, ?, ?, ?)";
                args = new Object[]{combinedId, item.getQuote(), item.getImageSmall(),
                        item.getCategory(), item.getAuthor()};
            } else {
                sql = "UPDATE quotes SET quotes = ?, image_small = ?, category = ?, author = ? WHERE quotesid = ?";
                args = new Object[]{item.getQuote(),
                        item.getImageSmall(), item.getCategory(),
                        item.getAuthor(), combinedId};
            }
        }

        this.dml(sql, args);
    }

    /**
     * The local and wolf flags have no columns of their own. They are stored as marker texts in
     * the count columns, and getFavRingtone turns them back into flags.
     */
    public void addFavRing(RingtoneItems item) {
        String sql;
        Object[] args;

        String tot_views = item.getTotalViews();
        String tot_download = item.getTotalDownload();

        // A local ringtone keeps "local" in tot_views instead of its view count, so the real count
        // is not saved for it.
        if (item.isLocal()) {
            tot_views = "local";
        }
        // Likewise "wolf" replaces the download count in tot_downloads.
        if (item.isWolf()) {
            tot_download = "wolf";
        }
        if (!isFav(item.getId(), "ring")) {
            sql = "insert into ringtone (rid, cid, username, cname, type, title, url, duration, imageb, images, tags, rate, tot_views, tot_downloads) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCname(),
                    item.getType(), item.getTitle(), item.getUrl(),
                    item.getDuration(), item.getImageBig(), item.getImageSmall(),
                    item.getTags(), item.getRateAvg(), tot_views,
                    tot_download};
        } else {
            sql = "update ringtone set rid = ?, cid = ?, username = ?, cname = ?, type = ?, title = ?, url = ?,duration = ?, imageb = ?, images = ?, tags = ?, rate = ?, tot_views = ?, tot_downloads = ? where rid = ?";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCname(), item.getType(), item.getTitle(), item.getUrl(), item.getDuration(), item.getImageBig(), item.getImageSmall(), item.getTags(), item.getRateAvg(), tot_views, tot_download, item.getId()};
        }
        this.dml(sql, args);
    }

    public void addFavVideo(VideoItems item) {
        String sql;
        Object[] args;
        // Same insert-or-update pattern keyed by vid. The video table has no download count
        // column.
        if (!isFav(item.getId(), "video")) {
            sql = "insert into video (vid, cid, username, cname, type, title, url, duration, video_id, imageb, images, tags, rate, tot_views) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCName(),
                    item.getType(), item.getTitle(), item.getUrl(),
                    item.getDuration(), item.getVideo_id(),
                    item.getImageBig(), item.getImageSmall(),
                    item.getTags(), item.getRateAvg(), item.getTotalViews()};
        } else {
            sql = "update video set vid = ?, cid = ?, username = ?, cname = ?, type = ?, title = ?, url = ?,duration = ?, video_id = ?, imageb = ?, images = ?, tags = ?, rate = ?, tot_views = ? where vid = ?";
            args = new Object[]{item.getId(), item.getCId(), item.getUserName(), item.getCName(), item.getType(), item.getTitle(), item.getUrl(), item.getDuration(), item.getVideo_id(), item.getImageBig(), item.getImageSmall(), item.getTags(), item.getRateAvg(), item.getTotalViews(), item.getId()};
        }
        this.dml(sql, args);
    }

    /**
     * Takes real table names rather than the short keys used by isFav. An unknown name returns
     * without running any SQL.
     */
    public void removeFav(String id, String table) {
        String sql;
        switch (table) {
            case "wallpaper":
                sql = "delete from wallpaper where wid = ?";
                break;
            case "ringtone":
                sql = "delete from ringtone where rid = ?";
                break;
            case "video":
                sql = "delete from video where vid = ?";
                break;
            case "radio":
                sql = "delete from radio where radid = ?";
                break;
            case "animatedcalls":
                sql = "delete from animatedcalls where animcallid = ?";
                break;
            case "animatedwp":
                sql = "delete from animatedwp where animwpid = ?";
                break;
            case "quotes":
                sql = "delete from quotes where quotesid = ?";
                break;
            default:
                return;
        }
        // The id is the only bind argument. Deleting an id that has no row changes nothing.
        this.dml(sql, id);
    }

    /**
     * Applies the same id rule as addFavQuotes, so deleting from a category view removes only that
     * category's row. Any adapter other than "quotes" is ignored.
     */
    public void removeFav(String id, String adapter, String simpleCategory, boolean isMainFragment) {
        String sql;
        String quoteId;
        switch (adapter) {
            case "quotes":
                if (isMainFragment) {
                    sql = "delete from quotes where quotesid = ?";
                    quoteId = id;
                } else {
                    String combinedId = id + "_" + simpleCategory;
                    sql = "delete from quotes where quotesid = ?";
                    quoteId = combinedId;
                }
                break;
            default:
                return;
        }
        this.dml(sql, quoteId);
    }

    /**
     * The value is parsed as an int before any database work. Text that is not a number throws
     * NumberFormatException and nothing is written. The number is written back as decimal text, so
     * "007" is stored as "7". For example, ("12", "5", "views") sets tot_views to "5" for wid 12.
     */
    public void updateViewWall(String id, String rate, String update) {
        int rates = Integer.parseInt(rate);
        String sql;
        // "views" and "downloads" choose their count columns. Any other non-null key updates rate.
        switch (update) {
            case "views":
                sql = "update wallpaper set tot_views = ? where wid = ?";
                break;
            case "downloads":
                sql = "update wallpaper set tot_downloads = ? where wid = ?";
                break;
            default:
                sql = "update wallpaper set rate = ? where wid = ?";
                break;

        }
        this.dml(sql, String.valueOf(rates), id);
    }

    /**
     * Same parse and column choice as updateViewWall, applied to the animatedwp table.
     */
    public void updateAnimatedViewWall(String id, String rate, String update) {
        int rates = Integer.parseInt(rate);
        String sql;
        switch (update) {
            case "views":
                sql = "update animatedwp set tot_views = ? where animwpid = ?";
                break;
            case "downloads":
                sql = "update animatedwp set tot_downloads = ? where animwpid = ?";
                break;
            default:
                sql = "update animatedwp set rate = ? where animwpid = ?";
                break;

        }
        this.dml(sql, String.valueOf(rates), id);
    }

    /**
     * Same rule for ringtones. Writing a number into tot_views or tot_downloads replaces any
     * "local" or "wolf" marker stored there, and that ringtone then loses its flag when it is read
     * back.
     */
    public void updateViewRing(String id, String rate, String update) {
        int rates = Integer.parseInt(rate);
        String sql;
        switch (update) {
            case "views":
                sql = "update ringtone set tot_views = ? where rid = ?";
                break;
            case "downloads":
                sql = "update ringtone set tot_downloads = ? where rid = ?";
                break;
            default:
                sql = "update ringtone set rate = ? where rid = ?";
                break;

        }
        this.dml(sql, String.valueOf(rates), id);
    }

    /**
     * Same parse and column choice as updateViewWall, applied to the radio table.
     */
    public void updateViewRadio(String id, String rate, String update) {
        int rates = Integer.parseInt(rate);
        String sql;
        switch (update) {
            case "views":
                sql = "update radio set tot_views = ? where radid = ?";
                break;
            case "downloads":
                sql = "update radio set tot_downloads = ? where radid = ?";
                break;
            default:
                sql = "update radio set rate = ? where radid = ?";
                break;

        }
        this.dml(sql, String.valueOf(rates), id);
    }

    /**
     * Same rule for videos. The "downloads" key targets a tot_downloads column, which addFavVideo
     * never writes.
     */
    public void updateViewVideo(String id, String rate, String update) {
        int rates = Integer.parseInt(rate);
        String sql;
        switch (update) {
            case "views":
                sql = "update video set tot_views = ? where vid = ?";
                break;
            case "downloads":
                sql = "update video set tot_downloads = ? where vid = ?";
                break;
            default:
                sql = "update video set rate = ? where vid = ?";
                break;

        }
        this.dml(sql, String.valueOf(rates), id);
    }

    /**
     * A null or empty cursor gives an empty list. Columns are read by name, so their order in the
     * table does not matter.
     */
    public ArrayList<WallpaperItems> getFavWall() {
        ArrayList<WallpaperItems> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from wallpaper";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            // The loop runs getCount times, and each pass reads the current row before moveToNext
            // advances the cursor.
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("wid"));
                String cid = mCur.getString(mCur.getColumnIndex("cid"));
                String username = mCur.getString(mCur.getColumnIndex("username"));
                String cname = mCur.getString(mCur.getColumnIndex("cname"));
                String imageb = mCur.getString(mCur.getColumnIndex("imageb"));
                String images = mCur.getString(mCur.getColumnIndex("images"));
                String tags = mCur.getString(mCur.getColumnIndex("tags"));

                String rate = mCur.getString(mCur.getColumnIndex("rate"));
                String tot_views = mCur.getString(mCur.getColumnIndex("tot_views"));
                String tot_download = mCur.getString(mCur.getColumnIndex("tot_downloads"));
                arr.add(new WallpaperItems(id, cid, username, cname, imageb, images, tags, rate, tot_views, tot_download));
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }

    public ArrayList<AnimatedWallpaperItems> getFavAnimWall() {
        ArrayList<AnimatedWallpaperItems> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from animatedwp";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("animwpid"));
                String cid = mCur.getString(mCur.getColumnIndex("cid"));
                String username = mCur.getString(mCur.getColumnIndex("username"));
                String img_id = mCur.getString(mCur.getColumnIndex("img_id"));
                String cname = mCur.getString(mCur.getColumnIndex("cname"));
                String imageb = mCur.getString(mCur.getColumnIndex("imageb"));
                String images = mCur.getString(mCur.getColumnIndex("images"));
                String tags = mCur.getString(mCur.getColumnIndex("tags"));

                String rate = mCur.getString(mCur.getColumnIndex("rate"));
                String tot_views = mCur.getString(mCur.getColumnIndex("tot_views"));
                String tot_download = mCur.getString(mCur.getColumnIndex("tot_downloads"));
                // The constructor takes img_id before username, unlike the column order of the
                // insert. The "/" fills a constructor slot that has no stored column.
                arr.add(new AnimatedWallpaperItems(id, cid, img_id, username, cname, imageb, images, "/" , tags, rate, tot_views, tot_download));
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }

    public ArrayList<AnimatedCallScreenItems> getFavAnimCall() {
        ArrayList<AnimatedCallScreenItems> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from animatedcalls";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("animcallid"));
                String cid = mCur.getString(mCur.getColumnIndex("cid"));
                String cname = mCur.getString(mCur.getColumnIndex("cname"));
                String username = mCur.getString(mCur.getColumnIndex("username"));
                String video_url = mCur.getString(mCur.getColumnIndex("videourl"));
                String video_thumbnail = mCur.getString(mCur.getColumnIndex("videothumb"));
                String tags = mCur.getString(mCur.getColumnIndex("tags"));

                // The trailing "0" fills a constructor value that is not stored in the table.
                arr.add(new AnimatedCallScreenItems(id, cid, cname, username, video_url, video_thumbnail, tags, "0"));
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }

    public ArrayList<VideoItems> getFavVideo() {
        ArrayList<VideoItems> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from video";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("vid"));
                String cid = mCur.getString(mCur.getColumnIndex("cid"));
                String username = mCur.getString(mCur.getColumnIndex("username"));
                String cname = mCur.getString(mCur.getColumnIndex("cname"));
                String type = mCur.getString(mCur.getColumnIndex("type"));
                String title = mCur.getString(mCur.getColumnIndex("title"));
                String url = mCur.getString(mCur.getColumnIndex("url"));
                String duration = mCur.getString(mCur.getColumnIndex("duration"));
                String video_id = mCur.getString(mCur.getColumnIndex("video_id"));
                String imageb = mCur.getString(mCur.getColumnIndex("imageb"));
                String images = mCur.getString(mCur.getColumnIndex("images"));
                String tags = mCur.getString(mCur.getColumnIndex("tags"));

                String rate = mCur.getString(mCur.getColumnIndex("rate"));
                String tot_views = mCur.getString(mCur.getColumnIndex("tot_views"));

                // VideoItems takes video_id before duration, the reverse of their order in the
                // insert.
                arr.add(new VideoItems(id, cid, username, cname, type, title, url, video_id, duration, imageb, images, tags, rate, tot_views));
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }

    public ArrayList<RingtoneItems> getFavRingtone() {
        ArrayList<RingtoneItems> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from ringtone";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("rid"));
                String cid = mCur.getString(mCur.getColumnIndex("cid"));
                String cname = mCur.getString(mCur.getColumnIndex("cname"));
                String username = mCur.getString(mCur.getColumnIndex("username"));
                String type = mCur.getString(mCur.getColumnIndex("type"));
                String title = mCur.getString(mCur.getColumnIndex("title"));
                String url = mCur.getString(mCur.getColumnIndex("url"));
                String duration = mCur.getString(mCur.getColumnIndex("duration"));
                String imageb = mCur.getString(mCur.getColumnIndex("imageb"));
                String images = mCur.getString(mCur.getColumnIndex("images"));
                String tags = mCur.getString(mCur.getColumnIndex("tags"));

                String rate = mCur.getString(mCur.getColumnIndex("rate"));
                String tot_views = mCur.getString(mCur.getColumnIndex("tot_views"));
                String tot_download = mCur.getString(mCur.getColumnIndex("tot_downloads"));
                // The empty string fills a constructor slot that has no column in the ringtone
                // table.
                RingtoneItems item = new RingtoneItems(id, cid, cname, username, type, title, url, duration, imageb, images,"" , tags, rate, tot_views, tot_download);
                Log.e("cnameTest123", "addFavRing: " + cname);
                // Turns the markers written by addFavRing back into flags. The affected count is
                // shown as "0" because the real value was never stored.
                if(tot_views.equals("local")){
                    item.setLocal(true);
                    item.setTotalViews("0");
                }
                if (tot_download.equals("wolf")) {
                    Log.e("DBHelper123", "getFavRingtone: wolf");
                    item.setWolf(true);
                    item.setTotalDownloads("0");
                }

                arr.add(item);
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }

    public ArrayList<RadioItems> getFavRadio() {
        ArrayList<RadioItems> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from radio";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("radid"));
                String cid = mCur.getString(mCur.getColumnIndex("cid"));
                String username = mCur.getString(mCur.getColumnIndex("username"));
                String cname = mCur.getString(mCur.getColumnIndex("cname"));
                String imageb = mCur.getString(mCur.getColumnIndex("imageb"));
                String images = mCur.getString(mCur.getColumnIndex("images"));
                String tags = mCur.getString(mCur.getColumnIndex("tags"));

                String rate = mCur.getString(mCur.getColumnIndex("rate"));
                String tot_views = mCur.getString(mCur.getColumnIndex("tot_views"));
                String tot_download = mCur.getString(mCur.getColumnIndex("tot_downloads"));

                String streming = mCur.getString(mCur.getColumnIndex("streming"));
                arr.add(new RadioItems(id, cid, username, cname, imageb, images, tags, rate, tot_views, tot_download, streming));
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }

    /**
     * The ids come back exactly as stored, so rows saved from a category view keep their _category
     * suffix.
     */
    public ArrayList<QuoteItem> getFavQuotes() {
        ArrayList<QuoteItem> arr = new ArrayList<>();
        Cursor mCur;
        String sql = "select * from quotes";
        mCur = this.getData(sql);
        if (mCur != null && mCur.getCount() > 0) {
            mCur.moveToFirst();
            for (int i = 0; i < mCur.getCount(); i++) {

                String id = mCur.getString(mCur.getColumnIndex("quotesid"));
                String quotes = mCur.getString(mCur.getColumnIndex("quotes"));
                String images = mCur.getString(mCur.getColumnIndex("image_small"));
                String category = mCur.getString(mCur.getColumnIndex("category"));
                String author = mCur.getString(mCur.getColumnIndex("author"));
                arr.add(new QuoteItem(id, quotes, images, category, author));
                mCur.moveToNext();
            }
        }
        if (mCur != null) {
            mCur.close();
        }
        return arr;
    }



    /**
     * Left empty because the tables come from the asset file that createDataBase copies, not from
     * SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * The framework calls this when the file's stored version is below the version 2 passed to the
     * base class.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades from these versions add the about table to the connection handed in by the
        // framework.
        if (oldVersion == 1 || oldVersion == 2) {
            String myPath = DB_PATH + DB_NAME;

            if (db == null) {
                db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
            }
            String sql = "CREATE TABLE about (name TEXT,logo TEXT,version TEXT,author TEXT,contact TEXT,email TEXT,website TEXT,descr TEXT,developed TEXT,privacy TEXT,ad_pub TEXT,ad_banner TEXT,ad_inter TEXT,isbanner TEXT,isinter TEXT,clickTEXT)";
            db.execSQL(sql);
        }
    }
}
