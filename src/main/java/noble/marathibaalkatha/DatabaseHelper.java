/*
 * Gives the screens access to a prebuilt SQLite file shipped in the assets, with stories and
 * category tables. Callers first run createDatabaseIfNeeded, which copies the asset into the
 * databases folder when the file is absent. They then call openDatabase, which opens that file
 * into the database field that every query method uses. Query methods return raw ArrayLists of
 * Integer ids or Story objects, passing stored titles, texts and image names through
 * TextCodec.decode. The fav column is set to 1 or 0 on both tables.
 */
package noble.marathibaalkatha;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.common.TextCodec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Null until openDatabase runs; the screens close it themselves through this field.
	 */
	SQLiteDatabase database;
	Context context;
	static String databaseName = "kid_story.db"; 
	String dataPath = "";
	String dbPath;
	/**
	 * Each method that returns a list assigns a new list here, so a list returned earlier is not
	 * changed by later calls.
	 */
	ArrayList results;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
		// The folder where SQLiteOpenHelper keeps databaseName, because databaseExists and
		// copyDatabase check and write this exact file.
		dataPath = context.getDatabasePath(databaseName).getParent() + "/";
		dbPath = dataPath + DatabaseHelper.databaseName;
	}

	// called when db is created
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// When the version rises, this deletes the copied file and copies it again from assets;
		// nothing happens if the file is missing.
		if (newVersion > oldVersion)
		{
			File file = new File(dbPath);
			if (file.exists()) {
				file.delete();

				try {
					createDatabaseIfNeeded();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void createDatabaseIfNeeded() {
		if (this.databaseExists() == false) {
			// Opening and closing a readable database creates the databases folder and an empty
			// file at dbPath, which copyDatabase then overwrites.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabase();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// check to see database is already present or not
	public boolean databaseExists() {
		File file = new File(dbPath);
		return file.exists();
	}

	// copy the database from assets to the app's databases folder
	public void copyDatabase() throws IOException {

		InputStream inStream = context.getResources().getAssets()
				.open(databaseName);
		OutputStream outStream = new FileOutputStream(dbPath);

		int length = 0;
		byte[] buffer = new byte[1048];

		// read returns -1 at the end of the stream, which ends the loop; each pass writes only the
		// bytes it just read.
		while ((length = inStream.read(buffer)) > 0) {
			outStream.write(buffer, 0, length);
		}

		outStream.flush();
		outStream.close();
		inStream.close();
	}

	// open the database
	public void openDatabase() {
		// With CREATE_IF_NECESSARY, a missing file gives a new empty database rather than an
		// error.
		this.database = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
	}

	// check if a category has any favorites
	public boolean hasFavoritesInCategory(int categoryId) {
		String query = "select id from stories where cat_id = "
				+ categoryId + " and fav = 1";

		Cursor c = database.rawQuery(query, new String[] {});

		// moveToFirst is false when there are no rows, so a single matching story is enough to
		// return true.
		boolean found = c != null && c.moveToFirst();
		c.close();
		return found;
	}

	// return categories that have any favorites
	public ArrayList getFavoriteCategories() {
		results = new ArrayList();
		Cursor cursor = database
				.rawQuery(
						"select id, title, cat_id, img from category where fav = 1",
						new String[] {});
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						Story story = new Story();
						story.setId(cursor.getInt(0));
						story.setTitle(TextCodec.decode(cursor.getString(1)));
						story.setCategoryId(cursor.getInt(2));
						story.setImage(TextCodec.decode(cursor.getString(3)));

						results.add(story);
					} while (cursor.moveToNext());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			cursor.close();
		}

		return results;
	}

	// check to see if there are any favorites
	public boolean hasFavorites() {
		Cursor c = database.rawQuery("select id from stories where fav = 1",
				new String[] {});
		boolean found = c != null && c.moveToFirst();
		c.close();
		return found;
	}

	// remove a favorite item with id from db tabel
	public void removeFavorite(int id, String table) {
		// The table name is placed into the SQL as given; callers pass AppState.storyTable or the
		// literal "category".
		String query = "update " + table + " set fav = 0 where id = " + id;
		database.execSQL(query);
	}

	// set the favorite tag for an item by id in db table
	public void setFavorite(int id, String table) {
		String query = "update " + table + " set fav = 1 where id = " + id;
		database.execSQL(query);
	}

	// get ids of all stories with favorite marked in a category
	public ArrayList getFavoriteIds(int categoryId) {
		ArrayList ids = new ArrayList();
		String query = "select id from stories where cat_id = "
				+ categoryId + " and fav = 1";

		Cursor c = database.rawQuery(query, new String[] {});

		// An empty result gives an empty list, never null.
		if (c != null && c.moveToFirst()) {
			do {
				ids.add(c.getInt(0));
			} while (c.moveToNext());
		}
		c.close();
		return ids;
	}

	// return the story for the id
	public Story getStory(int id) {
		// When no row matches, the blank Story is returned, with null title and text, id 0 and
		// favorite 0.
		Story story = new Story();
		try {
			String query = "select title, text, id, fav from stories where id = "
					+ id;
			Cursor c = database.rawQuery(query, new String[] {});
			if (c != null && c.moveToFirst()) {
				story.setTitle(TextCodec.decode(c.getString(0)));
				story.setText(TextCodec.decode(c.getString(1)));
				story.setId(c.getInt(2));
				story.setFavorite(c.getInt(3));
			}
			c.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return story;
	}

	// return ids of stories of a category
	public ArrayList getStoryIdsByCategory(int category) {
		ArrayList ids = new ArrayList();

		String query = "select id from stories where cat_id = " + category;
		Cursor c = database.rawQuery(query, new String[] {});
		if (c != null && c.moveToFirst()) {
			do {
				ids.add(c.getInt(0));
			} while (c.moveToNext());
		}
		c.close();
		return ids;
	}
	
	// return list of stories from ids
		public ArrayList getStoriesByIds(ArrayList ids) {
			results = new ArrayList();
			try
			{
				// One query per id keeps the results in the order of ids: for example, ids [7, 3]
				// give story 7 and then story 3. Ids with no row are skipped.
				for (int i = 0; i < ids.size(); i++)
				{
					String query = "select title from stories where id = "
							+ ids.get(i);
					Cursor c = database.rawQuery(query, new String[] {});
					if (c != null && c.moveToFirst()) {
						do
						{
							Story s = new Story();
							// The id comes from the list rather than the row, so ids must hold
							// Integer values or this cast throws.
							s.setId((Integer)ids.get(i));
							s.setTitle(TextCodec.decode(c.getString(0)));
							results.add(s);
						} while (c.moveToNext());
					}
					c.close();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return results;
		}

	// return all categories
	public ArrayList getCategories() {
		results = new ArrayList();
		try {

			Cursor cursor = database
					.rawQuery(
							"select title, id, cat_id, img from category",
							new String[] {});

			if (cursor != null && cursor.moveToFirst()) {
				do {

					Story story = new Story();

					story.setTitle(TextCodec.decode(cursor.getString(0)));
					story.setId(cursor.getInt(1));
					story.setCategoryId(cursor.getInt(2));
					story.setImage(TextCodec.decode(cursor.getString(3)));

					results.add(story);

				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return results;
	}
}
