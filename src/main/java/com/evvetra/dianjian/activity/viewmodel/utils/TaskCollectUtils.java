/*
 * Converts the locally stored records of one task collection into the JJ request objects and
 * uploads the media files those records point to. getCollectWaveList and getCollectData each read
 * rows for a collection ID through the greenDAO helpers and build one JJ object per row, rounding
 * every reading to two decimals. checkImages and checkAudios take comma-separated lists of local
 * file IDs, reuse any cloud ID already saved and upload the rest. They then write the first three
 * cloud IDs into a JJCollectMappingInfo. All acqTime values share the single static date format.
 */
package com.evvetra.dianjian.activity.viewmodel.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.greendao.AudioFileDB;
import com.evvetra.dianjian.greendao.AudioFileHelper;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueDB;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveDB;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.http.jj.JJCollectData;
import com.evvetra.dianjian.http.jj.JJCollectMappingInfo;
import com.evvetra.dianjian.http.jj.JJCollectWave;
import com.evvetra.dianjian.http.jj.JJCollectWavePoint;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.rx2.FileUploadHelper;
import com.evvetra.dianjian.model.WavePoint;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaskCollectUtils {
    /**
     * Shared by every acqTime field. Each createTime is passed to new Date(long), so it is read as
     * epoch milliseconds.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Rounds half-up to two decimals through a BigDecimal built from the float widened to double,
     * e.g. 3.14159f gives 3.14. A null argument throws on unboxing, so callers test for null
     * before calling.
     */
    public static double floatToDouble(Float values){
        return new BigDecimal(values).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Same rounding path for integers. With scale 2 an int never loses anything, so 7 simply
     * becomes 7.0.
     */
    public static double intToDouble(Integer values){
        return new BigDecimal(values).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Builds one JJCollectWave per stored wave row for the collection ID, in the order the helper
     * returns them. No rows give an empty list.
     */
    public static List<JJCollectWave> getCollectWaveList(Long taskCollectId){
        List<JJCollectWave> list = new ArrayList<JJCollectWave>();

        List<TaskCollectWaveDB> taskCollectWaveDBList = TaskCollectWaveHelper.getByTaskCollectID(taskCollectId);
        for (TaskCollectWaveDB taskCollectWaveDB :
                taskCollectWaveDBList) {
            JJCollectWave cloudCollectWave = new JJCollectWave();
            cloudCollectWave.setAcqTime(sdf.format(new Date(taskCollectWaveDB.getCreateTime())));
            // Axis, flag and wave type are the same for every wave. Only the time, the rate
            // string, the uuid and the points come from the row.
            cloudCollectWave.setAxis("XYZ");
            cloudCollectWave.setMhfFlag(0);
            cloudCollectWave.setMhfHz("6660");
            // fType picks the rate string: null or 1 gives "6660", 2 gives "3330", 3 gives "1660"
            // and 4 gives "833". Any other value falls back to "6660", the same default set just
            // above.
            if(taskCollectWaveDB.getFType()==null){
                cloudCollectWave.setMhfHz("6660");
            } else if(taskCollectWaveDB.getFType() == 1){
                cloudCollectWave.setMhfHz("6660");
            } else if(taskCollectWaveDB.getFType() == 2){
                cloudCollectWave.setMhfHz("3330");
            } else if(taskCollectWaveDB.getFType() == 3){
                cloudCollectWave.setMhfHz("1660");
            } else if(taskCollectWaveDB.getFType() == 4){
                cloudCollectWave.setMhfHz("833");
            } else {
                cloudCollectWave.setMhfHz("6660");
            }
            cloudCollectWave.setWaveType("AT");
            cloudCollectWave.setUuid(taskCollectWaveDB.getUuid());

            List<JJCollectWavePoint> cloudCollectWavePointList = new ArrayList<JJCollectWavePoint>();
            String waveJson = taskCollectWaveDB.getWaveJson();
            Gson gson = new Gson();
            Type listType= new TypeToken<List<WavePoint>>(){}.getType();
            // waveJson holds a JSON array of WavePoint objects. Each point's x, y and z are
            // rounded to two decimals by floatToDouble and kept in array order.
            List<WavePoint> waveList = gson.fromJson(waveJson, listType);
            for (WavePoint wavePoint : waveList
                 ) {
                JJCollectWavePoint cloudCollectWavePoint = new JJCollectWavePoint();
                cloudCollectWavePoint.setX(floatToDouble(wavePoint.getX()));
                cloudCollectWavePoint.setY(floatToDouble(wavePoint.getY()));
                cloudCollectWavePoint.setZ(floatToDouble(wavePoint.getZ()));
                cloudCollectWavePointList.add(cloudCollectWavePoint);
            }
            cloudCollectWave.setWaveList(cloudCollectWavePointList);
            list.add(cloudCollectWave);
        }

        return list;
    }


    /**
     * Maps each stored value row for the collection ID to one JJCollectData. A missing reading
     * stays null in the output instead of becoming zero.
     */
    public static List<JJCollectData> getCollectData(Long taskCollectId){
        List<TaskCollectValueDB> taskCollectValueList = TaskCollectValueHelper.getByTaskCollectID(taskCollectId);
        List<JJCollectData> list = new ArrayList<JJCollectData>();
        for (TaskCollectValueDB taskCollectValue : taskCollectValueList
        ) {
            JJCollectData collectData = new JJCollectData();
            collectData.setUuid(taskCollectValue.getUuid());
            collectData.setAccX(taskCollectValue.getAX() == null? null: floatToDouble(taskCollectValue.getAX()));
            collectData.setAccY(taskCollectValue.getAY() == null? null: floatToDouble(taskCollectValue.getAY()));
            collectData.setAccZ(taskCollectValue.getAZ() == null? null: floatToDouble(taskCollectValue.getAZ()));
            collectData.setDipX(taskCollectValue.getRX() == null? null: floatToDouble(taskCollectValue.getRX()));
            collectData.setDipY(taskCollectValue.getRY() == null? null: floatToDouble(taskCollectValue.getRY()));
            collectData.setDipZ(taskCollectValue.getRZ() == null? null: floatToDouble(taskCollectValue.getRZ()));
            // The SX, SY and SZ columns are integers, so they go through intToDouble, while the
            // other readings are floats.
            collectData.setDisX(taskCollectValue.getSX() == null? null: intToDouble(taskCollectValue.getSX()));
            collectData.setDisY(taskCollectValue.getSY() == null? null: intToDouble(taskCollectValue.getSY()));
            collectData.setDisZ(taskCollectValue.getSZ() == null? null: intToDouble(taskCollectValue.getSZ()));
            collectData.setTemperature(taskCollectValue.getTem() == null? null: floatToDouble(taskCollectValue.getTem()));
            collectData.setVeloX(taskCollectValue.getVX() == null? null: floatToDouble(taskCollectValue.getVX()));
            collectData.setVeloY(taskCollectValue.getVY() == null? null: floatToDouble(taskCollectValue.getVY()));
            collectData.setVeloZ(taskCollectValue.getVZ() == null? null: floatToDouble(taskCollectValue.getVZ()));
            collectData.setVoltage(taskCollectValue.getBattery() == null? null: floatToDouble(taskCollectValue.getBattery()));
            collectData.setAcqTime(sdf.format(new Date(taskCollectValue.getCreateTime())));

            // intValue drops any fractional part instead of rounding, so 12.9 would become 12.
            collectData.setFx(taskCollectValue.getFX() == null? null: taskCollectValue.getFX().intValue());
            collectData.setFy(taskCollectValue.getFY() == null? null: taskCollectValue.getFY().intValue());
            collectData.setFz(taskCollectValue.getFZ() == null? null: taskCollectValue.getFZ().intValue());

            list.add(collectData);
        }
        return list;
    }

    /**
     * Resolves each listed local image ID to a cloud file ID, uploading only when none is saved,
     * and fills the img1 to img3 slots of info. A null or empty list leaves info untouched. Every
     * entry must parse as a Long, or a NumberFormatException stops the whole call.
     */
    public static void checkImages(String imgList, JJCollectMappingInfo info) throws Exception {
        if(!StringUtils.isEmpty(imgList)){
            String[] imgArray = imgList.split(",");

            LogUtils.i("checkImages", imgList, imgArray.length);

            // fileIds keeps the listed order, so the first listed image goes to slot 1. IDs past
            // the third are gathered but never stored.
            List<Long> fileIds = new ArrayList<Long>();
            for (int i=0;i<imgArray.length;i++){
                Long imgId = Long.valueOf(imgArray[i]);
                ImageFileDB imgFile = ImageFileHelper.getByID(imgId);

                //获取过图片，就不用上传了
                if(imgFile.getCloudId()!=null && imgFile.getCloudId()>=0){
                    fileIds.add(imgFile.getCloudId());
                }
                else {
                    // After a successful upload the cloud ID is saved, so a repeated call reuses
                    // it instead of uploading again. A null result or ID aborts the upload.
                    JJFileResult result = FileUploadHelper.uploadImageFile(imgFile.getFilePath(), imgFile.getCreateTime() + "");
                    if (result != null && result.getId() != null) {
                        ImageFileHelper.updateCloudId(imgId, result.getId(), result.getFileUrl());
                        fileIds.add(result.getId());
                    } else {
                        throw new Exception("image upload failed: " + imgId);
                    }
                }
            }

            // Slots are filled only as far as IDs exist. For example, two IDs set img1 and img2
            // and leave img3 as it was.
            if(fileIds.size() > 0){
                info.setImg1FileId(fileIds.get(0));
            }
            if(fileIds.size() > 1){
                info.setImg2FileId(fileIds.get(1));
            }
            if(fileIds.size() > 2){
                info.setImg3FileId(fileIds.get(2));
            }
        }
    }

    /**
     * Same flow as checkImages, but for recordings. Here a null result or ID does not throw; that
     * file is just left out, so later recordings move up a slot. If the first of three fails, the
     * second goes to recording1.
     */
    public static void checkAudios(String audioList, JJCollectMappingInfo info) throws Exception {
        if(!StringUtils.isEmpty(audioList)){
            String[] audioArray = audioList.split(",");
            List<Long> fileIds = new ArrayList<Long>();
            for (int i=0;i<audioArray.length;i++){
                Long aId = Long.valueOf(audioArray[i]);
                AudioFileDB audioFile = AudioFileHelper.getByID(aId);

                //获取过音频，不用上传了。
                if(audioFile.getCloudId()!=null && audioFile.getCloudId()>=0){
                    fileIds.add(audioFile.getCloudId());
                } else {
                    JJFileResult result = FileUploadHelper.uploadAudioFile(audioFile.getFilePath(), audioFile.getCreateTime() + "");

                    if (result != null && result.getId() != null) {
                        // Unlike the image path, only the cloud ID is saved, without a file URL.
                        AudioFileHelper.updateCloudId(aId, result.getId());
                        fileIds.add(result.getId());
                    }
                }
            }

            if(fileIds.size() > 0){
                info.setRecording1FileId(fileIds.get(0));
            }
            if(fileIds.size() > 1){
                info.setRecording2FileId(fileIds.get(1));
            }
            if(fileIds.size() > 2){
                info.setRecording3FileId(fileIds.get(2));
            }
        }
    }
}
