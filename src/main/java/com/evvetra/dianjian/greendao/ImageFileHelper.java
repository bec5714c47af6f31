package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;

import java.util.List;

/**
 * Static access to IMAGE_FILE_DB through the application's DaoSession.
 */
public class ImageFileHelper {

    /**
     * Inserts the row and returns its id. A null id lets SQLite assign one.
     */
    public static Long add(ImageFileDB db) {
        return MineApplication.getDaoSession().getImageFileDBDao().insert(db);
    }

    /**
     * The images linked to one record of the table that linkType names, oldest first. Empty, not
     * null, when there are none.
     */
    public static List<ImageFileDB> getByLinkId(Long linkId, int linkType) {
        return MineApplication.getDaoSession().getImageFileDBDao().queryBuilder()
                .where(ImageFileDBDao.Properties.LinkId.eq(linkId),
                        ImageFileDBDao.Properties.LinkType.eq(linkType))
                .orderAsc(ImageFileDBDao.Properties.Id).list();
    }

    public static ImageFileDB getByID(Long id) {
        return MineApplication.getDaoSession().getImageFileDBDao().load(id);
    }

    public static void deleteById(Long id) {
        MineApplication.getDaoSession().getImageFileDBDao().deleteByKey(id);
    }

    /**
     * Records the server file id and URL after an upload. Does nothing if no row has this id.
     */
    public static void updateCloudId(Long id, Long cloudId, String fileUrl) {
        ImageFileDB db = MineApplication.getDaoSession().getImageFileDBDao().load(id);
        if (db != null) {
            db.setCloudId(cloudId);
            db.setFileUrl(fileUrl);
            db.setUpdateTime(System.currentTimeMillis());
            MineApplication.getDaoSession().getImageFileDBDao().update(db);
        }
    }

    /**
     * Links the image to another record of the same table. Does nothing if no row has this id.
     */
    public static void updateLinkId(Long id, Long linkId) {
        ImageFileDB db = MineApplication.getDaoSession().getImageFileDBDao().load(id);
        if (db != null) {
            db.setLinkId(linkId);
            db.setUpdateTime(System.currentTimeMillis());
            MineApplication.getDaoSession().getImageFileDBDao().update(db);
        }
    }

    public static List<ImageFileDB> all() {
        return MineApplication.getDaoSession().getImageFileDBDao().loadAll();
    }
}
