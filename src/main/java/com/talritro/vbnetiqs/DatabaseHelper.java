/*
 * Puts the bundled SQLite file in place and opens it. createDatabase checks the app's database
 * path and streams the asset of the same name there only when no file exists yet. openDataBase
 * then opens that path read-write and keeps the handle in mDataBase. close releases that handle
 * before the helper's own connection. Callers must call createDatabase before openDataBase,
 * because the file is opened without a create flag and opening a missing path fails.
 */
package com.talritro.vbnetiqs;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The question database ships in the assets. createDatabase() copies it to the app's database
 * path on first start; a copy already there is kept, with what was written to it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "vbnetiqs.db";

    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DatabaseHelper(Context context) 
    {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    public void createDatabase() throws IOException 
    {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists())
        {
            return;
        }
        // On first start the databases directory may not exist, and FileOutputStream cannot create
        // a file whose parent directory is missing.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile))
        {
            // The copy runs in 1024-byte chunks. read returns -1 at end of stream, which stops the
            // loop, and try-with-resources closes both streams even when a read or write throws.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDataBase() throws SQLException 
    {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() 
    {
        // mDataBase stays null when openDataBase was never called, so this check lets close run
        // safely in that case.
        if (mDataBase != null)
        {
            mDataBase.close();
        }
        super.close();
    }

    /** The schema ships in the copied file: nothing to create. */
    @Override
    public void onCreate(SQLiteDatabase db) 
    {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
    }
}
