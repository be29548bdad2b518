/*
 * Wraps one SQLite database behind an Android SQLiteOpenHelper and exposes insert, update, fetch
 * and delete calls for its tables, built from ContentValues and where clauses on each table's own
 * key column. The nested helper creates six tables when the file is new and seeds one settings row
 * and one zero-filled row each into taxcalc, taxdeductions and taxcalc80c. On upgrade from version
 * 1 it adds a column and another settings row. Callers construct the adapter with a Context, call
 * open() to get the writable database held in mDb, run the table methods, then call close(). Every
 * table method dereferences mDb, so open() must come first. Updates and deletes report success as
 * whether at least one row matched, and inserts return the new row id or -1.
 */
package com.dravovik.incometaxcalcfy2013_2014;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class IncomeTaxCalcDbAdapter 
{
/**
 * Primary key column of taxcalc. Each other table has its own key constant (KEY_ROWID2,
 * KEY_TAXDEDUCTIONSID, KEY_80CID, KEY_SLABID), so a where clause must use the key that belongs to
 * the table it targets.
 */
public static final String KEY_ROWID = "_id";
public static final String KEY_NAME = "name";

/**
 * Key column of the settings table, used by every settings fetch, update and delete below.
 */
public static final String KEY_ROWID2 = "_idi";
public static final String KEY_BACKGROUND = "backgrd";
public static final String KEY_SOUND = "sound";

/*taxcalc table */
public static final String KEY_GENDER = "gender";
public static final String KEY_AGE = "age";
public static final String KEY_INCOMESALARY = "incomesalary";
public static final String KEY_INCOMEBUSINESS = "incomebusiness";
public static final String KEY_INCOMEHOUSE = "incomehouse";
public static final String KEY_INCOMESHORTTERMGAIN = "incomeshorttermgain";
public static final String KEY_INCOMELONGTERMGAIN = "incomelongtermgain";
public static final String KEY_INCOMEOTHERS = "incomeothers";
public static final String KEY_TOTALINCOME = "totalincome";
public static final String KEY_INCOMESAVINGSINTEREST = "incomesavingsinterest";
/**
 * Although listed with the taxcalc columns, this is the primary key of taxdeductions, used by
 * UpdateTaxDeductionsRecord, fetchTaxDeductionsDataByID and deleteTaxDeductionsRecordByID.
 */
public static final String KEY_TAXDEDUCTIONSID = "_idtaxdeductions";

//taxdeductions table
public static final String KEY_TAXEDINCOME = "taxedincome";
public static final String KEY_TOTAL80C = "total80c";
public static final String KEY_TOTAL80CCF = "total80ccf";
public static final String KEY_TOTAL24 = "total24";
public static final String KEY_TOTAL80EE = "total80ee";
public static final String KEY_TOTAL80D = "total80d";
public static final String KEY_TOTAL80E = "total80e";
public static final String KEY_TOTAL80G = "total80g";
public static final String KEY_PROFTAX = "proftax";
public static final String KEY_CONVEYANCE = "conveyance";
public static final String KEY_MEDBILLS = "medbills";
public static final String KEY_FOODCOUPON = "foodcoupon";
public static final String KEY_LTA = "lta";
public static final String KEY_OTHERS = "others";
public static final String KEY_MONTHLYRENTPAID = "rentpaid";
public static final String KEY_ANNUALBASIC = "annualbasic";
public static final String KEY_ANNUALHRA = "annualhra";
public static final String KEY_CITYTYPE = "citytype";
public static final String KEY_LOSSOFINCOME = "lossofincome";
public static final String KEY_TAXREBATE = "taxrebate";
public static final String KEY_TDS = "tds";
public static final String KEY_ADVANCETAX = "advancetax";
	
//userdetails table
public static final String KEY_ROWID_USER = "_id_user";
public static final String KEY_USERID = "userid";
public static final String KEY_PASSWORD = "password";
public static final String KEY_HINTQUESTION = "hintquestion";
public static final String KEY_HINTANSWER = "hintanswer";


// Section 80C table
public static final String KEY_80CID = "_id80c";
public static final String KEY_PENSION = "pension80ccc";
public static final String KEY_LIFEINSURANCE = "lifeinsurance";
public static final String KEY_PPF = "ppf";
public static final String KEY_POSTALSAVING = "postalsaving";
public static final String KEY_NSS = "nss";
public static final String KEY_NSC = "nsc";
public static final String KEY_FIXEDDEPOSIT = "fixeddeposit";
public static final String KEY_ULIP = "ulip";
public static final String KEY_HOUSINGLOAN = "housingloan";
public static final String KEY_MUTUALFUND = "mutualfund";
public static final String KEY_NHBSCHEME = "nhbscheme";
public static final String KEY_INFRABONDS = "infrabonds";
public static final String KEY_CHILDEDUCATION = "childeducation";
public static final String KEY_OTHERS80C = "others80c";

//tax slabs table
public static final String KEY_SLABID = "_slabid";
/**
 * Each of the three slabs takes a min, a max and a value column in a single taxslabs row; mins and
 * maxes are integers and values are floats.
 */
public static final String KEY_SLAB1_MIN = "slab1_min";
public static final String KEY_SLAB1_MAX = "slab1_max";
public static final String KEY_SLAB1_VALUE = "slab1_value";
public static final String KEY_SLAB2_MIN = "slab2_min";
public static final String KEY_SLAB2_MAX = "slab2_max";
public static final String KEY_SLAB2_VALUE = "slab2_value";
public static final String KEY_SLAB3_MIN = "slab3_min";
public static final String KEY_SLAB3_MAX = "slab3_max";
public static final String KEY_SLAB3_VALUE = "slab3_value";


private static final String TAG = "IncomeTaxCalcDbAdapter";
/**
 * Set by open(); mDb is the writable database it returns and stays null until open() runs.
 */
private DatabaseHelper mDbHelper;
private SQLiteDatabase mDb;

/**
 * Column order here differs from the order values are put elsewhere, which is harmless because
 * ContentValues binds by column name. Every column is NOT NULL with no default, so an insert must
 * supply all eleven data columns or SQLite rejects the row.
 */
private static final String DATABASE_CREATE1_IF_NOT_EXISTS =
		"create table if not exists taxcalc (_id integer primary key autoincrement, "
	    + "name text not null, "
		+ "gender text not null, " 
	    + "age integer not null, "
		+ "incomesalary integer not null, " 
		+ "incomebusiness integer not null, " 
	    + "incomehouse integer not null, " 
	    + "incomeothers integer not null, "
		+ "incomeshorttermgain integer not null, " 
	    + "incomelongtermgain integer not null, " 
		+ "incomesavingsinterest integer not null,"
		+ "totalincome integer not null);";

/**
 * Fourteen integer data columns, one for each value Insertsection80CData and UpdateSection80C
 * write.
 */
private static final String DATABASE_CREATE2_IF_NOT_EXISTS =
		"create table if not exists taxcalc80c (_id80c integer primary key autoincrement, " 
		+ KEY_PENSION +" integer not null, "
		+ KEY_LIFEINSURANCE +" integer not null, "
		+ KEY_PPF +" integer not null, "
		+ KEY_POSTALSAVING +" integer not null, "
		+ KEY_NSS +" integer not null, "
		+ KEY_NSC +" integer not null, "
		+ KEY_FIXEDDEPOSIT +" integer not null, "
		+ KEY_ULIP +" integer not null,"
		+ KEY_HOUSINGLOAN +" integer not null, "
		+ KEY_MUTUALFUND +" integer not null, "
		+ KEY_NHBSCHEME +" integer not null, "
		+ KEY_INFRABONDS +" integer not null, "
		+ KEY_CHILDEDUCATION +" integer not null, "
		+ KEY_OTHERS80C +" integer not null)";

/**
 * onCreate seeds no row here, so taxslabs stays empty until InsertTaxSlabData is called.
 */
private static final String DATABASE_CREATE3_IF_NOT_EXISTS =
		"create table if not exists taxslabs (_slabid integer primary key autoincrement, " 
		+ KEY_SLAB1_MIN + " integer not null, "
		+ KEY_SLAB1_MAX + " integer not null, "
		+ KEY_SLAB1_VALUE + " float not null,"
		
		+ KEY_SLAB2_MIN + " integer not null, "
		+ KEY_SLAB2_MAX + " integer not null, "
		+ KEY_SLAB2_VALUE + " float not null,"
		
		+ KEY_SLAB3_MIN + " integer not null, "
		+ KEY_SLAB3_MAX + " integer not null, "
		+ KEY_SLAB3_VALUE + " float not null);";

/**
 * SQLite has no boolean storage class; a Java boolean put through ContentValues is stored as the
 * integer 1 or 0, so read it back with getInt and compare with 1.
 */
private static final String DATABASE_CREATE4_IF_NOT_EXISTS =
		"create table if not exists settings (_idi integer primary key autoincrement, " 
		+ KEY_BACKGROUND +" integer not null, "
        + KEY_SOUND + " boolean not null);"; 

/**
 * Twenty-two integer data columns, matching the twenty-two values taken by the insert and update
 * methods for this table; the tab before medbills is only whitespace in the SQL.
 */
private static final String DATABASE_CREATE5_IF_NOT_EXISTS =
		"create table if not exists taxdeductions (_idtaxdeductions integer primary key autoincrement, " 
				
        + KEY_TAXEDINCOME + " integer not null, "
        + KEY_TOTAL80C +" integer not null, "
        + KEY_TOTAL80CCF +" integer not null, "
        + KEY_TOTAL24 +" integer not null, "
        + KEY_TOTAL80EE +" integer not null, "
        + KEY_TOTAL80D +" integer not null, "
        + KEY_TOTAL80E +" integer not null, " 
        + KEY_TOTAL80G +" integer not null, "
        + KEY_PROFTAX +" integer not null, "
        + KEY_CONVEYANCE +" integer not null,"
        + "\t"+ KEY_MEDBILLS +" integer not null, " 
        + KEY_FOODCOUPON +" integer not null, "
        + KEY_LTA +" integer not null, " 
        + KEY_OTHERS +" integer not null, "
        + KEY_MONTHLYRENTPAID +" integer not null, " 
        + KEY_ANNUALBASIC +" integer not null, "
        + KEY_ANNUALHRA +" integer not null, " 
        + KEY_CITYTYPE +" integer not null, "
        + KEY_LOSSOFINCOME +" integer not null, " 
        + KEY_TAXREBATE +" integer not null, "
        + KEY_TDS +" integer not null, "
        + KEY_ADVANCETAX +" integer not null)"; 

/**
 * Created with the other tables but given no seed row.
 */
private static final String DATABASE_CREATE6_IF_NOT_EXISTS =
		"create table if not exists userdetails (_id_user integer primary key autoincrement, " 
		+ KEY_USERID +" string not null, "
		+ KEY_PASSWORD +" string not null, "
		+ KEY_HINTQUESTION +" string not null, "
		+ KEY_HINTANSWER +" string not null);"; 

/**
 * File name that SQLiteOpenHelper opens in the app's database directory.
 */
private static final String DATABASE_NAME = "incometaxcalcfy2013_2014";
private static final String DATABASE_TABLE1 = "taxcalc";
private static final String DATABASE_TABLE2 = "taxcalc80c";
private static final String DATABASE_TABLE3 = "taxslabs";
private static final String DATABASE_TABLE4 = "settings";
private static final String DATABASE_TABLE5 = "taxdeductions";
private static final String DATABASE_TABLE6 = "userdetails";
/**
 * SQLiteOpenHelper compares this with the version stored in the file: a new file triggers
 * onCreate, and a stored version of 1 triggers onUpgrade(db, 1, 2).
 */
private static final int DATABASE_VERSION = 2;
/**
 * Handed to a new DatabaseHelper on each open().
 */
private final Context mCtx;

/**
 * Gets the database file from SQLiteOpenHelper, building and seeding the schema when the file is
 * new and migrating it when the stored version is lower.
 */
private static class DatabaseHelper extends SQLiteOpenHelper 
{
    DatabaseHelper(Context context) 
    {
        // The null factory makes SQLiteOpenHelper use its default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) 
    {
    	// SQLiteOpenHelper runs onCreate inside a transaction, so if any of these execSQL calls
    	// throws, the schema is rolled back as a whole rather than left half built.
    	db.execSQL(DATABASE_CREATE1_IF_NOT_EXISTS);
    	db.execSQL(DATABASE_CREATE2_IF_NOT_EXISTS);
    	db.execSQL(DATABASE_CREATE3_IF_NOT_EXISTS);
    	db.execSQL(DATABASE_CREATE4_IF_NOT_EXISTS);
    	db.execSQL(DATABASE_CREATE5_IF_NOT_EXISTS);
    	db.execSQL(DATABASE_CREATE6_IF_NOT_EXISTS);
        
    	// Seed one default row into settings, taxcalc, taxdeductions and taxcalc80c
    	ContentValues initialValues = new ContentValues();        
        initialValues.put(KEY_BACKGROUND, 2);
        initialValues.put(KEY_SOUND, true);
        // As the first row of a new AUTOINCREMENT table this settings row gets _idi 1; the
        // taxcalc, taxdeductions and taxcalc80c seeds below likewise get key 1, so callers can
        // fetch or update row 1 from the first open onward.
        db.insert(DATABASE_TABLE4, null, initialValues);
        
        // The same ContentValues is reused, so clearing is required; leftover background and sound
        // keys would name columns that taxcalc lacks and that insert would fail.
        initialValues.clear();
        // A single space fills the NOT NULL name column.
        initialValues.put(KEY_NAME, " ");
        initialValues.put(KEY_GENDER, "Male");
    	initialValues.put(KEY_AGE, 0);
    	initialValues.put(KEY_INCOMESALARY, 0);
        initialValues.put(KEY_INCOMEBUSINESS, 0);
      	initialValues.put(KEY_INCOMEHOUSE, 0);
      	initialValues.put(KEY_INCOMESHORTTERMGAIN, 0);
        initialValues.put(KEY_INCOMELONGTERMGAIN, 0);
      	initialValues.put(KEY_INCOMEOTHERS, 0);
      	initialValues.put(KEY_INCOMESAVINGSINTEREST, 0);
        initialValues.put(KEY_TOTALINCOME, 0);
        db.insert(DATABASE_TABLE1, null, initialValues);
        
        initialValues.clear();
        // None of the 22 taxdeductions columns has a default, so each gets an explicit 0 to pass
        // its NOT NULL check.
        initialValues.put(KEY_TAXEDINCOME, 0);
        initialValues.put(KEY_TOTAL80C, 0);
        initialValues.put(KEY_TOTAL80CCF, 0);
        initialValues.put(KEY_TOTAL24, 0);
        initialValues.put(KEY_TOTAL80EE, 0);
        initialValues.put(KEY_TOTAL80D, 0);
        initialValues.put(KEY_TOTAL80E, 0);
        initialValues.put(KEY_TOTAL80G, 0);
        initialValues.put(KEY_PROFTAX, 0);
        initialValues.put(KEY_CONVEYANCE, 0);
        initialValues.put(KEY_MEDBILLS, 0);
        initialValues.put(KEY_FOODCOUPON, 0);
        initialValues.put(KEY_LTA, 0);
        initialValues.put(KEY_OTHERS, 0);
        initialValues.put(KEY_MONTHLYRENTPAID, 0);
        initialValues.put(KEY_ANNUALBASIC, 0);
        initialValues.put(KEY_ANNUALHRA, 0);
        initialValues.put(KEY_CITYTYPE, 0);
        initialValues.put(KEY_LOSSOFINCOME, 0);
        initialValues.put(KEY_TAXREBATE, 0);
        initialValues.put(KEY_TDS, 0);
        initialValues.put(KEY_ADVANCETAX, 0);
        db.insert(DATABASE_TABLE5, null, initialValues);
        		
        initialValues.clear();
        initialValues.put(KEY_PENSION, 0);
        initialValues.put(KEY_LIFEINSURANCE, 0);
        initialValues.put(KEY_PPF, 0);
        initialValues.put(KEY_POSTALSAVING, 0);
        initialValues.put(KEY_NSS, 0);
        initialValues.put(KEY_NSC, 0);
        initialValues.put(KEY_FIXEDDEPOSIT, 0);
        initialValues.put(KEY_ULIP, 0);
        initialValues.put(KEY_HOUSINGLOAN, 0);
        initialValues.put(KEY_MUTUALFUND, 0);
        initialValues.put(KEY_NHBSCHEME, 0);
        initialValues.put(KEY_INFRABONDS, 0);
        initialValues.put(KEY_CHILDEDUCATION, 0);
        initialValues.put(KEY_OTHERS80C, 0);
        db.insert(DATABASE_TABLE2, null, initialValues);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
        Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", which will destroy all old data");
        // A version 1 database has no incomesavingsinterest column. The DEFAULT 0 fills existing
        // taxcalc rows so reads of the new column get 0 rather than null. Only the step from
        // version 1 is handled.
        if(oldVersion==1)
        	db.execSQL("ALTER TABLE taxcalc ADD COLUMN incomesavingsinterest INTEGER DEFAULT 0");
        // Appends a settings row with background 2 and sound on beside any settings rows already
        // present; it takes the next _idi, for example 2 when the file already held a row with key
        // 1.
        ContentValues initialValues = new ContentValues();        
        initialValues.put(KEY_BACKGROUND, 2);
       initialValues.put(KEY_SOUND, true);
        db.insert(DATABASE_TABLE4, null, initialValues);
    }
}

/**
 * Only stores the Context; no database is touched until open().
 */
public IncomeTaxCalcDbAdapter(Context ctx) 
{
    this.mCtx = ctx;
}

/**
 * getWritableDatabase creates or upgrades the file on first use and can throw if it cannot be
 * opened; returning this lets a caller write new IncomeTaxCalcDbAdapter(ctx).open() in one
 * expression.
 */
public IncomeTaxCalcDbAdapter open() throws SQLException 
{
    mDbHelper = new DatabaseHelper(mCtx);
    mDb = mDbHelper.getWritableDatabase();
    return this;
}

public void close() 
{
    // mDbHelper is null until open() runs, so open() must precede close(); after closing, mDb
    // still refers to the closed database, so call open() again before any further table call.
    mDbHelper.close();
}


/**
 * Inserts a taxcalc row holding only the given name; level and score are ignored.
 * 
 * @return rowId or -1 if failed
 */
public long InsertScore(String level,String name, int score) 
{
    ContentValues initialValues = new ContentValues();
    initialValues.put(KEY_NAME, name);
    return mDb.insert(DATABASE_TABLE1, null, initialValues);
}

/**
 * Delete the taxcalc row with the given rowId
 * 
 * @param rowId id of row to delete
 * @return true if deleted, false otherwise
 */
public boolean deleteScore(long rowId) 
{
    // rowId is a long concatenated into the clause, so it renders as a plain number such as
    // "_id=3"; since _id is the primary key, delete returns 0 or 1, giving false or true.
    return mDb.delete(DATABASE_TABLE1, KEY_ROWID + "=" + rowId, null) > 0;
}


/**
 * Return a Cursor over the ids and names of all taxcalc rows
 */
public Cursor fetchAllNotes() 
{
    // AUTOINCREMENT keys start at 1, so "_id>0" matches every row; distinct changes nothing
    // because the primary key is in the projection.
    return mDb.query(true, DATABASE_TABLE1, new String[] {KEY_ROWID,
            KEY_NAME }, KEY_ROWID+">0", null, null, null, null, null);
}

/**
 * Return a Cursor positioned at the taxcalc row that matches the given rowId
 * 
 * @param rowId id of row to retrieve
 * @return Cursor positioned to matching row, if found
 */
public Cursor fetchScore(long rowId) throws SQLException 
{
    // moveToFirst's result is not checked: for an unknown rowId the cursor is empty, so callers
    // must check getCount() before reading columns.
    Cursor mCursor =
            mDb.query(true, DATABASE_TABLE1, new String[] { KEY_ROWID,
                    KEY_NAME}, KEY_ROWID + "=" + rowId, null,
                    null, null, null, null);
    if (mCursor != null) 
    {
        mCursor.moveToFirst();
    }
    return mCursor;
}

/**
 * Update the name of the taxcalc row with the given rowId; the other
 * arguments are ignored.
 * 
 * @return true if the row was successfully updated, false otherwise
 */
public boolean updatedb(long rowId, String level,String name, int score, boolean lock) 
{
    // Only name is written; every other taxcalc column keeps its stored value.
    ContentValues args = new ContentValues();
    args.put(KEY_NAME, name);

    return mDb.update(DATABASE_TABLE1, args, KEY_ROWID + "=" + rowId, null) > 0;
}

/**
 * Same update as updatedb but with an int rowId; only name is written.
 */
public boolean updateScore(int rowId, String name,long score, boolean lock) 
{
    ContentValues args = new ContentValues();
    args.put(KEY_NAME, name);

    return mDb.update(DATABASE_TABLE1, args, KEY_ROWID + "=" + rowId, null) > 0;
}

public boolean updateLevelLock(int rowId, boolean lock) 
{
    ContentValues args = new ContentValues();

    // taxcalc has no lock column, so args stays empty. SQLiteDatabase rejects an update with no
    // values, so it is only passed on when there is something to write.
    return args.size() > 0 && mDb.update(DATABASE_TABLE1, args, KEY_ROWID + "=" + rowId, null) > 0;
}

/* Settings table operations */

public long InsertBackgroundSound(int background, boolean sound) 
{
    // background and sound are the only data columns of settings, so this row passes its NOT NULL
    // checks; the new _idi is returned, or -1 if the insert fails.
    ContentValues initialValues = new ContentValues();
    initialValues.put(KEY_BACKGROUND, background);
    initialValues.put(KEY_SOUND, sound);

    return mDb.insert(DATABASE_TABLE4, null, initialValues);
}

/**
 * Delete the settings row with the given rowId
 * 
 * @param rowId id of row to delete
 * @return true if deleted, false otherwise
 */
public boolean deleteSound(long rowId) 
{
    // Matches on _idi, the settings key, not _id.
    return mDb.delete(DATABASE_TABLE4, KEY_ROWID2 + "=" + rowId, null) > 0;
}


/**
 * Return a Cursor over all settings rows
 */
public Cursor fetchAllData() 
{
    // "_idi > 0" selects every settings row, including any extra row added by onUpgrade; with no
    // orderBy given, the row order is not guaranteed.
    return mDb.query(true, DATABASE_TABLE4, new String[] {KEY_ROWID2,
            KEY_BACKGROUND, KEY_SOUND}, KEY_ROWID2+" > "+0, null, null, null, null, null);
}

/**
 * Return a Cursor positioned at the settings row that matches the given rowId
 * 
 * @param rowId id of row to retrieve
 * @return Cursor positioned to matching row, if found
 */
public Cursor fetchSound(int rowId) throws SQLException 
{
    // As in fetchScore, the cursor is moved to its first row, and an unmatched rowId yields an
    // empty cursor.
    Cursor mCursor =
            mDb.query(true, DATABASE_TABLE4, new String[] { KEY_ROWID2,KEY_BACKGROUND,
            		KEY_SOUND}, KEY_ROWID2 + "=" + rowId, null,
                    null, null, null, null);
    if (mCursor != null) 
    {
        mCursor.moveToFirst();
    }
    return mCursor;
}

/**
 * Update the sound flag of the settings row with the given rowId
 * 
 * @return true if the row was successfully updated, false otherwise
 */
public boolean updateSound(int rowId, boolean sound) 
{
    // updateSound and updateBackground each write one column, so changing one leaves the other as
    // stored.
    ContentValues args = new ContentValues();
    args.put(KEY_SOUND, sound);

    return mDb.update(DATABASE_TABLE4, args, KEY_ROWID2 + "=" + rowId, null) > 0;
}

public boolean updateBackground(int rowId, int background) 
{
    ContentValues args = new ContentValues();
    args.put(KEY_BACKGROUND, background);

    return mDb.update(DATABASE_TABLE4, args, KEY_ROWID2 + "=" + rowId, null) > 0;
}

/**
 * Parameter order differs from the table's column order, with incomesavingsinterest before
 * incomeothers, so callers must follow this signature; totalincome is stored as passed, not
 * computed from the other amounts.
 */
public long InsertIncomeTaxData(String name,String gender, int age,int incomesalary, int incomebusiness, int incomehouse,int incomeshorttermgain, int incomelongtermgain,int incomesavingsinterest,int incomeothers, int totalincome) 
{
    ContentValues initialValues = new ContentValues();
    initialValues.put(KEY_NAME, name);
    initialValues.put(KEY_GENDER, gender);
	initialValues.put(KEY_AGE, age);
	initialValues.put(KEY_INCOMESALARY, incomesalary);
    initialValues.put(KEY_INCOMEBUSINESS, incomebusiness);
  	initialValues.put(KEY_INCOMEHOUSE, incomehouse);
  	initialValues.put(KEY_INCOMESHORTTERMGAIN, incomeshorttermgain);
    initialValues.put(KEY_INCOMELONGTERMGAIN, incomelongtermgain);
    initialValues.put(KEY_INCOMESAVINGSINTEREST, incomesavingsinterest);
  	initialValues.put(KEY_INCOMEOTHERS, incomeothers);
    initialValues.put(KEY_TOTALINCOME, totalincome);
    return mDb.insert(DATABASE_TABLE1, null, initialValues);
}

/**
 * Overwrites all eleven data columns of the matching taxcalc row; returns false when no row has
 * that _id, for example rowId 0, since keys start at 1.
 */
public boolean UpdateRecord(long rowId, String name,String gender,int age, int incomesalary, int incomebusiness, int incomehouse,
		int incomeshorttermgain, int incomelongtermgain,int incomesavingsinterest,int incomeothers, int totalincome) 
{
    ContentValues args = new ContentValues();
    args.put(KEY_NAME, name);
    args.put(KEY_GENDER, gender);
	args.put(KEY_AGE, age);
	args.put(KEY_INCOMESALARY, incomesalary);
    args.put(KEY_INCOMEBUSINESS, incomebusiness);
  	args.put(KEY_INCOMEHOUSE, incomehouse);
  	args.put(KEY_INCOMESHORTTERMGAIN, incomeshorttermgain);
    args.put(KEY_INCOMELONGTERMGAIN, incomelongtermgain);
    args.put(KEY_INCOMESAVINGSINTEREST, incomesavingsinterest);
  	args.put(KEY_INCOMEOTHERS, incomeothers);
    args.put(KEY_TOTALINCOME, totalincome);
    
    return mDb.update(DATABASE_TABLE1, args, KEY_ROWID + "=" + rowId, null) > 0;
}


/**
 * Returns the same projection and rows as fetchAllNotes.
 */
public Cursor fetchAllRecordNames() 
{
    return mDb.query(true, DATABASE_TABLE1, new String[] {KEY_ROWID,
    		KEY_NAME }, KEY_ROWID+">0", null, null, null, null, null);
}

/**
 * Unlike fetchScore this cursor is not moved, so callers must call moveToFirst before reading;
 * column indexes follow the projection, with _id at 0, incomesavingsinterest at 9 and totalincome
 * at 11.
 */
public Cursor fetchRecordDataByID(long rowId) 
{
    return mDb.query(true, DATABASE_TABLE1, new String[] {KEY_ROWID,
            KEY_NAME, KEY_GENDER, KEY_AGE, KEY_INCOMESALARY, KEY_INCOMEBUSINESS,KEY_INCOMEHOUSE, KEY_INCOMESHORTTERMGAIN,
            KEY_INCOMELONGTERMGAIN,KEY_INCOMESAVINGSINTEREST, KEY_INCOMEOTHERS, KEY_TOTALINCOME}, KEY_ROWID+"="+rowId, null, null, null, null, null);
}

/**
 * Same effect as deleteScore: true only when the row with that _id existed.
 */
public boolean deleteRecordByID(long rowId) 
{
    return mDb.delete(DATABASE_TABLE1, KEY_ROWID + "=" + rowId, null) > 0;
}

/**
 * Returns the new _idtaxdeductions, or -1 if the insert fails; the rentpaid argument lands in the
 * rentpaid column through KEY_MONTHLYRENTPAID.
 */
public long InsertIncomeTaxDeductionsData(int taxedincome, int total80c,int total80ccf, int total24, int total80ee, int total80d,
		int total80e, int total80g, int proftax,int conveyance,int medbills,int foodcoupon,int lta,
		int others,int rentpaid,int annualbasic,int annualhra,int citytype,int lossofincome,int taxrebate, int tds, int advancetax) 
{
    ContentValues initialValues = new ContentValues();
    
    initialValues.put(KEY_TAXEDINCOME, taxedincome);
    initialValues.put(KEY_TOTAL80C, total80c);
    initialValues.put(KEY_TOTAL80CCF, total80ccf);
    initialValues.put(KEY_TOTAL24, total24);
    initialValues.put(KEY_TOTAL80EE, total80ee);
    initialValues.put(KEY_TOTAL80D, total80d);
    initialValues.put(KEY_TOTAL80E, total80e);
    initialValues.put(KEY_TOTAL80G, total80g);
    initialValues.put(KEY_PROFTAX, proftax);
    initialValues.put(KEY_CONVEYANCE, conveyance);
    initialValues.put(KEY_MEDBILLS, medbills);
    initialValues.put(KEY_FOODCOUPON, foodcoupon);
    initialValues.put(KEY_LTA, lta);
    initialValues.put(KEY_OTHERS, others);
    initialValues.put(KEY_MONTHLYRENTPAID, rentpaid);
    initialValues.put(KEY_ANNUALBASIC, annualbasic);
    initialValues.put(KEY_ANNUALHRA, annualhra);
    initialValues.put(KEY_CITYTYPE, citytype);
    initialValues.put(KEY_LOSSOFINCOME, lossofincome);
    initialValues.put(KEY_TAXREBATE, taxrebate);
    initialValues.put(KEY_TDS, tds);
    initialValues.put(KEY_ADVANCETAX, advancetax);
    
    return mDb.insert(DATABASE_TABLE5, null, initialValues);
}

/**
 * Keyed on _idtaxdeductions; for example rowId 1 overwrites the zero row seeded by onCreate, while
 * an id with no row returns false and inserts nothing.
 */
public boolean UpdateTaxDeductionsRecord(long rowId, int taxedincome, int total80c,int total80ccf, int total24,int total80ee, int total80d,
		int total80e, int total80g, int proftax,int conveyance,int medbills,int foodcoupon,int lta,
		int others,int rentpaid,int annualbasic,int annualhra,int citytype,int lossofincome,int taxrebate, int tds, int advancetax) 
{
	ContentValues args = new ContentValues();
	
    args.put(KEY_TAXEDINCOME, taxedincome);
    args.put(KEY_TOTAL80C, total80c);
    args.put(KEY_TOTAL80CCF, total80ccf);
    args.put(KEY_TOTAL24, total24);
    args.put(KEY_TOTAL80EE, total80ee);
    args.put(KEY_TOTAL80D, total80d);
    args.put(KEY_TOTAL80E, total80e);
    args.put(KEY_TOTAL80G, total80g);
    args.put(KEY_PROFTAX, proftax);
    args.put(KEY_CONVEYANCE, conveyance);
    args.put(KEY_MEDBILLS, medbills);
    args.put(KEY_FOODCOUPON, foodcoupon);
    args.put(KEY_LTA, lta);
    args.put(KEY_OTHERS, others);
    args.put(KEY_MONTHLYRENTPAID, rentpaid);
    args.put(KEY_ANNUALBASIC, annualbasic);
    args.put(KEY_ANNUALHRA, annualhra);
    args.put(KEY_CITYTYPE, citytype);
    args.put(KEY_LOSSOFINCOME, lossofincome);
    args.put(KEY_TAXREBATE, taxrebate);
    args.put(KEY_TDS, tds);
    args.put(KEY_ADVANCETAX, advancetax);
    
    return mDb.update(DATABASE_TABLE5, args, KEY_TAXDEDUCTIONSID + "=" + rowId, null) > 0;
}


/**
 * The cursor is not moved; _idtaxdeductions is at index 0 and the 22 values follow in the same
 * order as the insert parameters, ending with advancetax at index 22.
 */
public Cursor fetchTaxDeductionsDataByID(long rowId) 
{
    return mDb.query(true, DATABASE_TABLE5, new String[] {KEY_TAXDEDUCTIONSID, KEY_TAXEDINCOME,
            KEY_TOTAL80C, KEY_TOTAL80CCF, KEY_TOTAL24, KEY_TOTAL80EE, KEY_TOTAL80D,KEY_TOTAL80E, KEY_TOTAL80G, KEY_PROFTAX, KEY_CONVEYANCE, KEY_MEDBILLS,
            KEY_FOODCOUPON, KEY_LTA, KEY_OTHERS, KEY_MONTHLYRENTPAID, KEY_ANNUALBASIC, KEY_ANNUALHRA, KEY_CITYTYPE, KEY_LOSSOFINCOME, KEY_TAXREBATE,KEY_TDS,KEY_ADVANCETAX}, KEY_TAXDEDUCTIONSID+"="+rowId, null, null, null, null, null);
}

/**
 * Matches on _idtaxdeductions; true only when a row was removed.
 */
public boolean deleteTaxDeductionsRecordByID(long rowId) 
{
    return mDb.delete(DATABASE_TABLE5, KEY_TAXDEDUCTIONSID + "=" + rowId, null) > 0;
}

/**
 * Returns the new _id80c, or -1 if the insert fails.
 */
public long Insertsection80CData(int pension, int lifeinsurance,int ppf, int postalsaving, int nss, int nsc,
		int fixeddeposit, int ulip,	int housingloan,int mutualfund,int nhbscheme,int infrabonds,int childeducation,int others80c) 
{
    ContentValues initialValues = new ContentValues();
    
    initialValues.put(KEY_PENSION, pension);
    initialValues.put(KEY_LIFEINSURANCE, lifeinsurance);
    initialValues.put(KEY_PPF, ppf);
    initialValues.put(KEY_POSTALSAVING, postalsaving);
    initialValues.put(KEY_NSS, nss);
    initialValues.put(KEY_NSC, nsc);
    initialValues.put(KEY_FIXEDDEPOSIT, fixeddeposit);
    initialValues.put(KEY_ULIP, ulip);
    initialValues.put(KEY_HOUSINGLOAN, housingloan);
    initialValues.put(KEY_MUTUALFUND, mutualfund);
    initialValues.put(KEY_NHBSCHEME, nhbscheme);
    initialValues.put(KEY_INFRABONDS, infrabonds);
    initialValues.put(KEY_CHILDEDUCATION, childeducation);
    initialValues.put(KEY_OTHERS80C, others80c);
   
    
    return mDb.insert(DATABASE_TABLE2, null, initialValues);
}

/**
 * Overwrites all fourteen columns of the taxcalc80c row whose _id80c equals rowId; for example
 * rowId 1 targets the row seeded by onCreate.
 */
public boolean UpdateSection80C(long rowId, int pension, int lifeinsurance,int ppf, int postalsaving, int nss, int nsc,
		int fixeddeposit, int ulip,	int housingloan,int mutualfund,int nhbscheme,int infrabonds,int childeducation,int others80c) 
{
	ContentValues args = new ContentValues();
	
    args.put(KEY_PENSION, pension);
    args.put(KEY_LIFEINSURANCE, lifeinsurance);
    args.put(KEY_PPF, ppf);
    args.put(KEY_POSTALSAVING, postalsaving);
    args.put(KEY_NSS, nss);
    args.put(KEY_NSC, nsc);
    args.put(KEY_FIXEDDEPOSIT, fixeddeposit);
    args.put(KEY_ULIP, ulip);
    args.put(KEY_HOUSINGLOAN, housingloan);
    args.put(KEY_MUTUALFUND, mutualfund);
    args.put(KEY_NHBSCHEME, nhbscheme);
    args.put(KEY_INFRABONDS, infrabonds);
    args.put(KEY_CHILDEDUCATION, childeducation);
    args.put(KEY_OTHERS80C, others80c);
    
    return mDb.update(DATABASE_TABLE2, args, KEY_80CID + "=" + rowId, null) > 0;
}


/**
 * The cursor is not moved; index 0 is _id80c and indexes 1 to 14 follow the Insertsection80CData
 * parameter order, from pension to others80c.
 */
public Cursor fetchTax80CDataByID(long rowId) 
{
    return mDb.query(true, DATABASE_TABLE2, new String[] {KEY_80CID, KEY_PENSION,
            KEY_LIFEINSURANCE, KEY_PPF, KEY_POSTALSAVING, KEY_NSS, KEY_NSC, KEY_FIXEDDEPOSIT,
            KEY_ULIP, KEY_HOUSINGLOAN,	KEY_MUTUALFUND,KEY_NHBSCHEME,KEY_INFRABONDS,KEY_CHILDEDUCATION,KEY_OTHERS80C}, KEY_80CID+"="+rowId,
            		null, null, null, null, null);
}

/**
 * Matches on _id80c; true only when a row was removed.
 */
public boolean delete80CDataByID(long rowId) 
{
    return mDb.delete(DATABASE_TABLE2, KEY_80CID + "=" + rowId, null) > 0;
}
/**
 * Stores all three slabs as one taxslabs row and returns its _slabid, or -1 if the insert fails;
 * the three float values go into the float-typed value columns.
 */
public long InsertTaxSlabData(int slab1_min, int slab1_max,float slab1_value,int slab2_min, int slab2_max,float slab2_value,int slab3_min, int slab3_max,float slab3_value) 
{
	ContentValues initialValues = new ContentValues();
    initialValues.put(KEY_SLAB1_MIN, slab1_min);
    initialValues.put(KEY_SLAB1_MAX, slab1_max);
    initialValues.put(KEY_SLAB1_VALUE, slab1_value);
    
    initialValues.put(KEY_SLAB2_MIN, slab2_min);
    initialValues.put(KEY_SLAB2_MAX, slab2_max);
    initialValues.put(KEY_SLAB2_VALUE, slab2_value);
    
    initialValues.put(KEY_SLAB3_MIN, slab3_min);
    initialValues.put(KEY_SLAB3_MAX, slab3_max);
    initialValues.put(KEY_SLAB3_VALUE, slab3_value);
    return mDb.insert(DATABASE_TABLE3, null, initialValues);
}
}
