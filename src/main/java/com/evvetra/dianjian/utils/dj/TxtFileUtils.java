/*
 * Reads and writes text files under the app's external files directory. For each DiskType it keeps
 * an index list of DiskPathInfoM in AppManager disk values, keyed by the type's path. The saveFile
 * overload that takes a DiskPathInfoM first updates that index and then writes through the
 * path-based saveFile. remove drops the index entry and deletes the file. The readFile overload
 * that takes a DiskType checks the index on MyExecutorService and posts start, result, failure and
 * finish to the UI thread through a weak activity reference. The other path-based read methods
 * ignore the index, and log and swallow their exceptions instead of throwing.
 */
package com.evvetra.dianjian.utils.dj;

import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.http.dj.MyExecutorService;
import com.evvetra.dianjian.model.dj.DiskPathInfoM;
import com.evvetra.dianjian.model.dj.DiskType;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Files live under the external files dir + "/evvetra/" + DiskType path. An index list of
 * DiskPathInfoM is kept in AppManager disk values under that same path string.
 */
public class TxtFileUtils {

    /**
     * Paths below are built from the literal "/evvetra/", not this constant, so editing it alone
     * moves nothing.
     */
    public static final String ROOT_PATH = "/evvetra/";


    /**
     * Does nothing at all when no index exists for the type. Otherwise it removes the first entry
     * with a matching filename, saves the index again even if nothing matched, and deletes the
     * file only if it is a regular file.
     */
    public static void remove(DiskType diskType, String filename) {
        String filePath = diskType.getFilePath();
        List<DiskPathInfoM> diskPathInfoMList = AppManager.getDiskValueT(filePath, new TypeToken<List<DiskPathInfoM>>() {
        }.getType());
        if (diskPathInfoMList == null) {
            return;
        }
        for (DiskPathInfoM diskPathInfoM : diskPathInfoMList) {
            if (diskPathInfoM.getFilename().equals(filename)) {
                // The break is needed because the loop is a for-each over the same list;
                // continuing after remove would throw ConcurrentModificationException.
                diskPathInfoMList.remove(diskPathInfoM);
                break;
            }
        }
        AppManager.addDiskValue(filePath, diskPathInfoMList);

        File file = new File(AppManager.getAppcontext().getExternalFilesDir(null).getPath() + "/evvetra/" + filePath, filename);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * An entry with the same filename is replaced by the new one at the end of the list. Example:
     * an index [a, b] becomes [b, a] after saving a. The file is then written with append false,
     * so it is overwritten, and the directory path is returned.
     */
    public static String saveFile(DiskPathInfoM diskPathInfoMPath, WriteCallback callback) {
        String filePath = diskPathInfoMPath.getDiskType().getFilePath();
        List<DiskPathInfoM> diskPathInfoMList = AppManager.getDiskValueT(filePath, new TypeToken<List<DiskPathInfoM>>() {
        }.getType());
        if (diskPathInfoMList == null) {
            diskPathInfoMList = new ArrayList<>();
        }
        for (DiskPathInfoM diskPathInfoM : diskPathInfoMList) {
            if (diskPathInfoM.getFilename().equals(diskPathInfoMPath.getFilename())) {
                diskPathInfoMList.remove(diskPathInfoM);
                break;
            }
        }
        diskPathInfoMList.add(diskPathInfoMPath);
        AppManager.addDiskValue(filePath, diskPathInfoMList);
        return saveFile(filePath, diskPathInfoMPath.getFilename(), false, callback);
    }

    /**
     * Returns null when nothing has been saved for that type.
     */
    public static List<DiskPathInfoM> getDiskPathList(DiskType diskType) {
        String filePath = diskType.getFilePath();
        return AppManager.getDiskValueT(filePath, new TypeToken<List<DiskPathInfoM>>() {
        }.getType());
    }

    /**
     * Runs off the UI thread. onUIStart is posted first, then get runs, and any exception it
     * throws becomes onUIFailed with the exception's message. onUIFinish is posted on both paths,
     * and each post is skipped if the activity has already been collected.
     */
    public static void readFile(WeakReference<BaseActivity> weakActivity, DiskType diskType, String filename, JJReadCallback callback) {
        MyExecutorService.INSTANCE.execute(() -> {
            BaseActivity activity = weakActivity.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUIStart();
                    }
                });
            }
            try {
                get(weakActivity, diskType, filename, callback);
            } catch (Exception e) {
                e.printStackTrace();
                // The activity is looked up again because it may have been collected while the
                // file was being read.
                activity = weakActivity.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUIFailed(e.getMessage());
                        }
                    });
                }
            }
            activity = weakActivity.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUIFinish();
                    }
                });
            }
        });
    }

    /**
     * If the index or its matching entry is missing, this only logs and returns, so the caller
     * sees just start and finish. A missing directory posts onUIFailed with a fixed message. If
     * the directory exists but the file does not, FileReader throws and readFile reports the
     * failure.
     */
    private static void get(WeakReference<BaseActivity> weakActivity, DiskType diskType, String filename, JJReadCallback callback) throws Exception {
        String filePath = diskType.getFilePath();
        List<DiskPathInfoM> diskPathInfoMList = AppManager.getDiskValueT(filePath, new TypeToken<List<DiskPathInfoM>>() {
        }.getType());
        if (diskPathInfoMList == null) {
            MyLog.err(">>>> diskPathInfoMList == null");
            return;
        }
        DiskPathInfoM diskPathInfoM = null;
        for (DiskPathInfoM diskPathInfoM1 : diskPathInfoMList) {
            if (diskPathInfoM1.getFilename().equals(filename)) {
                diskPathInfoM = diskPathInfoM1;
                break;
            }
        }
        if (diskPathInfoM == null) {
            MyLog.err(">>>> diskPathInfoM == null");
            return;
        }
        String pathName = AppManager.getAppcontext().getExternalFilesDir(null).getPath() + "/evvetra/" + filePath;
        MyLog.err("kkk 读取目录 " + pathName);
        File file = new File(pathName);
        if (!file.exists()) {
            MyLog.err(">>>> !file.exists()");
            BaseActivity activity = weakActivity.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUIFailed("缓存不存在");
                    }
                });
            }
            return;
        }
        // Lines are joined without separators because readLine strips line endings; for example, a
        // file holding "ab", a newline and "cd" yields "abcd".
        StringBuffer sb = new StringBuffer();
        File f = new File(pathName, filename);
        BufferedReader br = new BufferedReader(new FileReader(f));
        try {
            String readLine = "";
            while ((readLine = br.readLine()) != null) {
                sb.append(readLine);
            }
        } finally {
            br.close();
        }
        MyLog.err(">>>> file.exists() : " + sb.toString());
        BaseActivity activity = weakActivity.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onUIResult(sb.toString());
                }
            });
        }


    }

    /**
     * 返回放置缓存的目录
     */
    public static String saveFile(String path, String fileName, boolean append, WriteCallback callback) {
        // The path is returned even when the write fails; it stays empty only if building the path
        // throws.
        String pathName = "";
        try {
            //获取外部缓存路径
            pathName = AppManager.getAppcontext().getExternalFilesDir(null).getPath() + "/evvetra/" + path;
            File file = new File(pathName);
            // True when the directory or the file did not exist yet.
            boolean isNewFile = false;
            if (!file.exists()) {
                file.mkdirs();//创建文件夹
                isNewFile = true;
            }
            MyLog.err("kkk 写入目录 " + isNewFile + " _ " + pathName + " _ " + fileName);
            File f = new File(pathName, fileName);
            if (!f.exists()) {
                file.mkdirs();//创建文件夹
                isNewFile = true;
            }

            // FileOutputStream creates the file if needed, and with append false it truncates an
            // existing file. isNewFile lets the callback tell a fresh file from an existing one.
            // The stream is closed even if the callback throws, and that exception is caught and
            // logged below.
            FileOutputStream fileOutputStream = new FileOutputStream(f, append);
            try {
                callback.write(fileOutputStream, isNewFile);
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk 写入目录 " + e.toString());
        }
        return pathName;
    }

    public static void readFile(String path, String fileName, ReadCallback callback) {

        try {
            //获取外部缓存路径
            String pathName = AppManager.getAppcontext().getExternalFilesDir(null).getPath() + "/evvetra/" + path;
            MyLog.err("kkk 读取目录 " + pathName + fileName);
            File file = new File(pathName);
            if (!file.exists()) {
                return;
            }
            File f = new File(pathName, fileName);

            InputStream instream = new FileInputStream(f);
            try {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                int index = 0;
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    if (callback != null && !callback.read(line, index)) {
                        break;
                    }
                    index++;
                }
                if (callback != null) callback.read(null, index);
            } finally {
                // Closing the underlying stream is enough, because the readers only wrap it.
                instream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk 读取目录 " + e.toString());
        }
    }

    /**
     * The whole file is joined into one string without line separators and passed to read once,
     * with num fixed at 1; the returned boolean is ignored. If the directory is missing, read is
     * never called.
     */
    public static void readFileAll(String path, String fileName, ReadCallback callback) {

        try {
            //获取外部缓存路径
            String pathName = AppManager.getAppcontext().getExternalFilesDir(null).getPath() + "/evvetra/" + path;
            MyLog.err("kkk 读取目录 " + pathName);
            File file = new File(pathName);
            if (!file.exists()) {
                return;
            }
            StringBuffer sb = new StringBuffer();
            File f = new File(pathName, fileName);
            BufferedReader br = new BufferedReader(new FileReader(f));
            try {
                String readLine = "";
                while ((readLine = br.readLine()) != null) {
                    sb.append(readLine);
                }
            } finally {
                br.close();
            }

            callback.read(sb.toString(), 1);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk 读取目录 " + e.toString());
        }

    }

    /**
     * Returns null when the directory is missing or any read fails, such as a missing file, and
     * returns an empty string for an empty file.
     */
    public static String readFileAll(String path, String fileName) {

        try {
            //获取外部缓存路径
            String pathName = AppManager.getAppcontext().getExternalFilesDir(null).getPath() + "/evvetra/" + path;
            MyLog.err("kkk 读取目录 " + pathName);
            File file = new File(pathName);
            if (!file.exists()) {
                return null;
            }
            StringBuffer sb = new StringBuffer();
            File f = new File(pathName, fileName);
            BufferedReader br = new BufferedReader(new FileReader(f));
            try {
                String readLine = "";
                while ((readLine = br.readLine()) != null) {
                    sb.append(readLine);
                }
            } finally {
                br.close();
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk 读取目录 " + e.toString());
            return null;
        }

    }


    /**
     * Any exception thrown here is caught and logged by saveFile, and the stream is closed either
     * way.
     */
    public interface WriteCallback {
        void write(FileOutputStream fileOutputStream, boolean isNewFile) throws Exception;
    }

    /**
     * Returning false stops readFile early. num is the line index, or the line count on the final
     * call with a null line.
     */
    public interface ReadCallback {
        boolean read(String line, int num) throws Exception;
    }

    /**
     * Every method is called on the UI thread. onUIFinish follows both a result and a failure, and
     * neither onUIResult nor onUIFailed runs when the index has no entry for the file.
     */
    public interface JJReadCallback {
        void onUIStart();

        void onUIResult(String str);

        void onUIFailed(String errMsg);

        void onUIFinish();

    }


}
