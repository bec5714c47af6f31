/*
 * Uploads a local image or audio file to the server as one multipart part and returns the parsed
 * file result. Both public entry points fix the file extension and MIME type, pick the matching
 * upload address from MyApi, and share one blocking upload routine that turns every failure into
 * an exception.
 */
package com.evvetra.dianjian.http.rx2;

import com.blankj.utilcode.util.FileUtils;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 图片，和音频上传到服务器
 */

public class FileUploadHelper {


    /**
     * 上传一个图片文件，并返回字符串。
     * @param filePath  要上传的文件的本地路径。
     * @param stringFilenameWithNoExt 要上传的文件名，不带后面的后缀名。如 /Download/IMG_20160111_122334.jpg，则传入IMG_20160111_122334 字符串。
     */
    public static JJFileResult uploadImageFile(String filePath, String stringFilenameWithNoExt)  throws Exception{
        // The extension is appended, so passing IMG_1 sends the part as IMG_1.jpeg, whatever the
        // local file is called.
        String fileName = stringFilenameWithNoExt + ".jpeg";
        String mimetype = "image/jpeg";
        return uploadFile(MyApi.INSTANCE.getAddressForImageUpload(), filePath, fileName, mimetype);
    }
    /**
     * 上传一个语音文件，并返回字符串。
     * @param filePath  要上传的文件的本地路径。
     * @param stringFilenameWithNoExt 要上传的文件名，不带后面的后缀名。如 /Download/IMG_20160111_122334.jpg，则传入IMG_20160111_122334 字符串。
     */
    public static JJFileResult uploadAudioFile(String filePath, String stringFilenameWithNoExt)  throws Exception{
        String fileName = stringFilenameWithNoExt + ".mp3";
        String mimetype = "audio/mp3";
        return uploadFile(MyApi.INSTANCE.getAddressForAudioUpload(), filePath, fileName, mimetype);
    }


    /**
     * Blocks the calling thread through Retrofit's execute(). A non-2xx status or a missing body
     * throws with the HTTP status code. A body code other than 200 throws with the code and
     * message joined, so 500 and "busy" give "500busy". Otherwise the data field is returned as
     * is.
     */
    private static JJFileResult uploadFile(String uploadUrl, String filePath, String fileName, String mimetype) throws Exception {
        File fileObject = FileUtils.getFileByPath(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimetype),fileObject);

        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileName, requestBody);
        Response<JJBase<JJFileResult>> response = MyApi.INSTANCE.api.fileUpload(uploadUrl, filePart).execute();


        if (response.isSuccessful()){
            JJBase<JJFileResult> body  = response.body();
            if(body == null){
                throw new Exception(response.code() + " 请求失败！");
            }
            if(body.getCode()!= 200){
                throw new Exception(body.getCode() + body.getMsg());
            }

            return body.getData();
        }

        throw new Exception(response.code() + " 请求失败！");
    }
}
