/*
 * Static helpers that load image URLs into ImageViews through GlideUtil, passing the token from
 * AppManager.getToken() in a MyStringMap under a header key. The initImg3 overloads fill up to
 * three thumbnails from a comma-separated string or a list and attach click listeners that call
 * showImage. showImage opens an ImageDialog and loads the image through initImgNoShow.
 */
package com.evvetra.dianjian.utils.dj;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.evvetra.dianjian.dialog.dj.ImageDialog;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.utils.GlideUtil;
import com.ixmero.wskbase.utils.MyStringMap;

import java.util.List;

public class ImageUrlUtils {
    /**
     * Loads only non-null, non-empty URLs with fit-center, sending the token under the key
     * "token"; otherwise the view is left as it was.
     */
    public static void initImgNoShow(final BaseActivity activity, String url, ImageView imageView) {
        if (url != null && url.length() > 0) {
            GlideUtil.loadImgFitCenter(activity, url, imageView, new MyStringMap().putItem("token", AppManager.getToken()));
        }
    }

    /**
     * Has no URL check, and sends the token under the key "Authorization" rather than "token".
     */
    public static void initJjdjImg(final BaseActivity activity, String jjdjTrue_img, ImageView imageView) {
        GlideUtil.loadImgToken(activity, jjdjTrue_img, imageView, new MyStringMap().putItem("Authorization", AppManager.getToken()));
    }

    /**
     * Shows only the first entry of a comma-separated list, so "a.jpg,b.jpg" loads a.jpg; null
     * input loads nothing.
     */
    public static void initCameraImg(final BaseActivity activity, String imageUrls, ImageView imageView) {
        MyLog.err("kkkkkk[[  " + imageUrls);
        String[] imgs = null;
        // An empty string splits into one empty element, so the length check still passes and an
        // empty path is handed to GlideUtil.
        if (imageUrls != null) {
            imgs = imageUrls.split(",");
        }
        if (imgs != null && imgs.length > 0) {
            String img = imgs[0];

            GlideUtil.loadImgToken2(activity, img, imageView, new MyStringMap().putItem("token", AppManager.getToken()));
            MyLog.err("kkkkkk[[  " + img);
        }
    }

    /**
     * Views 2 and 3 are first made INVISIBLE, which keeps their layout space, and are shown only
     * when enough URLs exist. View 1's visibility is left alone when there are none, and entries
     * after the third are ignored. For example, "a,b" shows views 1 and 2 while view 3 stays
     * invisible.
     */
    public static void initImg3(final BaseActivity activity, String imageUrls, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);

        String[] imgs = null;
        if (imageUrls != null) {
            imgs = imageUrls.split(",");
        }
        if (imgs != null && imgs.length > 0) {
            imageView1.setVisibility(View.VISIBLE);
            // A final copy lets the click listener open the same URL this view shows.
            final String img = imgs[0];
            GlideUtil.loadImg(activity, img, imageView1);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(activity,img);
                }
            });
        }
        if (imgs != null && imgs.length > 1) {
            imageView2.setVisibility(View.VISIBLE);
            final String img = imgs[1];
            GlideUtil.loadImg(activity, img, imageView2);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(activity,img);
                }
            });
        }
        if (imgs != null && imgs.length > 2) {
            imageView3.setVisibility(View.VISIBLE);
            final String img = imgs[2];
            GlideUtil.loadImg(activity, img, imageView3);
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(activity,img);
                }
            });
        }
    }

    /**
     * List form of the same layout, except that views 2 and 3 start GONE and take no space; a null
     * or empty list leaves view 1 unchanged. The list is logged as JSON first.
     */
    public static void initImg3(final BaseActivity activity, List<String> imgs, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
        MyLog.err(">>> image show: " + new Gson().toJson(imgs));
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        if (imgs != null && imgs.size() > 0) {
            imageView1.setVisibility(View.VISIBLE);
            final String img = imgs.get(0);
            GlideUtil.loadImg(activity, img, imageView1);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(activity,img);
                }
            });
        }
        if (imgs != null && imgs.size() > 1) {
            imageView2.setVisibility(View.VISIBLE);
            final String img = imgs.get(1);
            GlideUtil.loadImg(activity, img, imageView2);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(activity,img);
                }
            });
        }
        if (imgs != null && imgs.size() > 2) {
            imageView3.setVisibility(View.VISIBLE);
            final String img = imgs.get(2);
            GlideUtil.loadImg(activity, img, imageView3);
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImage(activity,img);
                }
            });
        }
    }

    /**
     * Builds an ImageDialog whose callback returns true from cancel and sure and false from
     * initItem, calls sigle() on it, loads img through initImgNoShow and shows it. A null or empty
     * img leaves the dialog's image view unloaded.
     */
    public static void showImage(final BaseActivity activity,String img){
        ImageDialog imageDialog = new ImageDialog(activity, new ImageDialog.Callback() {
            @Override
            public boolean cancel(int position) {
                return true;
            }

            @Override
            public boolean sure(int position) {
                return true;
            }

            @Override
            public boolean initItem(View itemView) {
                return false;
            }
        });
        imageDialog.sigle();
        initImgNoShow(activity, img, imageDialog.getImageView());
        imageDialog.show();
    }

    /**
     * Same dialog setup as showImage, but the image view is set directly from a drawable resource
     * id with no network load.
     */
    public static void showImageDrawable(final BaseActivity activity, int drawable){
        ImageDialog imageDialog = new ImageDialog(activity, new ImageDialog.Callback() {
            @Override
            public boolean cancel(int position) {
                return true;
            }

            @Override
            public boolean sure(int position) {
                return true;
            }

            @Override
            public boolean initItem(View itemView) {
                return false;
            }
        });
        imageDialog.sigle();
        imageDialog.getImageView().setImageResource(drawable);
        imageDialog.show();
    }

    /**
     * Same null and empty guard as initImgNoShow, but it loads through loadImgToken instead of the
     * fit-center call, still with the key "token".
     */
    public static void initImgNoShowFit(final BaseActivity activity, String url, ImageView imageView) {
        if (url != null && url.length() > 0) {
            GlideUtil.loadImgToken(activity, url, imageView, new MyStringMap().putItem("token", AppManager.getToken()));
        }
    }
}
