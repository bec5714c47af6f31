/*
 * Reads and writes text files in a folder under external storage, each path built as the storage
 * root plus /evvetra/ plus the caller's parentPath. saveFile hands an open output stream to a
 * WriteCallback, readFile streams lines to a ReadCallback, readFileAll passes the whole text in
 * one call, and the list methods return the folder's entries. The three file methods catch every
 * exception, log it and return normally, so a failure shows only as missing callbacks.
 */
package com.evvetra.dianjian.utils;

import android.os.Environment;

import com.evvetra.dianjian.model.FilePath;
import com.ixmero.wskbase.MyLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static final String ROOT_PATH="/evvetra/";

    /**
     * 写入文件
     */
    public static String saveFile(String parentPath,String fileName,boolean append,WriteCallback callback)
    {
        // Stays empty when the storage lookup throws; otherwise the directory path is returned
        // even if the write failed.
        String fileDirPath="";
        try
        {
            // Becomes true when the folder or the file must be created, so the callback can write
            // a header only once.
            boolean isFirst=false;

            fileDirPath=Environment.getExternalStorageDirectory().getAbsolutePath()+ROOT_PATH+parentPath;
            File dirFile = new File(fileDirPath);
            if(!dirFile.exists())
            {
                isFirst=true;
                dirFile.mkdirs();
            }

            MyLog.err("kkk 写入目录 "+isFirst+" _ "+fileDirPath);

            File myFile = new File(fileDirPath ,fileName);

            // Checked before the stream opens, because opening creates the file; with append false
            // an existing file is truncated yet isFirst stays false.
            if(!myFile.exists())
            {
                isFirst=true;
            }

            FileOutputStream myout=new FileOutputStream(myFile,append);

            try {
                callback.write(myout,isFirst);
            } finally {
                myout.close();
            }
        }catch(Exception e){
            e.printStackTrace();
            MyLog.err("kkk 写入目录 "+e.toString());

        }
        return fileDirPath;
    }

    /**
     * saveFile opens the stream before calling write and closes it after write returns or throws.
     */
    public interface WriteCallback {
        void write(FileOutputStream myout,boolean isFirst)throws Exception;
    }

    /**
     * 读取文件并逐行进行回调
     */
    public static void readFile(String parentPath,String fileName,ReadCallback callback)
    {
        try
        {
            String fileDirPath=Environment.getExternalStorageDirectory().getAbsolutePath()+ROOT_PATH+parentPath;

            MyLog.err("kkk 读取目录 "+fileDirPath+fileName);

            File dirFile = new File(fileDirPath);
            if(!dirFile.exists()) return;

            File myFile = new File(fileDirPath ,fileName);

            InputStream fIn = new FileInputStream(myFile);
            try {
                InputStreamReader isr = new InputStreamReader(fIn);
                BufferedReader myReader = new BufferedReader(isr);

                String aDataRow = "";
                // Lines are numbered from 0: three accepted lines give (row0,0), (row1,1),
                // (row2,2), then (null,3); if the callback returns false on row1 the final call is
                // (null,1).
                int line=0;
                while ((aDataRow = myReader.readLine()) != null)
                {
                    if(callback!=null && !callback.read(aDataRow,line)) break;
                    line++;
                }
                // This null-line call marks the end and its return value is ignored. A missing
                // directory returns before any callback and a missing file throws into the catch,
                // so neither gets this call.
                if(callback!=null) callback.read(null,line);
            } finally {
                fIn.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk 读取目录 "+e.toString());
        }

    }

    /**
     * 读取整个文件内容并一次性回调
     */
    public static void readFileAll(String parentPath,String fileName,ReadCallback callback)
    {
        try
        {
            String fileDirPath=Environment.getExternalStorageDirectory().getAbsolutePath()+ROOT_PATH+parentPath;

            MyLog.err("kkk 读取目录 "+fileDirPath);

            File dirFile = new File(fileDirPath);
            if(!dirFile.exists()) return;

            StringBuffer sb=new StringBuffer();
            File myFile = new File(fileDirPath ,fileName);

            BufferedReader myReader = new BufferedReader(new FileReader(myFile));

            try {
                String aDataRow = "";
                while ((aDataRow = myReader.readLine()) != null)
                {
                    // Line breaks are dropped, so lines "a" and "b" give "ab".
                    sb.append(aDataRow);
                }
            } finally {
                myReader.close();
            }
            // lineN is always 1 and the return value is ignored; a null callback throws into the
            // catch.
            callback.read(sb.toString(),1);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.err("kkk 读取目录 "+e.toString());
        }

    }


    /**
     * readFile stops early on false; readFileAll ignores the result.
     */
    public interface ReadCallback{
        boolean read(String line,int lineN)throws Exception;
    }


    public static List<FilePath> getFilePathList(String parentPath )
    {
        String fileDirPath=Environment.getExternalStorageDirectory().getAbsolutePath()+ROOT_PATH+parentPath;
        File fileDir = new File(fileDirPath);
        File files[] = fileDir.listFiles();

        // listFiles gives null when the folder is missing or not a directory, and that null
        // reaches the caller instead of an empty list.
        if(files==null) return null;

        List<FilePath> list=new ArrayList<>();

        // Walks from the end, so entries come out in reverse of listFiles order, which Java leaves
        // undefined; subfolders are included, each with an empty second field.
        for(int i=files.length-1;i>-1;i--)
        {
            list.add(new FilePath(files[i].getName(),""));
        }

        return list;
    }


    public static List<FilePath> getFilePathList2(String parentPath )
    {
        String fileDirPath=Environment.getExternalStorageDirectory().getAbsolutePath()+ROOT_PATH+parentPath;
        File fileDir = new File(fileDirPath);
        File files[] = fileDir.listFiles();

        if(files==null) return null;

        List<FilePath> list=new ArrayList<>();

        for(int i=files.length-1;i>-1;i--)
        {
            // Unlike getFilePathList, a failing entry is skipped instead of ending the call.
            try {
                list.add(new FilePath(files[i].getName(),""));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        return list;
    }

}
