/*
 * Stores in-app purchase records in a local SQLite database with two tables, an order history and
 * a per-product purchased-items table. Opening the class opens the database at once, and
 * DatabaseHelper creates both tables on first use. updatePurchase is the main path: it writes one
 * order into history, then counts that product's PURCHASED or REFUNDED orders and writes the count
 * into the purchased-items table, or deletes the product's row when the count is zero.
 * insertOrder1 writes a buy value directly, and purchaseDetails and queryAllPurchasedItems return
 * cursors over the purchased-items table.
 */
package com.zensarex.goodmanners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class PurchaseDatabase1 {

    private static final String TAG = "PurchaseDatabase";

    private static final String DATABASE_NAME = "purchase1.db";
    private static final int DATABASE_VERSION = 1;
    private static final String PURCHASE_SUBSCRIPTIONS_TABLE_NAME = "history";
    
    private static final String PURCHASED_ITEMS_TABLE_NAME = "PurchaseDetials";

    private static final String PURCHASE_HISTORY_TABLE_NAME = "history";
    static final String HISTORY_ORDER_ID_COL = "_id";
    static final String HISTORY_PRODUCT_ID_COL = "productId";
    static final String HISTORY_STATE_COL = "state";
    static final String HISTORY_PURCHASE_TIME_COL = "purchaseTime";
    static final String HISTORY_DEVELOPER_PAYLOAD_COL = "developerPayload";
    private static final String[] HISTORY_COLUMNS = {
        HISTORY_ORDER_ID_COL,
        HISTORY_PRODUCT_ID_COL,
        HISTORY_STATE_COL,
        HISTORY_PURCHASE_TIME_COL,
        HISTORY_DEVELOPER_PAYLOAD_COL
    };

    static final String PURCHASED_PRODUCT_ID_COL = "ID";
    static final String PURCHASED_QUANTITY_COL = "buy";
    private static final String[] PURCHASED_COLUMNS = {
        PURCHASED_PRODUCT_ID_COL,
        PURCHASED_QUANTITY_COL
    };
    
    private SQLiteDatabase mDb;
    private DatabaseHelper mDatabaseHelper;

    /**
     * getWritableDatabase runs onCreate the first time the file is opened, so both tables exist
     * before any method here runs.
     */
    public PurchaseDatabase1(Context context) {
        mDatabaseHelper = new DatabaseHelper(context);
        mDb = mDatabaseHelper.getWritableDatabase();
    }

    public class DatabaseHelper extends SQLiteOpenHelper{
    	SQLiteDatabase mdb;
    	public DatabaseHelper(Context context) {
			super(context,DATABASE_NAME,null,DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			createSubscriptions(db);
		}
		
		
		 @Override
	        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	            if (newVersion != DATABASE_VERSION) {
	                Log.w(TAG, "Database upgrade from old: " + oldVersion + " to: " + newVersion);
	                db.execSQL("DROP TABLE IF EXISTS " + PURCHASE_HISTORY_TABLE_NAME);
	                db.execSQL("DROP TABLE IF EXISTS " + PURCHASED_ITEMS_TABLE_NAME);
	               
	                // Create the latest version of the database
	                createSubscriptions(db);
	            }
	        }
		 
		 /**
		  * The key column is ID (PURCHASED_PRODUCT_ID_COL), and replace() on an existing ID
		  * overwrites that row's buy value. The history table keeps each order updatePurchase gets.
		  */
		 public void createSubscriptions (SQLiteDatabase db){
		
			 // The literal ID column matches PURCHASED_PRODUCT_ID_COL, so inserts and deletes that
			 // use the constant hit this key. buy is TEXT, so SQLite stores a numeric count from
			 // updatePurchasedItem as text, for example 2 becomes "2".
			 db.execSQL("CREATE TABLE "+PURCHASED_ITEMS_TABLE_NAME+"(ID TEXT PRIMARY KEY, "
					 + PURCHASED_QUANTITY_COL + " TEXT" + ")" 
					 );
			 // The order id is the primary key, so replace() on a known order overwrites its row
			 // instead of adding another one.
			 db.execSQL("CREATE TABLE " + PURCHASE_HISTORY_TABLE_NAME + "(" + HISTORY_ORDER_ID_COL
					 + " TEXT PRIMARY KEY, " + HISTORY_PRODUCT_ID_COL + " TEXT, " + HISTORY_STATE_COL
					 + " INTEGER, " + HISTORY_PURCHASE_TIME_COL + " INTEGER, "
					 + HISTORY_DEVELOPER_PAYLOAD_COL + " TEXT)");
	 }
    }

    
    /**
     * This closes the helper and the database it opened, so mDb must not be used afterwards.
     */
    public void close() {
        mDatabaseHelper.close();
    }
    
    private void insertOrder(String orderId, String productId,
            Consts.PurchaseState purchaseState, long purchaseTime, String developerPayload) {
        ContentValues values = new ContentValues();
        values.put(HISTORY_ORDER_ID_COL, orderId);
        values.put(HISTORY_PRODUCT_ID_COL, productId);
        // The state is stored as its ordinal, and updatePurchase reads it back as an int from
        // column index 2.
        values.put(HISTORY_STATE_COL, purchaseState.ordinal());
        values.put(HISTORY_PURCHASE_TIME_COL, purchaseTime);
        values.put(HISTORY_DEVELOPER_PAYLOAD_COL, developerPayload);
        mDb.replace(PURCHASE_HISTORY_TABLE_NAME, null, values);
    }
    
    
    /**
     * Because ID is the key, a later updatePurchase for the same product replaces this buy value
     * with a count, or deletes the row.
     */
    public void insertOrder1(String id, String buy) {
    	ContentValues values = new ContentValues();
    	
	        values.put(PURCHASED_PRODUCT_ID_COL, id);
	        values.put(PURCHASED_QUANTITY_COL, buy);
        
        
        mDb.replace(PURCHASED_ITEMS_TABLE_NAME, null, values);
    }
    
    
    private void updatePurchasedItem(String productId, int quantity) {
        // A count of zero removes the product's row, so queryAllPurchasedItems lists only products
        // with at least one counted order.
        if (quantity == 0) {
            mDb.delete(PURCHASED_ITEMS_TABLE_NAME,
                    PURCHASED_PRODUCT_ID_COL + "=?", new String[]{ productId });
        } else {
            ContentValues values = new ContentValues();
            values.put(PURCHASED_PRODUCT_ID_COL, productId);
            values.put(PURCHASED_QUANTITY_COL, quantity);
            mDb.replace(PURCHASED_ITEMS_TABLE_NAME, null, values);
        }
    }
    
    /**
     * The order is written before counting, so the new order is included in the count. For
     * example, with orders PURCHASED, REFUNDED and one in another state for the same product, the
     * result is 2 and the row stores "2". If the cursor is null, the order stays stored and the
     * items table is left unchanged.
     */
    public synchronized int updatePurchase(String orderId, String productId,
            Consts.PurchaseState purchaseState, long purchaseTime, String developerPayload) {
        insertOrder(orderId, productId, purchaseState, purchaseTime, developerPayload);
        // Count the purchased items
        int quantity = 0;
        Cursor cursor = mDb.query(PURCHASE_HISTORY_TABLE_NAME,
                HISTORY_COLUMNS,
                HISTORY_PRODUCT_ID_COL + "=?",
                new String[] { productId }, null, null, null, null);
        if (cursor == null) {
            return 0;
        }
        try {
            while (cursor.moveToNext()) {
                // Index 2 is HISTORY_STATE_COL, the third entry in HISTORY_COLUMNS.
                int stateOrdinal = cursor.getInt(2);
                Consts.PurchaseState state = Consts.PurchaseState.valueOf(stateOrdinal);
                if (state == Consts.PurchaseState.PURCHASED ||
                    state == Consts.PurchaseState.REFUNDED) {
                    quantity++;
                }
            }
        } finally {
            cursor.close();
        }
        updatePurchasedItem(productId, quantity);
        return quantity;
    }
    public Cursor purchaseDetails(){
		// This matches only rows whose buy equals 'first', so a count written by updatePurchase
		// does not match. The caller owns the returned cursor and must close it.
		Cursor c=mDb.rawQuery("select * from PurchaseDetials where buy='first'", null);
		
		
		return c;
    }
  
    
    /**
     * This returns every row with its ID and buy columns, unfiltered. The caller must close the
     * cursor.
     */
    public Cursor queryAllPurchasedItems() {
        return mDb.query(PURCHASED_ITEMS_TABLE_NAME, PURCHASED_COLUMNS, null, null, null, null,
                null);
    }
    
}
