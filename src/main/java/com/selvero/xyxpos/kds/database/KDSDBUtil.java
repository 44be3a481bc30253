/*
 * Keeps one process-wide LiteOrm cascade instance over the kds.db database and offers static save,
 * delete and query calls for KDSRecordBean rows. The static block builds the config, creates the
 * instance and, if an upgrade to dbVersion was flagged, drops and recreates the database. This all
 * runs before any method below can be called.
 */
package com.selvero.xyxpos.kds.database;

import android.database.sqlite.SQLiteDatabase;

import com.selvero.xyxpos.kds.bean.KDSRecordBean;
import com.selvero.xyxpos.library.BaseApplication;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;

import java.util.List;

/**
 * 全部的数据库处理代码都写在这里.
 */
public class KDSDBUtil {

    /**
     * Schema version given to the config; the upgrade listener below compares the stored version
     * against this value.
     */
    private static int dbVersion = 3;
    private static LiteOrm liteOrm;
    /**
     * Set by the upgrade listener and read once in the static block to decide whether to wipe the
     * database.
     */
    private static boolean deleteLiteOrm;

    private static boolean debugged = false; //这个是是否显示数据库调试信息
    //存储包的配置
    private static DataBaseConfig dataBaseConfig;

    static {
        dataBaseConfig = new DataBaseConfig(BaseApplication.baseApplication, "kds.db", debugged, dbVersion, new SQLiteHelper.OnUpdateListener() {
            // Example: a database stored at version 2 opened with dbVersion 3 gives oldVersion 2
            // and newVersion 3, so the flag becomes true.
            @Override
            public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
                // 升级到当前版本时标记需要重建数据库
                deleteLiteOrm = newVersion == dbVersion && oldVersion < dbVersion;
            }
        });
        // liteOrm is assigned only here, once per process when the class loads. Every method below
        // shares this single cascade instance.
        if (liteOrm == null) {
            liteOrm = LiteOrm.newCascadeInstance(dataBaseConfig);
        }
        // When flagged, the old tables are discarded rather than migrated, so every stored record
        // is lost; the flag is then reset to false.
        if (deleteLiteOrm) {
            liteOrm.deleteDatabase();
            liteOrm.openOrCreateDatabase();
            deleteLiteOrm = false;
        }
    }

    /**
     * 保存全部的数据
     */
    public static void saveAllRecord(List<KDSRecordBean> list) {
        liteOrm.save(list);
    }

    /**
     * 删除不存在的
     */
    public static void removeNoExist(List<KDSRecordBean> list) {
        // Deletes only the records passed in; the caller decides which ones no longer exist.
        liteOrm.delete(list);
    }

    /**
     * 保存一个数据
     */
    public static void saveSingleRecord(KDSRecordBean kdsRecordBean) {
        liteOrm.save(kdsRecordBean);
    }

    /**
     * 删除全部数据
     */
    public static void removeAllRecords() {
        // Deleting by class removes every KDSRecordBean row in one call.
        liteOrm.delete(KDSRecordBean.class);
    }

    /**
     * 获取全部的数据
     */
    public static List<KDSRecordBean> getAllRecordBean() {
        // 创建QueryBuilder
        QueryBuilder<KDSRecordBean> qb = new QueryBuilder<>(KDSRecordBean.class);
        // The builder carries no where clause, so the query returns every stored KDSRecordBean
        // row.
        return liteOrm.query(qb);
    }
}
