/*
 * Opens the database file for the adapter and creates the Locaciones and Categorias tables the
 * first time the file is created.
 */
package com.valrono;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SucursalesHelper_BA extends SQLiteOpenHelper {

	/**
	 * onUpgrade is empty, so raising this version leaves the existing tables unchanged.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "masCercaBA";
	/**
	 * An "integer primary key" column aliases the SQLite rowid, so inserts that omit _id receive
	 * automatic ids.
	 */
	private static final String LOCACIONES = "create table Locaciones (_id integer primary key , id integer, cat integer, nom text, dire text, tel text, lat real, lng real, descr text, act integer);";

	private static final String CATEGORIAS = "create table Categorias (_id integer primary key , id integer, categ text, cat_locu text,cat_loc_cierre_a text,cat_loc_cierre_b text, cat_loc_cierre_c text);";
	
	public SucursalesHelper_BA(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Failures are printed rather than rethrown, so opening proceeds even if a table was not
		// created.
		try {

			db.execSQL(LOCACIONES);
			db.execSQL(CATEGORIAS);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
