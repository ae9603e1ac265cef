/*
 * Defines one server base address and, by string concatenation when the class loads, builds from
 * it every endpoint the app requests. It also holds query fragments that are appended in numbered
 * order after an endpoint prefix, the key strings used for server fields, grid and download-folder
 * settings, and ad-slot positions. Most of the rest is mutable static state: item lists and flags
 * that any screen can read or overwrite. Because every field is static, each value is shared by
 * the whole process and returns to its initializer only when the process restarts; nothing here is
 * synchronized.
 */
package com.belnoro.utils;

import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenCategoriesItem;
import com.belnoro.ui.animatedcalls.items.AnimatedCallScreenItems;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperCategoriesItem;
import com.belnoro.ui.animatedwallpapers.items.AnimatedWallpaperItems;
import com.belnoro.ui.radio.items.RadioCategoriesItem;
import com.belnoro.ui.radio.items.RadioItems;
import com.belnoro.ui.ringtones.items.RingtoneCategoriesItem;
import com.belnoro.ui.ringtones.items.RingtoneItems;
import com.belnoro.ui.wallpapers.items.WallpaperCategoriesItem;
import com.belnoro.ui.wallpapers.items.WallpaperItems;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable has no effect on this data in practice: static fields are not serialized, so
 * writing an instance records no field values.
 */
public class Constant implements Serializable {
    // ----------------- URLs ------------------------------------ \\

    private static final String SERVER_URL = "https://art.ringtones-api.example/ringtones/";
    /**
     * Non-final and initialised from SERVER_URL. The final URL constants below were concatenated
     * from SERVER_URL at class initialisation, so assigning URL_API later does not change them.
     */
    public static String URL_API = SERVER_URL;
    /**
     * Non-final base path for thumbnails; a file name is expected to be appended to it.
     */
    public static String ANIMATED_URL_API = SERVER_URL + "images/animated/thumbs/";

    /**
     * Constants ending in "=" are prefixes: the caller appends an id or term. Constants without
     * "=" are complete requests.
     */
    public static final String URL_CAT_WALL = SERVER_URL + "api.php?wall_cat_list";
    /**
     * For example, URL_WALL_BY_CAT + "12" yields the base address followed by
     * "api.php?wall_cat_id=12".
     */
    public static final String URL_WALL_BY_CAT = SERVER_URL + "api.php?wall_cat_id=";
    public static final String URL_LATEST_WALLPAPER = SERVER_URL + "api.php?wall_latest";
    /**
     * A non-final tag string, not a URL, even though it sits among the wallpaper endpoints.
     */
    public static String TAG_WALL_LATEST = "wallpaper_latest";
    public static final String URL_WALLPAPER_SINGLE = SERVER_URL + "api.php?wall_id=";
    public static final String URL_WALLPAPER_DOWNLOADS = SERVER_URL + "api.php?wall_download_id=";
    /**
     * Concatenation does no encoding, so a search term containing spaces or "&" must be
     * URL-encoded before it is appended. This also holds for the other "_search=" prefixes.
     */
    public static final String URL_SEARCH_WALL = SERVER_URL + "api.php?wall_search=";
    public static final String URL_POPULAR_WALLPAPER = SERVER_URL + "api.php?wall_popular";

    public static final String URL_CAT_RING = SERVER_URL + "api.php?ringtone_cat_list";
    public static final String URL_RING_BY_CAT = SERVER_URL + "api.php?ringtone_cat_id=";
    public static final String URL_LATEST_RINGTONE = SERVER_URL + "api.php?ringtone_latest";
    public static String TAG_RINGTONE_LATEST = "latest_ringtone";
    public static final String URL_RINGTONE_SINGLE = SERVER_URL + "api.php?ringtone_id=";
    public static final String URL_RINGTONE_DOWNLOADS = SERVER_URL + "api.php?ringtone_download_id=";
    public static final String URL_SEARCH_RINGTONE = SERVER_URL + "api.php?ringtone_search=";
    public static final String URL_POPULAR_RINGTONE = SERVER_URL + "api.php?ringtone_popular";

    public static final String URL_CAT_VIDEOS = SERVER_URL + "api.php?video_cat_list";
    public static final String URL_VIDEO_BY_CAT = SERVER_URL + "api.php?video_cat_id=";
    public static final String URL_LATEST_VIDEOS = SERVER_URL + "api.php?video_latest";
    public static String TAG_VIDEO_LATEST = "video_latest";
    public static final String URL_VIDEOS_SINGLE = SERVER_URL + "api.php?video_id=";
    public static final String URL_SEARCH_VIDEO = SERVER_URL + "api.php?video_search=";
    public static final String URL_POPULAR_VIDEOS = SERVER_URL + "api.php?video_popular";

    public static final String URL_ANIMATED_WALLPAPER_SINGLE = SERVER_URL + "api.php?animated_wall_id=";
    public static final String URL_ANIMATED_WALLPAPER_DOWNLOADS = SERVER_URL + "api.php?animated_wall_download_id=";
    public static final String URL_SEARCH_ANIMATED_WALLPAPER = SERVER_URL + "api.php?animated_wall_search=";
    public static final String URL_CAT_ANIMATED_WALL = SERVER_URL + "api.php?animated_wall_cat_list";
    public static final String URL_ANIMATED_WALL_BY_CAT = SERVER_URL + "api.php?animated_wall_cat_id=";
    public static final String URL_POPULAR_ANIMATED_WALLPAPER = SERVER_URL + "api.php?animated_wall_popular";

    /**
     * Registration is assembled in numbered order: URL_REGISTER_1 + name + URL_REGISTER_2 + email
     * + URL_REGISTER_3 + password + URL_REGISTER_4 + phone.
     */
    public static final String URL_REGISTER_1 = SERVER_URL + "user_register_api.php?name=";
    /**
     * Also ends in "name=", so the same "&email=", "&password=" and "&phone=" fragments can follow
     * it.
     */
    public static final String URL_REGISTER_google_1 = SERVER_URL + "user_register_api_google.php?name=";
    /**
     * Login is URL_LOGIN_1 + email + URL_LOGIN_2 + password.
     */
    public static final String URL_LOGIN_1 = SERVER_URL + "user_login_api.php?email=";
    /**
     * Fragments that begin with "&" contain no base address. They form a valid request only after
     * a prefix that already carries a "?" query.
     */
    public static final String URL_LOGIN_2 = "&password=";
    public static final String URL_REGISTER_2 = "&email=";
    public static final String URL_REGISTER_3 = "&password=";
    public static final String URL_REGISTER_4 = "&phone=";
    public static final String APP_DETAILS_URL = SERVER_URL + "api.php?app_details";
    /**
     * Directory prefix: a logo file name is appended to form the full image address.
     */
    public static final String URL_ABOUT_US_LOGO = SERVER_URL + "images/";
    public static final String URL_PROFILE = SERVER_URL + "user_profile_api.php?id=";
    /**
     * Profile update is built as URL_PROFILE_EDIT_1 + user id, followed by _2 through _7, each
     * with its value, in numeric order.
     */
    public static final String URL_PROFILE_EDIT_1 = SERVER_URL + "user_profile_update_api.php?user_id=";
    public static final String URL_PROFILE_EDIT_2 = "&name=";
    public static final String URL_PROFILE_EDIT_3 = "&email=";
    public static final String URL_PROFILE_EDIT_4 = "&password=";
    public static final String URL_PROFILE_EDIT_5 = "&phone=";
    public static final String URL_PROFILE_EDIT_6 = "&city=";
    public static final String URL_PROFILE_EDIT_7 = "&address=";
    /**
     * Feedback is URL_FEEDBACK_1 + name + URL_FEEDBACK_2 + email + URL_FEEDBACK_3 + message.
     */
    public static final String URL_FEEDBACK_1 = SERVER_URL + "api.php?feedback&feed_name=";
    public static final String URL_FEEDBACK_2 = "&feed_email=";
    public static final String URL_FEEDBACK_3 = "&feed_msg=";
    /**
     * URL_UPLOAD_WALL carries no query string. The _RESP_ chain targets the same script with
     * cat_id first and fragments 2 to 5 appended in order.
     */
    public static final String URL_UPLOAD_WALL = SERVER_URL + "api_wallpaper.php";
    public static final String URL_UPLOAD_WALL_RESP_1 = SERVER_URL + "api_wallpaper.php?cat_id=";
    public static final String URL_UPLOAD_WALL_RESP_2 = "&user_id=";
    public static final String URL_UPLOAD_WALL_RESP_3 = "&user_name=";
    public static final String URL_UPLOAD_WALL_RESP_4 = "&wallpaper_image_name=";
    public static final String URL_UPLOAD_WALL_RESP_5 = "&tags=";
    /**
     * The upload constant points at api_ringtone_upload.php, while the _RESP_ chain starting on
     * the next line targets a different script, api_ringtone.php.
     */
    public static final String URL_UPLOAD_RING = SERVER_URL + "api_ringtone_upload.php";
    public static final String URL_UPLOAD_RING_RESP_1 = SERVER_URL + "api_ringtone.php?cat_id=";
    public static final String URL_UPLOAD_RING_RESP_2 = "&user_id=";
    public static final String URL_UPLOAD_RING_RESP_3 = "&user_name=";
    public static final String URL_UPLOAD_RING_RESP_4 = "&ringtone_type=";
    public static final String URL_UPLOAD_RING_RESP_5 = "&ringtone_title=";
    public static final String URL_UPLOAD_RING_RESP_6 = "&ringtone_thumbnail=";
    public static final String URL_UPLOAD_RING_RESP_7 = "&ringtone_duration=";
    public static final String URL_UPLOAD_RING_RESP_8 = "&tags=";
    public static final String URL_UPLOAD_RING_RESP_9 = "&ringtone_url=";
    /**
     * A separate endpoint for the ringtone thumbnail, distinct from the ringtone upload itself.
     */
    public static final String URL_UPLOAD_RING_THUMB = SERVER_URL + "api_ringtone_thumb.php";
    public static final String URL_FORGOT_PASS = SERVER_URL + "user_forgot_pass_api.php?email=";
    public static final String URL_UPLOAD_VIDEO = SERVER_URL + "api_video_upload.php";
    /**
     * Video details take ten parts: _RESP_1 with the category id, then fragments 2 to 10, each
     * followed by its value.
     */
    public static final String URL_UPLOAD_VIDEO_RESP_1 = SERVER_URL + "api_video.php?cat_id=";
    public static final String URL_UPLOAD_VIDEO_RESP_2 = "&user_id=";
    public static final String URL_UPLOAD_VIDEO_RESP_3 = "&user_name=";
    public static final String URL_UPLOAD_VIDEO_RESP_4 = "&video_type=";
    public static final String URL_UPLOAD_VIDEO_RESP_5 = "&video_title=";
    public static final String URL_UPLOAD_VIDEO_RESP_6 = "&video_thumbnail=";
    public static final String URL_UPLOAD_VIDEO_RESP_7 = "&video_duration=";
    public static final String URL_UPLOAD_VIDEO_RESP_8 = "&tags=";
    public static final String URL_UPLOAD_VIDEO_RESP_9 = "&video_url=";
    public static final String URL_UPLOAD_VIDEO_RESP_10 = "&video_description=";
    public static final String URL_UPLOAD_VIDEO_THUMB = SERVER_URL + "api_video_thumb.php";
    /**
     * Plain key strings. Several match the query parameter names above; for example, TAG_USER_ID
     * is "user_id", the same name used in "&user_id=".
     */
    public static final String TAG_ROOT = "FUNDRIVE_APP";
    public static final String TAG_SUCCESS = "success";
    public static final String TAG_MSG = "msg";
    public static final String TAG_TAGS = "tags";
    public static final String TAG_NAME = "name";
    public static final String TAG_TOTAL_VIEWS = "total_views";
    public static final String TAG_TOTAL_DOWNLOADS = "total_download";
    public static final String TAG_ID = "id";
    public static final String TAG_CAT_ID = "cid";
    public static final String TAG_CAT_ITEM_COUNT = "category_item_count";
    public static final String TAG_CAT_NAME = "category_name";
    public static final String TAG_CAT_IMAGE = "category_image";
    public static final String TAG_CAT_IMAGE_THUMB = "category_image_thumb";
    public static final String TAG_IMG_ID = "img_id";
    public static final String TAG_IMAGE_S = "wallpaper_thumbnail_s";
    public static final String TAG_IMAGE_B = "wallpaper_thumbnail_b";
    public static final String WALL_IMAGE_NAME = "wallpaper_image_name";


    public static final String TAG_RAR = "rar";
    public static final String TAG_RATE_AVG = "rate_avg";
    public static final String TAG_TOTAL_RATE = "total_rate";
    public static final String TAG_STREAMING = "streming";
    /**
     * These TAG_RINTONE_ names are spelled as they are used elsewhere; their values carry the
     * "ringtone_" spelling.
     */
    public static final String TAG_RINTONE_TITLE = "ringtone_title";
    public static final String TAG_RINTONE_TYPE = "ringtone_type";
    public static final String TAG_RINTONE_DURATION = "ringtone_duration";
    public static final String TAG_RINTONE_URL = "ringtone_url";
    public static final String TAG_RINTONE_IMAGE_S = "ringtone_thumbnail_s";
    public static final String TAG_RINTONE_IMAGE_B = "ringtone_thumbnail_b";
    public static final String TAG_VIDEO_ID = "video_id";
    public static final String TAG_VIDEO_TITLE = "video_title";
    public static final String TAG_VIDEO_TYPE = "video_type";
    public static final String TAG_VIDEO_URL = "video_url";
    public static final String TAG_VIDEO_IMAGE_S = "video_thumbnail_s";
    public static final String TAG_VIDEO_IMAGE_B = "video_thumbnail_b";
    public static final String TAG_VIDEO_DURATION = "video_duration";
    public static final String TAG_USER_ID = "user_id";
    public static final String TAG_USER_NAME = "user_name";
    public static final String TAG_USER_PHONE = "phone";
    public static final String TAG_USER_EMAIL = "email";
    public static final String TAG_USER_ADDRESS = "address";
    public static final String TAG_USER_CITY = "city";
    public static final String TAG_VIDEO_DESC = "video_description";

    /**
     * Rating is URL_RATING_1 + post id + _2 + post type + _3 + rate + _4 + device id.
     */
    public static final String URL_RATING_1 = SERVER_URL + "api_rating.php?post_id=";
    public static final String URL_RATING_2 = "&post_type=";
    public static final String URL_RATING_3 = "&rate=";
    public static final String URL_RATING_4 = "&device_id=";

    /**
     * Fixed layout numbers: two columns for ordinary grids and three for the _NAV variant.
     */
    public static final int GRID_PADDING = 4;
    public static final int NUM_OF_COLUMNS = 2;
    public static final int NUM_OF_COLUMNS_NAV = 3;

    /**
     * The wallpaper and video paths have no trailing slash, but the ringtone path does. When
     * joining a file name, add a separator for the first and third but not the second.
     */
    public static final String DOWNLOAD_SDCARD_FOLDER_PATH_WALLPAPER = "/GravityRingtones/Wallpaper";
    public static final String DOWNLOAD_SDCARD_FOLDER_PATH_RINGTONE = "/GravityRingtones/Ringtone/";
    public static final String DOWNLOAD_SDCARD_FOLDER_PATH_VIDEOS = "/GravityRingtones/AnimatedCall";


    //============ DATA TYPE ID PREMIUM
    public static final int PREMIUM_ITEM_TYPE = 5;

    // ------------------ DATA LOAD NUMBER -----------------------------\\

    public static int dataLoadNumber = 100;
    /**
     * These load counts are non-final and may be changed at run time. Readers see whatever value
     * was written last.
     */
    public static int dataLoadNumberHome = 30;
    public static int dataLoadNumberCall = 3;

    /**
     * Each list is created once at class initialisation, so it is non-null unless some code
     * reassigns the field, which is non-final. ArrayList is not thread-safe, so writers on
     * background threads and readers on the UI thread need their own coordination.
     */
    public static ArrayList<RingtoneItems> arrayList_ring = new ArrayList<RingtoneItems>();
    public static ArrayList<WallpaperItems> arrayList_wall = new ArrayList<WallpaperItems>();
    public static ArrayList<AnimatedWallpaperItems> arrayList_animated_wall = new ArrayList<AnimatedWallpaperItems>();
    public static ArrayList<AnimatedCallScreenItems> arrayList_animated_call = new ArrayList<AnimatedCallScreenItems>();
    public static ArrayList<RadioItems> arrayList_radio = new ArrayList<RadioItems>();
    /**
     * A separate list of the same element type as arrayList_radio. Changing one does not change
     * the other.
     */
    public static ArrayList<RadioItems> arrayList_temp_radio = new ArrayList<RadioItems>();
    /**
     * Holds File objects rather than server items.
     */
    public static ArrayList<File> arrayList_allRecordings = new ArrayList<File>();


    // Positions of ads inside lists
    public static Integer[] adPos = {2, 7, 12};
    /**
     * Boxed Integer[] ad slot indexes, listed in ascending order. The same values reappear in the
     * int[] arrays further down, for example {4, 14, 24} in adPositionsPopularRingtone. Editing
     * one array does not update its twin.
     */
    public static Integer[] adPosPopularRing = {4, 14, 24};
    public static Integer[] adPosRing = {4, 11, 19, 30, 40};
    public static Integer[] adPosRingHome = {6, 13, 20, 27, 40};

    public static Integer[] adPosRadio = {2, 7, 12};
    /**
     * Non-final int with a default of 180.
     */
    public static int PICASSO_SIZE = 180;
    /**
     * Process-wide flags. A value set on one screen stays visible to every other screen until
     * something resets it.
     */
    public static boolean isSplash = false;


    /**
     * A distinct field from isRadioPlaying below. Setting one leaves the other unchanged.
     */
    public static boolean isIsRadioPlaying = false;

    public static boolean favOpened = false;
    public static boolean searchOpened = false;
    public static boolean isFromFav = false;
    /**
     * These strings start as "" rather than null, so calling equals or isEmpty on them before any
     * assignment does not throw.
     */
    public static String videoAdType = "";
    public static String whereToShowToast = "";
    public static boolean nativeIntOpened = false;

    public static String timerLocation = "";

    public static boolean isRadioPlaying = false;
    /**
     * Starts at 0 and has no bounds check here. Any code that uses it as an index must check it
     * against the current radio list size.
     */
    public static int tempRadioPos = 0;
    public static boolean fromBannerRadio = false;

    public static String tempRadioCategory = "";

    public static boolean isRingtonePlaying = false;

    /**
     * Both flags involved in pausing the radio for a ringtone are plain statics. Together with
     * LastTempRadioUrl, they must be set and cleared by the code that pauses and resumes playback.
     */
    public static boolean isRadioPausedFromRingtone = false;
    public static String LastTempRadioUrl = "";

    /**
     * fromFav is separate from isFromFav declared above. Each must be reset on its own.
     */
    public static boolean fromFav = false;
    public static boolean fromCategory = false;
    public static boolean clickFooterMenu = false;

    public static boolean splashNotif = false;

    public static String search_item = "";

    /**
     * A free-form string field with an empty default.
     */
    public static String map = "";
    public static String timer_temp = "";
    public static boolean timerFinished = false;
    public static boolean saleInProgress = false;

    public static boolean showInfo = false;
    /**
     * Separate from searchOpened declared above. Each holds its own state.
     */
    public static boolean isSearchOpened = false;

    /**
     * Category lists, one per content kind. Like the item lists, they are created once and shared
     * by the whole process.
     */
    public static ArrayList<RingtoneCategoriesItem> arrayList_ringtoneCategories = new ArrayList<>();
    public static ArrayList<WallpaperCategoriesItem> arrayList_wallpaperCategories = new ArrayList<>();
    public static ArrayList<AnimatedWallpaperCategoriesItem> arrayList_animatedWallpaperCategories = new ArrayList<>();
    public static ArrayList<AnimatedCallScreenCategoriesItem> arrayList_animatedCallCategories = new ArrayList<>();
    public static ArrayList<RadioCategoriesItem> arrayList_radioCategories = new ArrayList<>();

    /**
     * Popular and recent lists are kept apart from arrayList_ring and arrayList_wall. Filling one
     * does not fill the other.
     */
    public static ArrayList<RingtoneItems> arrayList_popularRingtones = new ArrayList<>();
    public static ArrayList<RingtoneItems> arrayList_recentRingtones = new ArrayList<>();
    public static ArrayList<WallpaperItems> arrayList_popularWallpapers = new ArrayList<>();
    public static ArrayList<AnimatedWallpaperItems> arrayList_popularAnimWp = new ArrayList<>();
    public static ArrayList<AnimatedCallScreenItems> arrayList_popularAnimCall = new ArrayList<>();

    /**
     * Primitive int[] counterparts of the Integer[] ad arrays. For example, adPositionsHome holds
     * the same {6, 13, 20, 27, 40} as adPosRingHome.
     */
    public static int[] adPositions = {3, 11, 19, 30, 40};
    public static int[] adPositionsWp = {3, 10, 17};
    public static int[] adPositionsHome = {6, 13, 20, 27, 40};

    public static int[] adPositionsHomeInList = {4, 11, 19};
    public static int[] adPositionsPopularRingtone = {4, 14, 24};

    /**
     * These flags survive activity recreation because they are static. They return to false only
     * when the process restarts.
     */
    public static boolean isActivityRecreated = false;
    public static boolean isNewShop = false;

    public static boolean premiumDialogOpen = false;

    public static boolean tryShowingNotifDialog = false;

    /**
     * One shuffle flag per content kind, each starting false and independent of the others.
     */
    public static boolean shouldShuffleRingtones = false;
    public static boolean shouldShuffleWallpapers = false;
    public static boolean shouldShuffleRadio = false;
    public static boolean shouldShuffleQuotes = false;

    public static boolean shouldSendAnalyticsRecent = false;
    /**
     * The only analytics flag here that starts as true.
     */
    public static boolean shouldSendAnalyticsPopular = true;
    public static boolean premiumBuyed = false;
    public static boolean isSplashContentLoading = false;

    /**
     * Empty until something assigns it. Readers should test with isEmpty rather than for null.
     */
    public static String deep_link = "";

}
