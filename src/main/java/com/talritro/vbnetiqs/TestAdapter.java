/*
 * Wraps an SQLite database reached through DatabaseHelper and gives the app string lists and
 * insert, update and delete calls over it. open must run before any data method, because it sets
 * mDb, which every query and write uses. Readers scan one column of QuestionSet or Messages into
 * an ArrayList, and they log and rethrow SQLException. Writers build ContentValues from parallel
 * column and value arrays, or take them ready-made, and pass them to SQLiteDatabase insert, update
 * or delete.
 */
package com.talritro.vbnetiqs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TestAdapter {
    protected static final String TAG = "DataAdapter";

    private final Context mContext;
    /**
     * This is set only by open() and stays null until then, so any data method called before open
     * throws NullPointerException.
     */
    private SQLiteDatabase mDb;
    private DatabaseHelper mDbHelper;
    /**
     * getQuestions, getAnswers and getBookMarked read from this table.
     */
    private static String TABLE_NAME="QuestionSet";

    public TestAdapter(Context context) 
    {
        this.mContext = context;
        mDbHelper = new DatabaseHelper(mContext);
    }

    /**
     * The helper's IOException is rethrown as an Error, which handlers catching Exception do not
     * catch. Returning this lets open() be chained.
     */
    public TestAdapter createDatabase() throws SQLException 
    {
        try 
        {
            mDbHelper.createDatabase();
        } 
        catch (IOException mIOException) 
        {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * The helper's database is opened and closed first, and then a readable handle from
     * getReadableDatabase is kept in mDb until close().
     */
    public TestAdapter open() throws SQLException 
    {
        try 
        {
            mDbHelper.openDataBase();
            mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } 
        catch (SQLException mSQLException) 
        {
            Log.e(TAG, "open >>"+ mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public void close() 
    {
        mDbHelper.close();
    }

    /**
     * Values are paired with colName by index. The result is the new row id, or -1 when
     * SQLiteDatabase.insert fails.
     */
    public long insert(String[] values, String[] colName, String tableName) 
    {
        ContentValues initialValues = createContentValues(values, colName);
        return mDb.insert(tableName, null, initialValues);
    }
    
    /**
     * A failed insert is printed and then thrown to the caller.
     */
    public void insertValues(ContentValues initialValues, String tableName)
	{

		try 
		{
			mDb.insertOrThrow(tableName, null,initialValues);
			System.out.print("data Insert in table"+tableName);
		} 
		catch (Exception e) 
		{
			System.out.println(e.toString());
			System.out.print("error while data Insert in table"+tableName);
			throw e;
		}
	}
    
    /**
     * ViewPagerAdapter pairs index i of this list with index i of getAnswers(). Both lists read
     * QuestionSet without ORDER BY. An empty table gives an empty list.
     */
    public ArrayList<String> getQuestions() 
	{
		ArrayList<String> arrReason=null;

		try 
		{	arrReason = new ArrayList<String>();
			String sql="select Quetions  from "+TABLE_NAME;
			
			Cursor cur = null;
			
			cur = mDb.rawQuery(sql, null);
			if (cur!=null)
			{
				// moveToFirst is false for an empty result, so no row is read and the list stays
				// empty.
				if (cur.moveToFirst() && cur.getCount() > 0)
				{
					do
					{
						// The column is looked up by the name exactly as spelled in the SELECT.
						arrReason.add(cur.getString(cur.getColumnIndex("Quetions")));
					} 
					while (cur.moveToNext());
				}
				cur.close();
			}
			else
			{
				// This branch runs only if rawQuery gave a null cursor, and it yields a list
				// holding one null element.
				arrReason.add(null);
			}
		} 
		catch (SQLException mSQLException) 
		{
			Log.e(TAG, "Reason  >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return arrReason;

	}
    
    /**
     * This runs the same scan as getQuestions over the Answers column. Its size sets the total
     * shown in ViewPagerAdapter's page counter.
     */
    public ArrayList<String> getAnswers() 
	{
		ArrayList<String> arrNotes=null;

		try 
		{	arrNotes = new ArrayList<String>();
			String sql="select Answers  from "+TABLE_NAME;
			
			Cursor cur = null;
			
			cur = mDb.rawQuery(sql, null);
			if (cur!=null)
			{
				if (cur.moveToFirst() && cur.getCount() > 0)
				{
					do
					{
						arrNotes.add(cur.getString(cur.getColumnIndex("Answers")));
					} 
					while (cur.moveToNext());
				}
				cur.close();
			}
			else
			{
				arrNotes.add(null);
			}
		} 
		catch (SQLException mSQLException) 
		{
			Log.e(TAG, "Notes  >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return arrNotes;

	}
    
    /**
     * Only Message values from QuestionSet rows whose IsFav equals 1 are returned, and the list is
     * empty when none match.
     */
    public ArrayList<String> getBookMarked() 
	{
		ArrayList<String> arrMess=null;

		try 
		{	arrMess = new ArrayList<String>();
			String sql="select Message  from "+TABLE_NAME + " where IsFav=1";
			
			
			Cursor cur = null;
			
			cur = mDb.rawQuery(sql, null);
			if (cur!=null)
			{
				if (cur.moveToFirst() && cur.getCount() > 0)
				{
					do
					{
						arrMess.add(cur.getString(cur.getColumnIndex("Message")));
					} 
					while (cur.moveToNext());
				}
				cur.close();
			}
			else
			{
				arrMess.add(null);
			}
		} 
		catch (SQLException mSQLException) 
		{
			Log.e(TAG, "Message  >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return arrMess;

	}
    
    /**
     * Every Message from the separate Messages table is read, with the same empty and null-cursor
     * handling as getQuestions.
     */
    public ArrayList<String> getMessages() 
	{
		ArrayList<String> arrMess=null;

		try 
		{	arrMess = new ArrayList<String>();

			Cursor cur = null;
			
			cur = mDb.rawQuery("select Message  from Messages", null);
			if (cur!=null)
			{
				if (cur.moveToFirst() && cur.getCount() > 0)
				{
					do
					{
						arrMess.add(cur.getString(cur.getColumnIndex("Message")));
					} 
					while (cur.moveToNext());
				}
				cur.close();
			}
			else
			{
				arrMess.add(null);
			}
		} 
		catch (SQLException mSQLException) 
		{
			Log.e(TAG, "Joke  >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return arrMess;

	}
    
    /**
     * KeyPass is bound as the ? argument, while tblname and Column are concatenated into the SQL.
     * Failures are printed, then thrown.
     */
    public void updatevalues(String tblname,ContentValues cv,String Column,String KeyPass)
	{

		try
		{
			mDb.update(tblname, cv, Column+"=?", new String[] { String.valueOf(KeyPass) });
			System.out.println("Update Succesfull");
		}
		catch(Exception e)
		{
			e.toString();
			System.out.println("Fail To Update");
			throw e;
		}
	}
    
    /**
     * which is the raw WHERE clause, and the entries of value fill its ? placeholders in order. A
     * null which updates every row of the table.
     */
    public void updateWithCondition(String tblname, ContentValues cv, 
    		String which, String[] value) {
		  
	       try
	       {
	           mDb.update(tblname,cv, which, value);
	           System.out.println("Update Succesfull");
	       }
	       catch (Exception e)
	       {
	           System.out.println("Fail To Update");
	           throw e;
	       }
	   }
    
    /**
     * Only rows whose app_formno column equals val are changed.
     */
    public void updatevalues(ContentValues values, String val, String tbl_name) 
    {
		mDb.update(tbl_name, values, "app_formno = ?", new String[] { String.valueOf(val) });
	}
    
    /**
     * A null WHERE clause applies values to every row of lnt_data_table.
     */
    public void updateValues(ContentValues values) 
    {
		mDb.update("lnt_data_table", values, null, null);
	}
    /**
     * Builds select column from tblname where keyColumn= ? with only keyValue bound, and returns
     * the first matching row's value, or an empty string when nothing matches. For example,
     * fetchvalue("T","5","id","name") runs select name from T where id= ? with 5 bound.
     */
    public String fetchvalue(String tblname,String keyValue,String keyColumn,
    		String column) 
	{
		String query = "select " + column + " from " + tblname + " where "
				+ keyColumn + "= ?";
		
		String fetchval = "";
		
		Cursor cur = mDb.rawQuery(query, new String[] { String.valueOf(keyValue) });
		
		if (cur != null && cur.getCount() > 0) 
		{
			cur.moveToFirst();
			
			fetchval = cur.getString(cur.getColumnIndex(column));
		}
		cur.close();
		return fetchval;

	}
    
    /**
     * Stamps LMD with the current local time as yyyy/MM/dd HH:mm:ss. Any exception is printed and
     * not rethrown.
     */
    public void updateDate(String tblname) 
	{
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Calendar c = Calendar.getInstance();
		System.out.println(sdf.format(c.getTime()));
		try
		{
			ContentValues cv = new ContentValues();
			cv.put("LMD", sdf.format(c.getTime()));
			// Only the tblname row whose rowid equals the highest rowid in SchemeCode is matched,
			// whatever tblname is, so n is 0 when tblname has no row with that rowid.
			int n = mDb.update(tblname, cv, "rowid= (select max(rowid) from SchemeCode)", null);
			Log.e("result", String.valueOf(n));
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
    
    /**
     * Updates the rows whose keyColumn equals keyValue, which is bound to ?.
     */
    public long upMaster (String table, String[] cols, String[] vals, String keyValue, String keyColumn)
  	{
   	 ContentValues initvals = createContentValues(vals, cols);
    // The updated-row count from update is widened to long, logged and returned.
    long dataup = mDb.update(table, initvals, keyColumn +"=?", new String[] { String.valueOf(keyValue) });    
    Log.d("Updated :", String.valueOf(dataup));
    return dataup;
  	}
    
    /**
     * As in upMaster, keyColumn is the column name and keyValue is the value. Returns the number of
     * rows deleted.
     */
    public int delMaster (String table, String keyValue, String keyColumn)
    {
 	  
   int del = mDb.delete (table, keyColumn+" = ?", new String[] { String.valueOf(keyValue) });
   Log.d("Rows Deleted :", String.valueOf(del));
   return del;
    }
    
    /**
     * Inserts one row. The row id, or -1 on failure, is only logged and not returned.
     */
    public void masterSync (String table, String[] cols, String[] vals)
    {
     ContentValues initvals = createContentValues(vals, cols); 
     long sync = mDb.insert(table, null, initvals);
     Log.e("syncResult", String.valueOf(sync));
            
    }
    
    /**
     * With no WHERE clause, every row of the table gets the same values.
     */
    public void updateM (String table, String[] cols, String[] vals)
    {
     ContentValues initvals = createContentValues(vals, cols);     
     long sync = mDb.update (table , initvals, null, null);
     Log.e("syncUpdateFlag", String.valueOf(sync));
      
    }
    
    /**
     * values[i] goes into colName[i]. The loop follows values.length, so colName must be at least
     * as long or ArrayIndexOutOfBoundsException is thrown, and extra column names are ignored.
     */
    private ContentValues createContentValues(String[] values, String[] colName) 
    {
        ContentValues initialValues = new ContentValues();
        for (int i = 0; i < values.length; i++) 
        {
            initialValues.put(colName[i], values[i]);
        }
        return initialValues;
    }
}
