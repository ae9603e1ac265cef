CREATE TABLE wallpaper (wid TEXT, cid TEXT, username TEXT, cname TEXT, imageb TEXT, images TEXT, tags TEXT, rate TEXT, tot_views TEXT, tot_downloads TEXT);
CREATE TABLE ringtone (rid TEXT, cid TEXT, username TEXT, cname TEXT, type TEXT, title TEXT, url TEXT, duration TEXT, imageb TEXT, images TEXT, tags TEXT, rate TEXT, tot_views TEXT, tot_downloads TEXT);
CREATE TABLE video (vid TEXT, cid TEXT, username TEXT, cname TEXT, type TEXT, title TEXT, url TEXT, duration TEXT, video_id TEXT, imageb TEXT, images TEXT, tags TEXT, rate TEXT, tot_views TEXT, tot_downloads TEXT);
CREATE TABLE radio (radid TEXT, cid TEXT, username TEXT, cname TEXT, imageb TEXT, images TEXT, tags TEXT, rate TEXT, tot_views TEXT, tot_downloads TEXT, streming TEXT);
CREATE TABLE animatedcalls (animcallid TEXT, cid TEXT, cname TEXT, username TEXT, videourl TEXT, videothumb TEXT, tags TEXT);
CREATE TABLE animatedwp (animwpid TEXT, cid TEXT, username TEXT, img_id TEXT, cname TEXT, imageb TEXT, images TEXT, tags TEXT, rate TEXT, tot_views TEXT, tot_downloads TEXT);
CREATE TABLE quotes (quotesid TEXT, quotes TEXT, image_small TEXT, category TEXT, author TEXT);
