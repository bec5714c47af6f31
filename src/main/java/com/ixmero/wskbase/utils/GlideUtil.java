/*
 * Loads images into ImageViews with Glide. It picks a GIF or a still-bitmap request from the URL's
 * extension and can wrap the URL in a GlideUrl that carries HTTP headers. Most public loaders
 * store the requested URL as a view tag under IMAGE_TAG and start no new request when the view
 * already holds that same URL. Headers come either from a generated client code, timestamp and
 * auth code, used for ".ce" URLs, or from the entries of a caller's MyStringMap. The Fit loaders
 * resize the view's height to the image's aspect ratio, then notify a Callback.
 */
package com.ixmero.wskbase.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.R;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public class GlideUtil {

    /**
     * Tag key under which each ImageView keeps the URL it was last asked to show. The loaders
     * compare against this tag to skip repeat requests.
     */
    public static final int IMAGE_TAG = 423000125;

    /**
     * URLs ending in ".ce" get the generated auth headers, and all others load as they are.
     * errorPicID serves as both the placeholder and the error image. This method sets the tag
     * without first checking it, so a later loadImg call with the same URL on this view is
     * skipped.
     */
    public static void loadBitmap(Context context, String url, int errorPicID, ImageView imageView) {
        if (url.endsWith(".ce")) {
            loadBitmapAuth(context, url, errorPicID, errorPicID,imageView);
        } else {
            loadBitmapNormal(context, url, errorPicID, errorPicID, imageView);
        }
        imageView.setTag(IMAGE_TAG, url);
    }

    /**
     * Center-crops the image, shows picId while loading and errorPicId on failure, and cross-fades
     * for 500 ms.
     */
    private static void loadBitmapAuth(Context context, String url, int picId, int errorPicId, ImageView imageView) {
        Glide.with(context).load(getAuthGlideUrl(url)).centerCrop()
                .placeholder(picId)
                .error(errorPicId)
                .crossFade(500)
                .into(imageView);
    }

    private static void loadBitmapNormal(Context context, String url, int picId, int errorPicId, ImageView imageView) {
        Glide.with(context).load(url).centerCrop()
                .placeholder(picId)
                .error(errorPicId)
                .crossFade(500)
                .into(imageView);
    }

    /**
     * Generic overload, so a plain String or a GlideUrl with headers can be passed. Its parameters
     * put the view before the resource ids, which is the reverse of the public loadBitmap.
     */
    private static <T>void loadBitmap(Context context, T t, ImageView imageView, int picId, int errorPicId) {
        Glide.with(context).load(t).centerCrop()
                .placeholder(picId)
                .error(errorPicId)
                .crossFade(500)
                .into(imageView);
    }

    /**
     * asGif() makes Glide decode the source as an animated GIF rather than a still bitmap.
     */
    private static <T>void loadGif(Context context, T t, ImageView imageView, int picId, int errorPicId) {
        Glide.with(context)
                .load(t)
                .asGif()
                .centerCrop()
                .placeholder(picId)
                .error(errorPicId)
                .crossFade(500)
                .into(imageView);
    }

    /**
     * url must not be null. An untagged view returns null from getTag, and equals(null) is false,
     * so the first call on a view always loads. On failure a GIF shows img_no_2 and a still image
     * shows white.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        if (!url.equals(imageView.getTag(IMAGE_TAG))) {
            if (isGif(url)) {
                loadGif(context, url, imageView, R.color.white, R.drawable.img_no_2);
            } else {
                loadBitmap(context,url, imageView,R.color.white,R.color.white);
            }
            imageView.setTag(IMAGE_TAG, url);
        }
    }

    /**
     * Works like loadImg, but every entry in map becomes a request header. The tag stores only the
     * bare url, so changing the map alone does not trigger a reload.
     */
    public static void loadImgToken(Context context, String url, ImageView imageView, MyStringMap map) {
        if (!url.equals(imageView.getTag(IMAGE_TAG))) {
            if (isGif(url)) {
                loadGif(context, getTokenGlideUrl(url, map), imageView, R.color.white, R.color.white);
            } else {
                loadBitmap(context, getTokenGlideUrl(url, map), imageView, R.color.white, R.color.white);
            }
            imageView.setTag(IMAGE_TAG, url);
        }
    }

    /**
     * Same as loadImgToken, except that image_load_200_140 is both the placeholder and the error
     * image.
     */
    public static void loadImgToken2(Context context, String url, ImageView imageView, MyStringMap map) {
        if (!url.equals(imageView.getTag(IMAGE_TAG))) {
            if (isGif(url)) {
                loadGif(context, getTokenGlideUrl(url, map), imageView, R.drawable.image_load_200_140, R.drawable.image_load_200_140);
            } else {
                loadBitmap(context, getTokenGlideUrl(url, map), imageView, R.drawable.image_load_200_140, R.drawable.image_load_200_140);
            }
            imageView.setTag(IMAGE_TAG, url);
        }
    }

    /**
     * Loads into a SimpleTarget instead of straight into the view, so the code below sets the
     * drawable and the height itself. There is no tag check here.
     */
    public static <T>void loadBitmapFit(Context context, T t, final ImageView imageView, final Callback callback) {
        Glide.with(context).load(t).centerCrop()
                .placeholder(R.drawable.error)
                .error(R.drawable.error)
                .crossFade(500)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
                        try {
                            // Height is view width divided by width/height. A 400x200 image gives
                            // ratio 2, so a 300 px wide view gets height 150. A view that has not
                            // been laid out yet has width 0 and gets height 0.
                            float ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                            ViewGroup.LayoutParams l = imageView.getLayoutParams();
                            if (ratio != 0) {
                                l.height = (int) ((float) imageView.getWidth() / ratio);
                            } else {
                                // A ratio of 0 means zero intrinsic width; the height then falls
                                // back to a fixed 100 px.
                                l.height = 100;
                            }
                            imageView.setLayoutParams(l);
                            imageView.setImageDrawable(drawable);
                            MyLog.err("clideutil  callback");
                            if (callback != null) {
                                callback.onFinish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static <T>void loadGifFit(Context context, T t, final ImageView imageView, final Callback callback) {
        Glide.with(context).load(t).asGif().centerCrop()
                .placeholder(R.drawable.error)
                .error(R.drawable.error)
                .crossFade(500)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(GifDrawable drawable, GlideAnimation<? super GifDrawable> animation) {
                        try {
                            float ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
                            ViewGroup.LayoutParams l = imageView.getLayoutParams();
                            if (ratio != 0) {
                                l.height = (int) ((float) imageView.getWidth() / ratio);
                            } else {
                                l.height = 100;
                            }
                            imageView.setLayoutParams(l);
                            imageView.setImageDrawable(drawable);
                            // Precondition: callback must be non-null here, since it is called
                            // without a check.
                            callback.onFinish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A null url returns at once without loading. Otherwise it uses the same tag check as loadImg,
     * adds map headers, and picks the GIF or bitmap Fit loader.
     */
    public static void loadImgFit(Context context, String url, final ImageView imageView, MyStringMap map, final Callback callback) {
        if (url == null) {
            return;
        }
        if (!url.equals(imageView.getTag(IMAGE_TAG))) {
            if (isGif(url)) {
                loadGifFit(context, getTokenGlideUrl(url, map), imageView, callback);
            } else {
                loadBitmapFit(context, getTokenGlideUrl(url, map), imageView, callback);
            }
            imageView.setTag(IMAGE_TAG, url);
        }
    }

    public static void loadImgFitCenter(Context context, String url, final ImageView imageView, MyStringMap map) {
        // Any exception thrown while the request is being set up is printed and swallowed.
        try {
            if (url == null) {
                return;
            }
            if (!url.equals(imageView.getTag(IMAGE_TAG))) {
                if (isGif(url)) {
                    loadGifFitCenter(context, getTokenGlideUrl(url, map), imageView);
                } else {
                    loadBitmapFitCenter(context, getTokenGlideUrl(url, map), imageView);
                }
                imageView.setTag(IMAGE_TAG, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T>void loadBitmapFitCenter(Context context, T t, final ImageView imageView) {
        MyLog.err("kkk img   /////   loadBitmapFitCenter");
        // fitCenter scales the whole image to fit inside the view, with no placeholder or error
        // image set.
        Glide.with(context).load(t).fitCenter().crossFade(500).into(imageView);
    }

    private static <T>void loadGifFitCenter(Context context, T t, final ImageView imageView) {
        Glide.with(context).load(t).asGif().fitCenter().crossFade(500).into(imageView);
    }

    /**
     * Always sends a still-bitmap request; there is no GIF check.
     */
    public static void loadVideoThum(Context context, String url, ImageView imageView) {
        if (!url.equals(imageView.getTag(IMAGE_TAG))) {
            loadBitmap(context, url, imageView,R.color.white,R.color.white);
            imageView.setTag(IMAGE_TAG, url);
        }
    }

    /**
     * Checks the text after the last "." case-sensitively. "a.gif" and "a.GIF" match, but "a.Gif"
     * and "a.gif?x=1" do not.
     */
    private static boolean isGif(String url) {
        int last = url.lastIndexOf(".");
        String back = last != -1 && url.length() > 0 ? url.substring(last + 1, url.length()) : "";
        return back.equals("gif") || back.equals("GIF");
    }

    /**
     * Builds three headers for each call. ClientCode comes from StringUtil.randomCode(16),
     * TimeStamp is the current time in milliseconds, and AuthCode is StringUtil.md5 of
     * "clientCode-time-ldcamera".
     */
    private static GlideUrl getAuthGlideUrl(String url) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        long timeStamp = new Date().getTime();
        String clientCode = "";
        String time = "";
        String authCode = "";
        try {
            clientCode = StringUtil.randomCode(16);
            time = timeStamp + "";
            authCode = StringUtil.md5(clientCode + "-" + time + "-ldcamera");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If a step above threw, at least one value is still empty. In that case no headers are
        // added and the URL loads bare.
        if (clientCode.length() > 0 && time.length() > 0 && authCode.length() > 0) {
            builder.addHeader("ClientCode", clientCode).addHeader("TimeStamp", time).addHeader("AuthCode", authCode);
        }
        return new GlideUrl(url, builder.build());
    }

    private static GlideUrl getTokenGlideUrl(String url, MyStringMap map) {
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        if (map != null) {
            // Uses a raw iterator with casts, so every key and value must be a String or a
            // ClassCastException is thrown. Null keys or values are skipped, and a null map gives
            // a GlideUrl with no headers.
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                if (key != null && val != null) {
                    builder.addHeader(key, val);
                }
            }
        }
        return new GlideUrl(url, builder.build());
    }

    /**
     * Called after a Fit loader has resized the view and set its drawable.
     */
    public interface Callback {
        void onFinish();
    }
}
