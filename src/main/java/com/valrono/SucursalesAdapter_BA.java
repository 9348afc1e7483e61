/*
 * Wraps a SQLite database with two tables: Locaciones, which holds one row per place (category,
 * name, address, phone, coordinates, description, active flag), and Categorias, which holds
 * category rows of text columns. The caller builds it with a Context, must call open() before any
 * other method, and calls close() when done. open() creates the helper and stores the writable
 * database in a field that every query method shares. Inserts return the new row id or -1, updates
 * and deletes return whether any row matched, and reads return Cursors over fixed column lists,
 * with single-row lookups already moved to their first row.
 */
package com.valrono;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SucursalesAdapter_BA {

	/**
	 * Table for place rows; its column names below match the create statement in the helper.
	 */
	private static final String DATABASE_TABLE = "Locaciones";
	/**
	 * "_id" is the integer primary key and is separate from the "id" column named by KEY_IDSUC.
	 */
	public static final String KEY_ROWID = "_id";
	public static final String KEY_IDSUC = "id";
	public static final String KEY_CAT = "cat";
	public static final String KEY_NOM = "nom";
	public static final String KEY_DIRE = "dire";
	public static final String KEY_TEL = "tel";
	public static final String KEY_LAT = "lat";
	public static final String KEY_LNG = "lng";
	public static final String KEY_DESC = "descr";
	public static final String KEY_ACT = "act";
	
	private static final String DATABASE_TABLE_CAT = "Categorias";
	/**
	 * Holds the same value "id" as KEY_IDSUC, so either constant names the same column in
	 * Categorias.
	 */
	public static final String KEY_IDSUC_CAT = "id";
	public static final String KEY_CATEG_CAT = "categ";
	public static final String KEY_CATEG_CAT_LOCU = "cat_locu";
	public static final String KEY_CATEG_CAT_LOC_CIERRE_A = "cat_loc_cierre_a";
	public static final String KEY_CATEG_CAT_LOC_CIERRE_B = "cat_loc_cierre_b";
	public static final String KEY_CATEG_CAT_LOC_CIERRE_C = "cat_loc_cierre_c";
	

	private Context context;
	
	/**
	 * Stays null until open() runs, and every query method dereferences it, so calling one first
	 * throws NullPointerException.
	 */
	private SQLiteDatabase database;
	private SucursalesHelper_BA dbHelper;

	public SucursalesAdapter_BA(Context context) {
		this.context = context;

	}

	/**
	 * On first use, getWritableDatabase creates the database file and runs the helper's onCreate,
	 * which builds both tables.
	 */
	public SucursalesAdapter_BA open() throws SQLException {
		dbHelper = new SucursalesHelper_BA(context);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closing through the helper also closes the database from open(); dbHelper is null until
	 * open() has run.
	 */
	public void close() {
		dbHelper.close();
	}

	/**
	 * Create a new contact. If the contact is successfully created return the
	 * new rowId for that contact, otherwise return a -1 to indicate failure.
	 */

	public long insertContact(int idSuc, int cat, String nom, String dire,
			String tel, double lat, double lng, String descr, int act) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_IDSUC, idSuc);
		initialValues.put(KEY_NOM, nom);
		initialValues.put(KEY_CAT, cat);
		initialValues.put(KEY_DIRE, dire);
		initialValues.put(KEY_TEL, tel);
		initialValues.put(KEY_LAT, lat);
		initialValues.put(KEY_LNG, lng);
		initialValues.put(KEY_LNG, lng);
		initialValues.put(KEY_DESC, descr);
		initialValues.put(KEY_ACT, act);
		
		// No _id is supplied, so SQLite assigns the next one as the integer primary key and insert
		// returns it, or -1 on failure.
		return database.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * Return a Cursor positioned on the contact with the given rowId
	 * 
	 * @return Cursor over the matching contact
	 */
	public Cursor getContact(long rowId) throws SQLException {
		// The row id is concatenated into the where clause, so rowId 5 gives "_id=5" and no
		// selection arguments are needed.
		Cursor mCursor = database.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_IDSUC, KEY_CAT, KEY_NOM,KEY_DIRE,KEY_TEL, KEY_LAT, KEY_LNG, KEY_DESC,KEY_ACT},
				KEY_ROWID + "=" + rowId, null, null, null, null, null);
		// moveToFirst returns false when nothing matched, and that result is ignored here, so
		// callers must check the count before reading columns.
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public Cursor getContactCateg(int categ) throws SQLException {
		// Returns every place in one category; for example, categ 3 builds "cat=3".
		Cursor mCursor = database.query(true, DATABASE_TABLE, new String[] {
				KEY_ROWID, KEY_IDSUC, KEY_CAT, KEY_NOM,KEY_DIRE,KEY_TEL, KEY_LAT, KEY_LNG, KEY_DESC,KEY_ACT},
				KEY_CAT + "=" + categ, null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	
	public Cursor getAllContacts() {
		// Same columns as the lookups, but with no filter or order, and the cursor is not moved,
		// so callers must step it themselves.
		return database.query(DATABASE_TABLE, new String[] { KEY_ROWID,
				KEY_IDSUC, KEY_CAT, KEY_NOM, KEY_DIRE, KEY_TEL, KEY_LAT, KEY_LNG, KEY_DESC,KEY_ACT }, null, null, null, null, null);
	}

	/**
	 * Update the contact. If the contact is successfully updated return true,
	 * otherwise return false.
	 */
	public boolean updateContact(int rowId, int idSuc, int cat, String nom,
			String dire, String tel, double lat, double lng, String descr, int act) {
		// Overwrites every column except _id for the row whose _id equals rowId; the method
		// returns true only if at least one row changed.
		ContentValues args = new ContentValues();
		args.put(KEY_IDSUC, idSuc);
		args.put(KEY_CAT, cat);
		args.put(KEY_NOM, nom);
		args.put(KEY_DIRE, dire);
		args.put(KEY_TEL, tel);
		args.put(KEY_LAT, lat);
		args.put(KEY_LNG, lng);
		args.put(KEY_DESC, descr);
		args.put(KEY_ACT, act);
		return database.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId,
				null) > 0;
	}
	
	// --- Categorias:
	public long insertContactCat(int id, String categ, String locu, String locCierreA, String locCierreB, String locCierreC) {
		// The id goes into the "id" column of Categorias, and SQLite assigns _id.
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_IDSUC, id);
		initialValues.put(KEY_CATEG_CAT, categ);
		initialValues.put(KEY_CATEG_CAT_LOCU, locu);
		initialValues.put(KEY_CATEG_CAT_LOC_CIERRE_A, locCierreA);
		initialValues.put(KEY_CATEG_CAT_LOC_CIERRE_B, locCierreB);
		initialValues.put(KEY_CATEG_CAT_LOC_CIERRE_C, locCierreC);
		
		return database.insert(DATABASE_TABLE_CAT, null, initialValues);
	}
	
	public Cursor getContact_TAblCat(int rowId) throws SQLException {
		// Filters on the "id" column, not on _id; for example, 2 gives "id=2".
		Cursor mCursor = database.query(true, DATABASE_TABLE_CAT, new String[] {
				KEY_ROWID, KEY_IDSUC, KEY_CATEG_CAT, KEY_CATEG_CAT_LOCU,KEY_CATEG_CAT_LOC_CIERRE_A,KEY_CATEG_CAT_LOC_CIERRE_B, KEY_CATEG_CAT_LOC_CIERRE_C},
				KEY_IDSUC + "=" + rowId, null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getContact_Cat_ID(int Id) throws SQLException {
		// Produces the same filter as getContact_TAblCat, because both constants are "id".
		Cursor mCursor = database.query(true, DATABASE_TABLE_CAT, new String[] {
				KEY_ROWID, KEY_IDSUC_CAT, KEY_CATEG_CAT, KEY_CATEG_CAT_LOCU,KEY_CATEG_CAT_LOC_CIERRE_A,KEY_CATEG_CAT_LOC_CIERRE_B, KEY_CATEG_CAT_LOC_CIERRE_C},
				KEY_IDSUC_CAT + "=" + Id, null, null, null, null, null);
		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}
	public Cursor getAllContacts_Cat() {
		// Returns the whole Categorias table with the cursor unpositioned.
		return database.query(DATABASE_TABLE_CAT, new String[] { KEY_ROWID,
				KEY_IDSUC_CAT, KEY_CATEG_CAT, KEY_CATEG_CAT_LOCU, KEY_CATEG_CAT_LOC_CIERRE_A, KEY_CATEG_CAT_LOC_CIERRE_B, KEY_CATEG_CAT_LOC_CIERRE_C }, null, null, null, null, null);
	}
	/**
	 * Update the contact. If the contact is successfully updated return true,
	 * otherwise return false.
	 */
	public boolean updateContactCateg(int rowId, int id, String categ, String locu,
			String locCierreA, String locCierreB, String locCierreC) {
		ContentValues args = new ContentValues();
		args.put(KEY_IDSUC, id);
		args.put(KEY_CATEG_CAT, categ);
		args.put(KEY_CATEG_CAT_LOCU, locu);
		args.put(KEY_CATEG_CAT_LOC_CIERRE_A, locCierreA);
		args.put(KEY_CATEG_CAT_LOC_CIERRE_B, locCierreB);
		args.put(KEY_CATEG_CAT_LOC_CIERRE_C, locCierreC);

		// Matches on the "id" column using rowId while also writing id into that column; for
		// example, rowId 4 with id 7 turns the rows with id=4 into id=7.
		return database.update(DATABASE_TABLE_CAT, args, KEY_IDSUC + "=" + rowId,
				null) > 0;
	}
	
	/**
	 * Delete the contact with the given rowId
	 * 
	 * @param rowId
	 *            id of contact to delete
	 * @return true if deleted, false otherwise
	 */
	public boolean deleteContact(long rowId, String Tabla) {

		// The caller supplies the table name, so either table can be targeted; rows are matched on
		// _id.
		return database.delete(Tabla, KEY_ROWID + "=" + rowId, null) > 0;
	}
	public void deleteTodo() {
		// A null where clause removes every row of Locaciones only, Categorias is left untouched,
		// and the deleted count is discarded.
		database.delete(DATABASE_TABLE, null, null);
	}
}
