/*
 * Keeps stored accounts in an SQLite database named "accounts" with two tables: accounts, looked
 * up by pk, and rubika_accounts, looked up by phone. The upsert methods insert a row with default
 * values the first time a key is seen and otherwise refresh only some columns. The read methods
 * rebuild Account objects by column position. The current account is the row whose pk equals the
 * value PrefsStore keeps under "Pk", so updateCoins and getCurrentAccount rely on setPublicKey
 * having been called first.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.caferubika.base.Application;
import com.app.caferubika.models.Account;

import java.util.ArrayList;

public final class AccountDb extends SQLiteOpenHelper {

    /**
     * Created by the first getInstance call and reused after that; reading the public field
     * directly before then gives null.
     */
    public static AccountDb instance;

    public static AccountDb getInstance() {
        if (instance == null) {
            instance = new AccountDb();
        }
        return instance;
    }

    /**
     * Schema version 2: fresh installs get both tables from onCreate, while databases at version 1
     * get rubika_accounts through onUpgrade.
     */
    public AccountDb() {
        super(Application.context, "accounts", null, 2);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Counters are stored as TEXT and parsed back by the readers, which read columns by index
        // in this declared order, with id at 0, pk at 1 and unfollow_check at 13; adding or
        // reordering columns shifts those indexes.
        String query = "create table accounts (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "pk TEXT," +
                "username TEXT," +
                "auth TEXT," +
                "follow_coin TEXT," +
                "public_coin TEXT," +
                "full_photo_url TEXT," +
                "post_count TEXT," +
                "follower_count TEXT," +
                "following_count TEXT," +
                "profile_status TEXT," +
                "token TEXT," +
                "do_orders TEXT," +
                "unfollow_check TEXT)";
        db.execSQL(query);
        db.execSQL("create table rubika_accounts (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "phone TEXT," +
                "username TEXT," +
                "auth TEXT," +
                "do_orders TEXT," +
                "unfollow_check TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the step up from version 1 adds anything, repeating onCreate's definition so
        // upgraded and fresh databases end with the same rubika_accounts table.
        if (oldVersion < 2) {
            db.execSQL("create table rubika_accounts (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "phone TEXT," +
                    "username TEXT," +
                    "auth TEXT," +
                    "do_orders TEXT," +
                    "unfollow_check TEXT)");
        }
    }

    /**
     * A new pk gets a full row with every counter set to "0", profile_status "empty" and do_orders
     * "[]", so the numeric parses in the readers succeed. A known pk only has token and then auth
     * replaced, each in its own update of every row with that pk. Username, photo URL and coins
     * are left as they were.
     */
    public final void upsertAccount(String pk, String username, String fullPhotoUrl, String auth, String token) {
        Cursor cursor = this.getReadableDatabase().rawQuery("select * from accounts where pk = ?", new String[]{pk});
        boolean exist = cursor.getCount() > 0;
        cursor.close();
        if (exist == false) {
            ContentValues values = new ContentValues();
            values.put("pk", pk);
            values.put("username", username);
            values.put("auth", auth);
            values.put("follow_coin", "0");
            values.put("public_coin", "0");
            values.put("full_photo_url", fullPhotoUrl);
            values.put("post_count", "0");
            values.put("follower_count", "0");
            values.put("following_count", "0");
            values.put("profile_status", "empty");
            values.put("token", token);
            values.put("do_orders", "[]");
            values.put("unfollow_check", "0");
            this.getWritableDatabase().insert("accounts", null, values);
        } else {
            ContentValues tokenValues = new ContentValues();
            tokenValues.put("token", token);
            AccountDb.getInstance().getWritableDatabase().update("accounts", tokenValues, "pk = ?", new String[]{pk});
            ContentValues authValues = new ContentValues();
            authValues.put("auth", auth);
            AccountDb.getInstance().getWritableDatabase().update("accounts", authValues, "pk = ?", new String[]{pk});
        }
    }

    /**
     * Same pattern keyed by phone: a new phone gets do_orders "[]" and unfollow_check "0", while a
     * known phone has auth and username replaced and keeps its do_orders and unfollow_check.
     */
    public final void upsertRubikaAccount(String phone, String username, String auth) {
        Cursor cursor = this.getReadableDatabase().rawQuery("select * from rubika_accounts where phone = ?", new String[]{phone});
        boolean exist = cursor.getCount() > 0;
        cursor.close();
        if (exist == false) {
            ContentValues values = new ContentValues();
            values.put("phone", phone);
            values.put("username", username);
            values.put("auth", auth);
            values.put("do_orders", "[]");
            values.put("unfollow_check", "0");
            this.getWritableDatabase().insert("rubika_accounts", null, values);
        } else {
            ContentValues authValues = new ContentValues();
            authValues.put("auth", auth);
            AccountDb.getInstance().getWritableDatabase().update("rubika_accounts", authValues, "phone = ?", new String[]{phone});
            ContentValues usernameValues = new ContentValues();
            usernameValues.put("username", username);
            AccountDb.getInstance().getWritableDatabase().update("rubika_accounts", usernameValues, "phone = ?", new String[]{phone});
        }
    }

    /**
     * Deletes every accounts row with this pk; rubika_accounts is untouched, and an unknown pk
     * deletes nothing.
     */
    public final void deleteAccount(String pk) {
        this.getWritableDatabase().delete("accounts", "pk = ?", new String[]{pk});
    }

    /**
     * The row is chosen by the pk stored in preferences, not by account's own pk. For example,
     * coins 5 and 12 are written as "5" and "12", which the readers parse back; if no row has the
     * stored pk, nothing changes.
     */
    public final void updateCoins(Account account) {
        ContentValues cv = new ContentValues();
        cv.put("follow_coin", String.valueOf(account.getFollowCoin()));
        cv.put("public_coin", String.valueOf(account.getPublicCoin()));
        this.getWritableDatabase().update("accounts", cv, "pk = ?", new String[]{new PrefsStore().getPublicKey()});
    }

    /**
     * Returns the rows in query order as Account objects, or an empty list when the table is
     * empty. Integer.parseInt and Long.parseLong throw NumberFormatException on a null or
     * non-numeric value in columns 4, 5 or 13.
     */
    public final ArrayList getAllAccounts() {
        ArrayList<Account> accounts = new ArrayList<>();

        Cursor cursor = this.getReadableDatabase().rawQuery("select * from accounts", null);

        if (cursor.moveToFirst()) {
            do {
                Account account = new Account();
                account.setPk(cursor.getString(1));
                account.setUsername(cursor.getString(2));
                account.setAuth(cursor.getString(3));
                account.setFollowCoin(Integer.parseInt(cursor.getString(4)));
                account.setPublicCoin(Integer.parseInt(cursor.getString(5)));
                account.setFullPhotoUrl(cursor.getString(6));
                account.setPostCount(cursor.getString(7));
                account.setFollowerCount(cursor.getString(8));
                account.setFollowingCount(cursor.getString(9));
                account.setProfileStatus(cursor.getString(10));
                account.setToken(cursor.getString(11));
                account.setDoOrders(cursor.getString(12));
                account.setUnfollowCheck(Long.parseLong(cursor.getString(13)));
                accounts.add(account);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return accounts;
    }

    /**
     * When no row matches the stored pk, the returned Account is blank apart from auth, which is
     * set to "", so callers building an ApiClient never receive a missing row.
     */
    public final Account getCurrentAccount() {
        Cursor cursor = this.getReadableDatabase().rawQuery(
                "select * from accounts where pk = ?",
                new String[]{new PrefsStore().getPublicKey()}
        );

        Account account = new Account();

        // On a fresh cursor moveToNext lands on the first row, so only the first match is used if
        // several rows share the pk.
        if (cursor.moveToNext()) {
            account.setPk(cursor.getString(1));
            account.setUsername(cursor.getString(2));
            account.setAuth(cursor.getString(3));
            account.setFollowCoin(Integer.parseInt(cursor.getString(4)));
            account.setPublicCoin(Integer.parseInt(cursor.getString(5)));
            account.setFullPhotoUrl(cursor.getString(6));
            account.setPostCount(cursor.getString(7));
            account.setFollowerCount(cursor.getString(8));
            account.setFollowingCount(cursor.getString(9));
            account.setProfileStatus(cursor.getString(10));
            account.setToken(cursor.getString(11));
            account.setDoOrders(cursor.getString(12));
            account.setUnfollowCheck(Long.parseLong(cursor.getString(13)));
        } else {
            account.setAuth("");
        }
        cursor.close();

        return account;
    }
}
