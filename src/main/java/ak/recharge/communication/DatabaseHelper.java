/*
 * Stores three kinds of history in one SQLite database, mydb.db, whose three tables share one
 * schema: an autoincrement id plus name, img and status text columns. Each insert method writes
 * one row into one table. Each table also has a by-id getter and a whole-table list getter that
 * map rows onto a matching PinCheckPojo bean: TABLE with RechargeBean, TABLE2 with BillPaymentBean
 * and TABLE3 with DMTBean. The tables are created the first time any method opens a database on a
 * device that has no database file yet. Dialogclass.authdialog also deletes every row of TABLE on
 * logout.
 */
package ak.recharge.communication;

import ak.recharge.communication.pojo.PinCheckPojo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Table and column names are public statics so other classes can build SQL against them.
     * Changing one affects only databases created afterwards, because an existing file keeps its
     * schema while the version stays 1.
     */
    public static String DATABASE = "mydb.db";
    public static String TABLE = "mytable";
    public static String TABLE2 = "mytable2";
    public static String TABLE3 = "mytable3";

    public static String NAME = "name";
    public static String IMG = "img";
    public static String STATUS = "status";
    public static String ID = "id";

    /**
     * The three create statements are built only inside onCreate, so on an instance whose database
     * already existed they stay null, and the insert methods then print null.
     */
    String createTableSql;
    String createTable2Sql;
    String createTable3Sql;
    private Context context;

    public DatabaseHelper(Context context) {
        // Version 1 is passed here: onCreate runs only when no database file exists, and onUpgrade
        // runs only when this number is raised above the version stored on the device.
        super(context, DATABASE, null, 1);
        this.context = context;

    }



    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The statements differ only in the table name; execSQL runs a single statement per call,
        // so each table gets its own call below.
        createTableSql = "CREATE TABLE " + TABLE + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " Text, " + IMG + " Text," + STATUS + " Text);";

        createTable2Sql = "CREATE TABLE " + TABLE2 + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " Text, " + IMG + " Text," + STATUS + " Text);";

        createTable3Sql = "CREATE TABLE " + TABLE3 + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NAME + " Text, " + IMG + " Text," + STATUS + " Text);";
        sqLiteDatabase.execSQL(createTableSql);
        sqLiteDatabase.execSQL(createTable2Sql);
        sqLiteDatabase.execSQL(createTable3Sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE + " ;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE2 + " ;");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE3 + " ;");
    }



    /**
     * Writes one row to TABLE and returns the new row id from SQLiteDatabase.insert, which is -1
     * when the insert fails; AUTOINCREMENT fills the id, so the first row of a fresh table gets 1.
     */
    public long insertdata(String img, String status, String Name) {
        System.out.print("Hello " + createTableSql);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG, img);
        contentValues.put(STATUS, status);
        contentValues.put(NAME, Name);
        long id = db.insert(TABLE, null, contentValues);
        return id;
    }

    /**
     * Same as insertdata but writes to TABLE3, the table read by getalldmt_service and
     * getalldmthistory.
     */
    public long insertdmtdata(String img, String status, String Name) {
        System.out.print("Hello " + createTableSql);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG, img);
        contentValues.put(STATUS, status);
        contentValues.put(NAME, Name);
        long id = db.insert(TABLE3, null, contentValues);
        return id;
    }

    /**
     * Same as insertdata but writes to TABLE2, the table read by getallbill_service and
     * getallbillhistory.
     */
    public long insertbilldata(String img, String status, String Name) {
        System.out.print("Hello " + createTableSql);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(IMG, img);
        contentValues.put(STATUS, status);
        contentValues.put(NAME, Name);
        long id = db.insert(TABLE2, null, contentValues);
        return id;
    }

    /**
     * Looks up one TABLE2 row through a bound ? argument. If no row matches, the empty bean built
     * before the query is returned rather than null.
     */
    public PinCheckPojo.BillPaymentBean getallbill_service(long id) {
        SQLiteDatabase database = this.getReadableDatabase();
        PinCheckPojo.BillPaymentBean note = new PinCheckPojo.BillPaymentBean();
        Cursor c = database.query(TABLE2, new String[]{ID, NAME, IMG, STATUS}, ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (c != null && c.moveToFirst()) {
            note = new PinCheckPojo.BillPaymentBean(c.getString(c.getColumnIndex(NAME)), c.getString(c.getColumnIndex(IMG)), c.getString(c.getColumnIndex(STATUS)));
            String.valueOf(c.getInt(c.getColumnIndex(ID)));
        }
        c.close();
        return note;
    }

    /**
     * Same lookup against TABLE: for example, id 3 becomes the argument "3" for id=?, and a
     * missing row yields the default RechargeBean.
     */
    public PinCheckPojo.RechargeBean getallservice(long id) {
        SQLiteDatabase database = this.getReadableDatabase();
        PinCheckPojo.RechargeBean note = new PinCheckPojo.RechargeBean();
        Cursor c = database.query(TABLE, new String[]{ID, NAME, IMG, STATUS}, ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (c != null && c.moveToFirst()) {
            note = new PinCheckPojo.RechargeBean(c.getString(c.getColumnIndex(NAME)), c.getString(c.getColumnIndex(IMG)), c.getString(c.getColumnIndex(STATUS)));
            String.valueOf(c.getInt(c.getColumnIndex(ID)));
        }
        c.close();
        return note;
    }

    /**
     * Returns one RechargeBean per TABLE row, without its id, in cursor order; an empty table
     * gives an empty list because moveToFirst returns false.
     */
    public List<PinCheckPojo.RechargeBean> getallunknwuncustomerhistory() {
        List<PinCheckPojo.RechargeBean> contactList = new ArrayList<PinCheckPojo.RechargeBean>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select * from " + TABLE, null);
        StringBuffer buffer = new StringBuffer();
        if (c.moveToFirst()) {
            do {
                PinCheckPojo.RechargeBean note = new PinCheckPojo.RechargeBean();
                note.setIMG(c.getString(c.getColumnIndex(IMG)));
                note.setStatus(c.getString(c.getColumnIndex(STATUS)));
                note.setName(c.getString(c.getColumnIndex(NAME)));
                contactList.add(note);
            } while (c.moveToNext());
        }
        // Closing here closes the helper's shared connection; the next getReadableDatabase or
        // getWritableDatabase call opens it again.
        c.close();
        db.close();
        return contactList;
    }


    /**
     * Same walk over TABLE2, producing BillPaymentBean objects with name, img and status set.
     */
    public List<PinCheckPojo.BillPaymentBean> getallbillhistory() {
        List<PinCheckPojo.BillPaymentBean> contactList = new ArrayList<PinCheckPojo.BillPaymentBean>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select * from " + TABLE2, null);
        StringBuffer buffer = new StringBuffer();
        if (c.moveToFirst()) {
            do {
                PinCheckPojo.BillPaymentBean note = new PinCheckPojo.BillPaymentBean();
                note.setIMG(c.getString(c.getColumnIndex(IMG)));
                note.setStatus(c.getString(c.getColumnIndex(STATUS)));
                note.setName(c.getString(c.getColumnIndex(NAME)));
                contactList.add(note);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return contactList;
    }


    /**
     * By-id lookup for TABLE3; a missing id returns the default DMTBean.
     */
    public PinCheckPojo.DMTBean getalldmt_service(long id) {
        SQLiteDatabase database = this.getReadableDatabase();
        PinCheckPojo.DMTBean note = new PinCheckPojo.DMTBean();
        Cursor c = database.query(TABLE3, new String[]{ID, NAME, IMG, STATUS}, ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (c != null && c.moveToFirst()) {
            note = new PinCheckPojo.DMTBean(c.getString(c.getColumnIndex(NAME)), c.getString(c.getColumnIndex(IMG)), c.getString(c.getColumnIndex(STATUS)));
            String.valueOf(c.getInt(c.getColumnIndex(ID)));
        }
        c.close();
        return note;
    }

    /**
     * Lists every TABLE3 row as a DMTBean and closes the database afterwards, like the other list
     * methods.
     */
    public List<PinCheckPojo.DMTBean> getalldmthistory() {
        List<PinCheckPojo.DMTBean> contactList = new ArrayList<PinCheckPojo.DMTBean>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("select * from " + TABLE3, null);
        StringBuffer buffer = new StringBuffer();
        if (c.moveToFirst()) {
            do {
                PinCheckPojo.DMTBean note = new PinCheckPojo.DMTBean();
                note.setIMG(c.getString(c.getColumnIndex(IMG)));
                note.setStatus(c.getString(c.getColumnIndex(STATUS)));
                note.setName(c.getString(c.getColumnIndex(NAME)));
                contactList.add(note);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return contactList;
    }
}
