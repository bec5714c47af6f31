/*
 * Manages three image slots for picking and uploading pictures. Tapping a slot image records the
 * target slot in nowCover and opens the picture dialog from ImageGetUtil; the caller then passes
 * the chosen path to imageSelected or imageSelectedNoHttp. coverPathList holds the local paths in
 * slot order, and imageUrlMap maps each uploaded path to the URL returned by JJHttp.fileUpload.
 * Each slot has an overlay whose label text doubles as its state: one text after picking, another
 * while uploading and another after failure. The overlay is hidden once an upload succeeds for the
 * path still in that slot, and refreshCoverView redraws every slot from the list and map.
 */
package com.evvetra.dianjian.utils.dj;

import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.dj.JJHttp;
import com.evvetra.dianjian.http.dj.ObjectResultCallback;
import com.evvetra.dianjian.model.dj.BaseFile;
import com.evvetra.dianjian.utils.dj.layout.MyLayout_imageuploadlay;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.utils.GlideUtil;
import com.ixmero.wskbase.utils.ImageGetUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploadUtils {
    private BaseActivity activity;
    private ImageGetUtil imageGetUtil;
    /**
     * Wrapper built from the view passed to the constructor; every slot image, overlay and label
     * is reached through it.
     */
    MyLayout_imageuploadlay myLayout;

    /**
     * Local paths in slot order, so index 0 is slot 1; it holds at most three. Entries stay
     * contiguous because the slot click handlers never let nowCover point past the first empty
     * slot. The field is public, so outside code can read or replace it.
     */
    public List<String> coverPathList = new ArrayList<>();
    /**
     * Slot number from 1 to 3 that the next picked image goes to. It is 0 until a slot is tapped,
     * and while it is 0 the selection methods store nothing and change no slot view.
     */
    private int nowCover = 0;
    /**
     * Key is a local path from coverPathList and value is the URL the server returned for it;
     * refreshCoverView treats a present key as already uploaded.
     */
    public Map<String, String> imageUrlMap = new HashMap<>();

    public ImageUploadUtils(BaseActivity activity, ImageGetUtil imageGetUtil, View layout) {
        this.activity = activity;
        this.imageGetUtil = imageGetUtil;
        myLayout = new MyLayout_imageuploadlay(layout);

        // Attaches every click listener once; without this call no slot reacts to taps.
        initCoverView();
    }

    private void initCoverView() {
        myLayout.cover1HandleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowCover = 1;
                imageGetUtil.getSelectPictureDialog().show();
            }
        });
        myLayout.cover2HandleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps to the first empty slot, so with an empty list tapping slot 2 fills slot
                // 1; this keeps imageSelected's append landing at the tapped index.
                nowCover = coverPathList.size() >= 1 ? 2 : 1;
                imageGetUtil.getSelectPictureDialog().show();
            }
        });
        myLayout.cover3HandleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clamp over two levels: size 0 gives 1, size 1 gives 2 and size 2 or more
                // gives 3. For example, with one path stored, tapping slot 3 sets nowCover to 2
                // and the new path is appended at index 1.
                nowCover = coverPathList.size() >= 1 ? (coverPathList.size() >= 2 ? 3 : 2) : 1;
                imageGetUtil.getSelectPictureDialog().show();
            }
        });

        myLayout.cover1HandleTopLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the picked label or the failed label starts an upload. While the label
                // shows the uploading text the tap is ignored, so no second upload starts from
                // here for the same slot.
                if ("点击上传".equals(myLayout.cover1HandleTopTV.getText().toString())
                        || "重新上传".equals(myLayout.cover1HandleTopTV.getText().toString())) {
                    // Captured before the request so the callbacks compare against the path that
                    // was sent, even if the slot is refilled before the reply arrives.
                    final String uploadPath = coverPathList.get(0);
                    JJHttp.fileUpload(uploadPath, "3", new ObjectResultCallback<BaseFile>(new WeakReference<>(activity)) {
                        @Override
                        public void onUIStart() {
                            // super runs first so the base callback's start handling still happens
                            // before the label changes.
                            super.onUIStart();
                            myLayout.cover1HandleTopTV.setText("正在上传");
                        }

                        @Override
                        protected Type getHttpResultType() throws JsonSyntaxException {
                            return BaseFile.class;
                        }

                        @Override
                        public void onUIFailed(int code, Throwable t) {
                            super.onUIFailed(code, t);
                            myLayout.cover1HandleTopTV.setText("重新上传");
                        }

                        @Override
                        public void onUIResult(BaseFile result) {
                            // Any code other than 200 counts as failure: the slot goes back to the
                            // retry label and the code and message are shown in a toast.
                            if (result.getCode() != 200) {
                                myLayout.cover1HandleTopTV.setText("重新上传");
                                activity.showToast(result.getCode() + " " + result.getMsg());
                            } else {
                                // The URL is stored even when the slot has changed since the
                                // request, keyed by the path that was sent.
                                imageUrlMap.put(uploadPath, result.getUrl());
                                // Hides the overlay only if slot 1 still holds uploadPath, so a
                                // late reply for a replaced image leaves the new image's overlay
                                // showing.
                                if (isCurrentPath(1, uploadPath)) {
                                    myLayout.cover1HandleTopLL.setVisibility(View.GONE);
                                }
                            }
                        }
                    }).execute();
                }
            }
        });
        // Same flow as slot 1, for the path at index 1.
        myLayout.cover2HandleTopLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("点击上传".equals(myLayout.cover2HandleTopTV.getText().toString())
                        || "重新上传".equals(myLayout.cover2HandleTopTV.getText().toString())) {
                    final String uploadPath = coverPathList.get(1);
                    JJHttp.fileUpload(uploadPath, "3", new ObjectResultCallback<BaseFile>(new WeakReference<>(activity)) {
                        @Override
                        public void onUIStart() {
                            super.onUIStart();
                            myLayout.cover2HandleTopTV.setText("正在上传");
                        }

                        @Override
                        protected Type getHttpResultType() throws JsonSyntaxException {
                            return BaseFile.class;
                        }

                        @Override
                        public void onUIFailed(int code, Throwable t) {
                            super.onUIFailed(code, t);
                            myLayout.cover2HandleTopTV.setText("重新上传");
                        }

                        @Override
                        public void onUIResult(BaseFile result) {
                            if (result.getCode() != 200) {
                                myLayout.cover2HandleTopTV.setText("重新上传");
                                activity.showToast(result.getCode() + " " + result.getMsg());
                            } else {
                                imageUrlMap.put(uploadPath, result.getUrl());
                                if (isCurrentPath(2, uploadPath)) {
                                    myLayout.cover2HandleTopLL.setVisibility(View.GONE);
                                }
                            }
                        }
                    }).execute();
                }
            }
        });
        // Same flow as slot 1, for the path at index 2.
        myLayout.cover3HandleTopLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("点击上传".equals(myLayout.cover3HandleTopTV.getText().toString())
                        || "重新上传".equals(myLayout.cover3HandleTopTV.getText().toString())) {
                    final String uploadPath = coverPathList.get(2);
                    JJHttp.fileUpload(uploadPath, "3", new ObjectResultCallback<BaseFile>(new WeakReference<>(activity)) {
                        @Override
                        public void onUIStart() {
                            super.onUIStart();
                            myLayout.cover3HandleTopTV.setText("正在上传");
                        }

                        @Override
                        protected Type getHttpResultType() throws JsonSyntaxException {
                            return BaseFile.class;
                        }

                        @Override
                        public void onUIFailed(int code, Throwable t) {
                            super.onUIFailed(code, t);
                            myLayout.cover3HandleTopTV.setText("重新上传");
                        }

                        @Override
                        public void onUIResult(BaseFile result) {
                            if (result.getCode() != 200) {
                                myLayout.cover3HandleTopTV.setText("重新上传");
                                activity.showToast(result.getCode() + " " + result.getMsg());
                            } else {
                                imageUrlMap.put(uploadPath, result.getUrl());
                                if (isCurrentPath(3, uploadPath)) {
                                    myLayout.cover3HandleTopLL.setVisibility(View.GONE);
                                }
                            }
                        }
                    }).execute();
                }
            }
        });
    }


    /**
     * True only when index is a 1-based slot inside the list and that slot holds path. With list
     * [A, B], isCurrentPath(2, "B") is true, isCurrentPath(3, "B") is false because 3 exceeds the
     * size, and index 0 always gives false.
     */
    private boolean isCurrentPath(int index, String path) {
        return index >= 1 && index <= coverPathList.size() && path.equals(coverPathList.get(index - 1));
    }

    /**
     * Stores the picked path in slot nowCover, shows it with the picked label and starts its
     * upload at once; the overlay then moves through the same label states as a manual upload.
     */
    public void imageSelected(final String path) {
        if (nowCover == 1) {
            // When the slot lies past the end of the list the path is appended, and the click
            // clamp makes that append index equal to nowCover - 1. Otherwise a remove followed by
            // an insert at the same index replaces the path in place and keeps the length, so [A,
            // B, C] with nowCover 2 and path D becomes [A, D, C].
            if (coverPathList.size() < 1) {
                coverPathList.add(path);
            } else {
                coverPathList.remove(0);
                coverPathList.add(0, path);
            }
        } else if (nowCover == 2) {
            if (coverPathList.size() < 2) {
                coverPathList.add(path);
            } else {
                coverPathList.remove(1);
                coverPathList.add(1, path);
            }
        } else if (nowCover == 3) {
            if (coverPathList.size() < 3) {
                coverPathList.add(path);
            } else {
                coverPathList.remove(2);
                coverPathList.add(2, path);
            }
        }
        // The label is reset to the picked text first, and onUIStart then switches it to the
        // uploading text.
        if (nowCover == 1) {
            GlideUtil.loadImg(activity, path, myLayout.cover1HandleIV);
            myLayout.cover1HandleTopLL.setVisibility(View.VISIBLE);
            myLayout.cover1HandleTopTV.setText("点击上传");
        } else if (nowCover == 2) {
            GlideUtil.loadImg(activity, path, myLayout.cover2HandleIV);
            myLayout.cover2HandleTopLL.setVisibility(View.VISIBLE);
            myLayout.cover2HandleTopTV.setText("点击上传");
        } else if (nowCover == 3) {
            GlideUtil.loadImg(activity, path, myLayout.cover3HandleIV);
            myLayout.cover3HandleTopLL.setVisibility(View.VISIBLE);
            myLayout.cover3HandleTopTV.setText("点击上传");
        }

        // Copied into a final local because nowCover changes if the user taps another slot before
        // the reply arrives; the callbacks must update the slot that was picked.
        final int selectCoverIndex = nowCover;

        JJHttp.fileUpload(path, "3", new ObjectResultCallback<BaseFile>(new WeakReference<>(activity)) {
            @Override
            public void onUIStart() {
                super.onUIStart();
                if (selectCoverIndex == 1) {
                    myLayout.cover1HandleTopTV.setText("正在上传");
                } else if (selectCoverIndex == 2) {
                    myLayout.cover2HandleTopTV.setText("正在上传");
                } else if (selectCoverIndex == 3) {
                    myLayout.cover3HandleTopTV.setText("正在上传");
                }
            }

            @Override
            protected Type getHttpResultType() throws JsonSyntaxException {
                return BaseFile.class;
            }

            @Override
            public void onUIFailed(int code, Throwable t) {
                super.onUIFailed(code, t);
                if (selectCoverIndex == 1) {
                    myLayout.cover1HandleTopTV.setText("重新上传");
                } else if (selectCoverIndex == 2) {
                    myLayout.cover2HandleTopTV.setText("重新上传");
                } else if (selectCoverIndex == 3) {
                    myLayout.cover3HandleTopTV.setText("重新上传");
                }
            }

            @Override
            public void onUIResult(BaseFile result) {
                if (result.getCode() != 200) {
                    if (selectCoverIndex == 1) {
                        myLayout.cover1HandleTopTV.setText("重新上传");
                    } else if (selectCoverIndex == 2) {
                        myLayout.cover2HandleTopTV.setText("重新上传");
                    } else if (selectCoverIndex == 3) {
                        myLayout.cover3HandleTopTV.setText("重新上传");
                    }
                    activity.showToast(result.getCode() + " " + result.getMsg());
                } else {
                    // The map is updated before the slot check, so refreshCoverView later treats
                    // this path as uploaded even if it was replaced.
                    imageUrlMap.put(path, result.getUrl());
                    // Stops when the slot now holds a different path, leaving that path's overlay
                    // visible.
                    if (!isCurrentPath(selectCoverIndex, path)) {
                        return;
                    }
                    if (selectCoverIndex == 1) {
                        myLayout.cover1HandleTopLL.setVisibility(View.GONE);
                    } else if (selectCoverIndex == 2) {
                        myLayout.cover2HandleTopLL.setVisibility(View.GONE);
                    } else if (selectCoverIndex == 3) {
                        myLayout.cover3HandleTopLL.setVisibility(View.GONE);
                    }
                }
            }
        }).execute();
    }

    /**
     * Places the path in the slot exactly as imageSelected does and loads the thumbnail, but
     * starts no upload, leaves the overlay and its label untouched and does not change
     * imageUrlMap.
     */
    public void imageSelectedNoHttp(final String path) {
        if (nowCover == 1) {
            if (coverPathList.size() < 1) {
                coverPathList.add(path);
            } else {
                coverPathList.remove(0);
                coverPathList.add(0, path);
            }
        } else if (nowCover == 2) {
            if (coverPathList.size() < 2) {
                coverPathList.add(path);
            } else {
                coverPathList.remove(1);
                coverPathList.add(1, path);
            }
        } else if (nowCover == 3) {
            if (coverPathList.size() < 3) {
                coverPathList.add(path);
            } else {
                coverPathList.remove(2);
                coverPathList.add(2, path);
            }
        }
        if (nowCover == 1) {
            GlideUtil.loadImg(activity, path, myLayout.cover1HandleIV);
        } else if (nowCover == 2) {
            GlideUtil.loadImg(activity, path, myLayout.cover2HandleIV);
        } else if (nowCover == 3) {
            GlideUtil.loadImg(activity, path, myLayout.cover3HandleIV);
        }
    }

    public void refreshCoverView() {
        // coverPathList is public and may have been set to null from outside, in which case
        // nothing is redrawn.
        if (coverPathList == null) {
            return;
        }
        // With size 0, slot 1 gets the camera background as the next place to pick and slots 2 and
        // 3 turn gray; overlays are not touched in this case.
        if (coverPathList.size() < 1) {
            myLayout.cover1HandleIV.setBackgroundResource(R.drawable.stline_camera);
            myLayout.cover2HandleIV.setBackgroundResource(R.color.gray);
            myLayout.cover3HandleIV.setBackgroundResource(R.color.gray);
        } else if (coverPathList.size() < 2) {
            GlideUtil.loadImg(activity, coverPathList.get(0), myLayout.cover1HandleIV);
            // A missing map entry means no successful upload for this path, so the overlay is
            // shown with the picked label to invite an upload.
            if (imageUrlMap.get(coverPathList.get(0)) == null) {
                myLayout.cover1HandleTopLL.setVisibility(View.VISIBLE);
                myLayout.cover1HandleTopTV.setText("点击上传");
            } else {
                myLayout.cover1HandleTopLL.setVisibility(View.GONE);
            }
            myLayout.cover2HandleTopLL.setVisibility(View.GONE);
            myLayout.cover3HandleTopLL.setVisibility(View.GONE);

            myLayout.cover2HandleIV.setBackgroundResource(R.drawable.stline_camera);
            myLayout.cover3HandleIV.setBackgroundResource(R.color.gray);
        } else if (coverPathList.size() < 3) {
            GlideUtil.loadImg(activity, coverPathList.get(0), myLayout.cover1HandleIV);
            GlideUtil.loadImg(activity, coverPathList.get(1), myLayout.cover2HandleIV);
            if (imageUrlMap.get(coverPathList.get(0)) == null) {
                myLayout.cover1HandleTopLL.setVisibility(View.VISIBLE);
                myLayout.cover1HandleTopTV.setText("点击上传");
            } else {
                myLayout.cover1HandleTopLL.setVisibility(View.GONE);
            }
            if (imageUrlMap.get(coverPathList.get(1)) == null) {
                myLayout.cover2HandleTopLL.setVisibility(View.VISIBLE);
                myLayout.cover2HandleTopTV.setText("点击上传");
            } else {
                myLayout.cover2HandleTopLL.setVisibility(View.GONE);
            }
            myLayout.cover3HandleTopLL.setVisibility(View.GONE);
            myLayout.cover3HandleIV.setBackgroundResource(R.drawable.stline_camera);
        } else {
            GlideUtil.loadImg(activity, coverPathList.get(0), myLayout.cover1HandleIV);
            GlideUtil.loadImg(activity, coverPathList.get(1), myLayout.cover2HandleIV);
            GlideUtil.loadImg(activity, coverPathList.get(2), myLayout.cover3HandleIV);
            if (imageUrlMap.get(coverPathList.get(0)) == null) {
                myLayout.cover1HandleTopLL.setVisibility(View.VISIBLE);
                myLayout.cover1HandleTopTV.setText("点击上传");
            } else {
                myLayout.cover1HandleTopLL.setVisibility(View.GONE);
            }
            if (imageUrlMap.get(coverPathList.get(1)) == null) {
                myLayout.cover2HandleTopLL.setVisibility(View.VISIBLE);
                myLayout.cover2HandleTopTV.setText("点击上传");
            } else {
                myLayout.cover2HandleTopLL.setVisibility(View.GONE);
            }
            if (imageUrlMap.get(coverPathList.get(2)) == null) {
                myLayout.cover3HandleTopLL.setVisibility(View.VISIBLE);
                myLayout.cover3HandleTopTV.setText("点击上传");
            } else {
                myLayout.cover3HandleTopLL.setVisibility(View.GONE);
            }
        }
    }
}
