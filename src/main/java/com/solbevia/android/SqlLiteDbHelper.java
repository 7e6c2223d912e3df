/*
 * Supplies category and status rows from a prebuilt SQLite file shipped in the app assets.
 * CopyDataBaseFromAsset writes the asset into the app's database directory, and openDataBase opens
 * that file read-only into mDB. The query methods run on the helper's own readable connection to
 * the same file and close mDB when done. onCreate and onUpgrade are empty because the schema comes
 * from the copied file.
 */
package com.solbevia.android;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "wpstatus.sqlite";
    private static final String TABLE_MAIN = "categories";
    private static final String TABLE_SUB = "status";

    /**
     * Database directory with a trailing slash, so the file name can be appended directly.
     */
    private final String DATABASE_PATH;

    private SQLiteDatabase mDB;

    Context mContext;

    public SqlLiteDbHelper(Context context)
    {
        super(context,DATABASE_NAME, null,DATABASE_VERSION);
        mContext = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
        Log.e("sample", "Starting copying");

        // mkdir creates only the last directory level and does nothing if that directory already
        // exists.
        new File(DATABASE_PATH).mkdir();


        // Opened without append, so each call overwrites any existing copy.
        FileOutputStream myOutput = new FileOutputStream(DATABASE_PATH+DATABASE_NAME);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each chunk is at most
        // 1024 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        Log.e("sample", "Completed");

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void openDataBase() throws SQLException {
        mDB = SQLiteDatabase.openDatabase(DATABASE_PATH+DATABASE_NAME, null,SQLiteDatabase.OPEN_READONLY);
    }

    public ArrayList<CategoryList> GetCategory(String tableCategory){

        ArrayList<CategoryList> list=new ArrayList<CategoryList>();

        // The table name is concatenated into the SQL, so it must be one of the fixed names, such
        // as those in CategoryActivity.table_cat.
        String query = "select * from "+tableCategory+";";
        Cursor c = this.getReadableDatabase().rawQuery(query, null);
        if (c != null)
            if (c.moveToFirst())
            {
                while (!c.isAfterLast())
                {
                    CategoryList category=new CategoryList();
                    // Column 0 is read as the id and column 1 as the name, so each category table
                    // must keep that column order.
                    category.setCategoryid(c.getInt(0));
                    category.setCategory(c.getString(1));
                    list.add(category);

                    c.moveToNext();
                }
            }
            c.close();
            // Closes the read-only handle from openDataBase, so openDataBase must have been called
            // first; otherwise mDB is null.
            mDB.close();
            return list;
    }

    public ArrayList<String> GetContents(String tblname,int cat_no)
    {

        String selectedColumn="message";
        ArrayList<String> list=new ArrayList<String>();

        // The Hindi and English status tables store their text in a status column and all others
        // use message. For example, (tamil, 3) runs SELECT message FROM tamil WHERE cat_id=3;.
        if(tblname.equalsIgnoreCase("englishstatus") ||
                tblname.equalsIgnoreCase("hindistatus"))
        {
            selectedColumn="status";
        }

        String query = "SELECT "+selectedColumn+" FROM " + tblname + " WHERE cat_id="
                + cat_no + ";";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        if (c != null)
            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    list.add(c.getString(0));
                    c.moveToNext();
                }
            }
            c.close();
            mDB.close();
            return list;
    }

}
