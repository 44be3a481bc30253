package com.selvero.xyxpos.kds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.selvero.xyxpos.kds.bean.KDSRecordBean;
import com.selvero.xyxpos.kds.database.KDSDBUtil;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The event records through KDSDBUtil and LiteOrm. KDSDBUtil opens kds.db once per class loader,
 * in its static block, so the version check can only be seen by the first use in a sandbox. The
 * package named below holds no classes: it only gives this class a Robolectric sandbox (and class
 * loader) of its own, so that first use comes after the older kds.db is in place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.selvero.xyxpos.kds.recorddatabasetest")
public class RecordDatabaseTest {

    @Test
    public void olderVersionIsDroppedThenRecordsSaveListAndClear() {
        File path = RuntimeEnvironment.getApplication().getDatabasePath("kds.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE kds_record (_id INTEGER PRIMARY KEY AUTOINCREMENT, deskName TEXT,"
                + " orderType INTEGER, recordTime TEXT, recordDetail TEXT)");
        old.execSQL("INSERT INTO kds_record (deskName, orderType, recordTime, recordDetail)"
                + " VALUES ('Z9', 1, '2024-05-20 10:00:00', 'from version 2')");
        old.setVersion(2);
        old.close();

        assertTrue("version 3 drops the rows of version 2", KDSDBUtil.getAllRecordBean().isEmpty());
        KDSDBUtil.saveSingleRecord(new KDSRecordBean("A1", 1, "2024-05-20 12:00:00", "Urged A1"));
        KDSDBUtil.saveSingleRecord(new KDSRecordBean("#C0007", 2, "2024-05-20 12:01:00", "New order"));
        List<KDSRecordBean> records = KDSDBUtil.getAllRecordBean();
        assertEquals(2, records.size());
        KDSRecordBean second = records.get(1);
        assertEquals("#C0007 2 2024-05-20 12:01:00 New order", second.getDeskName() + " " + second.getOrderType()
                + " " + second.getRecordTime() + " " + second.getRecordDetail());
        assertEquals("A1", records.get(0).getDeskName());
        KDSDBUtil.removeAllRecords();
        assertTrue(KDSDBUtil.getAllRecordBean().isEmpty());
    }
}
