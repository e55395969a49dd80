/*
 * Copies the stories database out of the app assets into the databases directory, then returns one
 * table's rows as a list of Pojo. getAllContactsList opens the installed copy, so createDataBase
 * must have run first.
 */
package com.example.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The bundled story database: createDataBase copies it from the assets once, and
 * getAllContactsList reads a table's stories from the copy.
 */
public class DataBaseHelper {
	/**
	 * The same name is used for both the asset and the installed copy.
	 */
	private static final String DB_NAME = "stories.sqlite";

	private Context context;

	public DataBaseHelper(Context context) {
		this.context = context;
	}

	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		// An existing file is never overwritten, so calls after the first copy return at once.
		if (file.exists()) {
			return;
		}
		// The databases directory may not exist before the first database is created.
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int length;
			// read returns -1 at the end of the asset, which ends the loop.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	public ArrayList<Pojo> getAllContactsList(String table) {
		ArrayList<Pojo> list = new ArrayList<Pojo>();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context
				.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// The columns come in the order Pojo's constructor takes them. ORDER BY rowid keeps the
		// table's stored order.
		Cursor cursor = db.rawQuery(
				"SELECT QL_Id, QL_Quotes, QL_CatId, QL_QId, Q_CatName FROM \""
						+ table + "\" ORDER BY rowid", null);
		while (cursor.moveToNext()) {
			list.add(new Pojo(cursor.getString(0), cursor.getString(1), cursor
					.getString(2), cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		db.close();
		return list;
	}
}
