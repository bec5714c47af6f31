package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

/**
 * Static access to AUDIO_FILE_DB through the application's DaoSession.
 */
public class AudioFileHelper {

    /**
     * Inserts the row and returns its id. A null id lets SQLite assign one.
     */
    public static Long add(AudioFileDB db) {
        return MineApplication.getDaoSession().getAudioFileDBDao().insert(db);
    }

    /**
     * The audio files linked to one task collect record, oldest first. Empty, not null, when there
     * are none.
     */
    public static List<AudioFileDB> getByLinkId(Long linkId) {
        return MineApplication.getDaoSession().getAudioFileDBDao().queryBuilder()
                .where(AudioFileDBDao.Properties.LinkId.eq(linkId))
                .orderAsc(AudioFileDBDao.Properties.Id).list();
    }

    public static AudioFileDB getByID(Long id) {
        return MineApplication.getDaoSession().getAudioFileDBDao().load(id);
    }

    public static void deleteById(Long id) {
        MineApplication.getDaoSession().getAudioFileDBDao().deleteByKey(id);
    }

    /**
     * Records the server file id after an upload. Does nothing if no row has this id.
     */
    public static void updateCloudId(Long id, Long cloudId) {
        AudioFileDB db = MineApplication.getDaoSession().getAudioFileDBDao().load(id);
        if (db != null) {
            db.setCloudId(cloudId);
            db.setUpdateTime(System.currentTimeMillis());
            MineApplication.getDaoSession().getAudioFileDBDao().update(db);
        }
    }
}
