/*
 * Stores favorite quotes in a local SQLite database with two tables, each an integer id followed
 * by five text columns: one holds entries with a category, the other entries with author, title,
 * description and type. Add methods open a writable handle, insert one row and close it; read
 * methods run a query and map columns 1 to 5 by position into the matching plain objects; remove
 * methods delete by quote id. The nested enum keeps one helper and one open database per process
 * behind a closed flag.
 */
package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelperFav extends SQLiteOpenHelper {
	/**
	 * Raising this makes onUpgrade drop both tables, losing every stored favorite.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "AddtoFav";
	private static final String TABLE_NAME = "Favorite";
	private static final String KEY_ID = "id";
	private static final String KEY_FQLID = "fid";
	private static final String KEY_FQLQUOTES = "fquotes";
	private static final String KEY_FQLCID = "fcatid";
	private static final String KEY_FQID = "fqid";
	private static final String KEY_FQCNAME = "fcatname";
	
	private static final String TABLE_NAME_Type = "FavoriteType";
	private static final String KEY_ID_Type = "id";
	private static final String KEY_QID_Type = "Qid";
	private static final String KEY_Authour_Type = "Qauthour";
	private static final String KEY_Title_Type = "QTitle";
	private static final String KEY_Des_Type = "QDesc";
	private static final String KEY_TypeID_Type = "QTypeid";

	Context context;

	public DataBaseHelperFav(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters: the read methods fetch by index, with 0 as id and 1 to 5 in the
		// order declared here.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_FQLID + " TEXT,"
				+ KEY_FQLQUOTES + " TEXT," + KEY_FQLCID + " TEXT,"
				+ KEY_FQID + " TEXT," +  KEY_FQCNAME
				+ " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
		
		CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME_Type + "("
				+ KEY_ID_Type + " INTEGER PRIMARY KEY," + KEY_QID_Type + " TEXT,"
				+ KEY_Authour_Type + " TEXT," + KEY_Title_Type + " TEXT,"
				+ KEY_Des_Type + " TEXT," +  KEY_TypeID_Type
				+ " TEXT" + ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Dropping first lets onCreate recreate the tables without a table-exists error.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_Type);
		onCreate(db);

	}

	/**
	 * Inserts without checking for an existing row, so the same quote id can be stored twice;
	 * RemoveFav then deletes all copies.
	 */
	public void AddtoFavoriteFv(PojoFav pj) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_FQLID, pj.getFQL_Id());
		values.put(KEY_FQLQUOTES, pj.getFQL_Quotes());
		values.put(KEY_FQLCID, pj.getFQL_CatId());
		values.put(KEY_FQID, pj.getFQL_QId());
		values.put(KEY_FQCNAME, pj.getFQL_CatName());
		db.insert(TABLE_NAME, null, values);

		db.close();
	}
public void AddtoFavoriteFvType(PojoFavType pj) {
		
		SQLiteDatabase db = this.getWritableDatabase();		
		ContentValues values = new ContentValues(); 
		        
		values.put(KEY_QID_Type, pj.getQuoteId());
		values.put(KEY_Authour_Type, pj.getQuoteAuthour());
		values.put(KEY_Title_Type, pj.getQuoteTitle());
		values.put(KEY_Des_Type, pj.getQuoteDescription());
		values.put(KEY_TypeID_Type, pj.getQuoteTypeId());
		    
		// insert returns -1 on failure, which picks the second Toast; showing a Toast needs a
		// thread with a Looper, such as the main thread.
		long rowId = db.insert(TABLE_NAME_Type, null, values); 
		 if(rowId != -1) {      
		  Toast.makeText(context, "New row added, row id: " + rowId, Toast.LENGTH_SHORT).show();
		 } else {      
		  Toast.makeText(context, "Something wrong", Toast.LENGTH_SHORT).show();
		 }
		    Log.e("insert","insert");
			db.close();
		}

	public List<PojoFav> getAllData() {
		List<PojoFav> dataList = new ArrayList<PojoFav>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME;
		SQLiteDatabase db = this.getWritableDatabase();
		// Each row logs the category name, and Log.e throws if that column is null.
		Cursor cursor = db.rawQuery(selectQuery, null);
		// moveToFirst is false on an empty table, so the loop is skipped and an empty list is
		// returned.
		if (cursor.moveToFirst()) {
			do {
				
				PojoFav contact = new PojoFav();
				
				contact.setFQL_Id(cursor.getString(1));
				contact.setFQL_Quotes(cursor.getString(2));
				contact.setFQL_CatId(cursor.getString(3));
				contact.setFQL_QId(cursor.getString(4));
				contact.setFQL_CatName(cursor.getString(5));
				Log.e("catname",cursor.getString(5));
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}
	/**
	 * The file check only logs; getReadableDatabase below creates the database if it is missing,
	 * giving a count of 0. Only the Favorite table is counted.
	 */
	public int getProfilesCount() {
		File database = context.getDatabasePath(DATABASE_NAME);
		if (false == database.exists()) 
		{
		   Log.i("Database","Not Found");
		} 
		else
		{
		   Log.i("Database", "Found");
		}
	    String countQuery = "SELECT  * FROM " + TABLE_NAME;
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	    int cnt = cursor.getCount();
	    cursor.close();
	    return cnt;
	}
	public List<PojoFavType> getAllDataType() {
		List<PojoFavType> dataList = new ArrayList<PojoFavType>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NAME_Type;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				
				PojoFavType contact = new PojoFavType();
				
				contact.setQuoteId(cursor.getString(1));
				contact.setQuoteAuthour(cursor.getString(2));
				contact.setQuoteTitle(cursor.getString(3));
				contact.setQuoteDescription(cursor.getString(4));
				contact.setQuoteTypeId(cursor.getString(5));
			
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}
	public List<PojoFavType> getAllDataTypef(String typeid) {
		List<PojoFavType> dataList = new ArrayList<PojoFavType>();
		// The type id is bound as a parameter; String.valueOf turns a null argument into the text
		// "null", so only rows storing that text would match.
		String selectQuery = "SELECT  * FROM " + TABLE_NAME_Type+" Where "+KEY_TypeID_Type+"=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(typeid) });
		if (cursor.moveToFirst()) {
			do {
				
				PojoFavType contact = new PojoFavType();
				
				contact.setQuoteId(cursor.getString(1));
				contact.setQuoteAuthour(cursor.getString(2));
				contact.setQuoteTitle(cursor.getString(3));
				contact.setQuoteDescription(cursor.getString(4));
				contact.setQuoteTypeId(cursor.getString(5));
			
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}
	/**
	 * Matches on the fqid column, not fid; column 5 is not read, so each result's category name
	 * stays null.
	 */
	public List<PojoFav> getFavRow(String id) {

		List<PojoFav> dataList = new ArrayList<PojoFav>();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME+ " WHERE " +KEY_FQID+ "=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		if (cursor.moveToFirst()) {
			do {

				PojoFav contact = new PojoFav();
				contact.setFQL_Id(cursor.getString(1));
				contact.setFQL_Quotes(cursor.getString(2));
				contact.setFQL_CatId(cursor.getString(3));
				contact.setFQL_QId(cursor.getString(4));
				
				dataList.add(contact);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return dataList;
	}
	public List<PojoFavType> getFavRowType(String id) {
		
		List<PojoFavType> dataList = new ArrayList<PojoFavType>();
		String selectQuery = "SELECT  * FROM " + TABLE_NAME_Type+ " WHERE " +KEY_QID_Type+ "=?";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		
		Log.e("cusror", cursor.getCount()+"");
		if (cursor.moveToFirst()) {
			do {
				
				PojoFavType contact = new PojoFavType();
				contact.setQuoteId(cursor.getString(1));
				contact.setQuoteAuthour(cursor.getString(2));
				contact.setQuoteTitle(cursor.getString(3));
				contact.setQuoteDescription(cursor.getString(4));
				contact.setQuoteTypeId(cursor.getString(5));
			
				dataList.add(contact);
			} while (cursor.moveToNext());
		}
		
		cursor.close();
		return dataList;
	}
	/**
	 * Only the argument's quote id is used, so an object from the one-argument PojoFav constructor
	 * is enough; every row with that id is deleted.
	 */
	public void RemoveFav(PojoFav contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME, KEY_FQID + " = ?",
				new String[] { String.valueOf(contact.getFQL_QId()) });
		db.close();
	}
	/**
	 * Matches on Qid only, deleting every row with the argument's QuoteId.
	 */
	public void RemoveFavType(PojoFavType contact) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_NAME_Type, KEY_QID_Type + " = ?",
				new String[] { String.valueOf(contact.getQuoteId()) });
		db.close();
	}

	   /**
	    * A single enum constant, so one manager exists per class loader.
	    */
	   public static enum DatabaseManager {

		    /*Singleton Database Manager*/
		    INSTANCE;

		    DataBaseHelperFav dbHelper;

		    private SQLiteDatabase db;

		    private boolean isDbClosed = true;

		    /**
		     * Each call replaces the helper, but only a call made while the flag says closed opens
		     * a writable database; a second init while open keeps the first handle.
		     */
		    public void init(Context ctx) {
		        dbHelper = new DataBaseHelperFav(ctx);

		        if (isDbClosed) 
		        {
		            isDbClosed = false;
		            db = dbHelper.getWritableDatabase();
		        }
		    }

		    public boolean isDatabaseClosed() {
		        return isDbClosed;
		    }

		    /**
		     * Closes both handles and sets the flag so the next init opens again; calls while
		     * already closed do nothing.
		     */
		    public void closeDatabase() {

		        if (!isDbClosed && db != null) {
		            isDbClosed = true;
		            db.close();
		            dbHelper.close();
		        }
		    }

		}
}
