package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Group table. It is created, registered and migrated, but no code reads or writes rows.
 */
@Entity
public class GroupDB {
    @Id(autoincrement = true)
    private Long id;

    @Generated
    public GroupDB(Long id) {
        this.id = id;
    }

    @Generated
    public GroupDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
