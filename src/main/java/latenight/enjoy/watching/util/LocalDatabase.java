/*
 * Reads rows from a bundled SQLite file that openDatabase copies from assets into the app's
 * databases directory the first time it is needed. Each static query opens the database, maps
 * every row to a DataModel, then closes the cursor and the database. The title and type searches
 * match substrings with LIKE. The key is bound as a parameter, but % and _ inside it still act as
 * wildcards.
 */
package latenight.enjoy.watching.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import latenight.enjoy.watching.App;
import latenight.enjoy.watching.model.DataModel;

public class LocalDatabase {

    /**
     * For example, the key "suv" becomes the pattern "%suv%". An empty key gives "%%", which
     * matches every non-null title. A null key becomes the literal text "%null%".
     */
    public static List<DataModel> queryCarModelsByTitle(String key) {
        LocalDatabase database = new LocalDatabase();
        SQLiteDatabase db = database.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from carmodel where title like ?", new String[]{"%" + key + "%"});
        List<DataModel> models = new ArrayList<>();
        // moveToFirst returns false on an empty result, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Works the same way as the title search, but matches the type column.
     */
    public static List<DataModel> queryCarModelsByType(String key) {
        LocalDatabase database = new LocalDatabase();
        SQLiteDatabase db = database.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from carmodel where type like ?", new String[]{"%" + key + "%"});
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    /**
     * Returns every taximodel row with no filter, and fills des instead of type.
     */
    public static List<DataModel> queryTaxiModels() {
        LocalDatabase database = new LocalDatabase();
        SQLiteDatabase db = database.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from taximodel", null);
        List<DataModel> models = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setDes(cursor.getString(cursor.getColumnIndex("des")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return models;
    }

    /**
     * 返回数据库访问对象，如果不存在，则先从assets复制数据库文件，再返回打开的数据库访问对象
     */
    public SQLiteDatabase openDatabase(Context context) {
        // 存放数据库文件的目录 （```/data/data/ +包名+databases```）
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        // 数据库文件的完整路径
        String dbfileStr = pathStr + "/" + "data.db";
        // The full path is /data/data/<package>/databases/data.db.
        File dbFile = new File(dbfileStr);

        // 判断文件是否存在，存在就直接返回数据库访问对象
        if (dbFile.exists()) {
            Log.i("test", "存在数据库");
            // The file already exists here, so it is opened rather than created.
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }

        // 如果不存在，就要将assets中的原始数据库文件复制到数据库目录
        File pathFile = new File(pathStr);
        Log.i("test", "pathStr=" + pathFile);
        // mkdir creates only the last directory and returns false if it already exists. The result
        // is only logged, and the copy continues either way.
        Log.i("test", pathFile.mkdir()? "创建成功" : "创建失败");

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            // 打开assets下的原始数据库文件
            is = context.getAssets().open("data.db");
            Log.i("test", "" + is);
            // Creates the target file, or truncates it if it exists.
            fos = new FileOutputStream(dbFile);
            // 将原始数据库文件中数据写入数据库目录
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at the end of the stream. The file is copied in chunks of up to 1024
            // bytes.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            // Everything is flushed and closed before the final self-call, so that call sees the
            // finished file, takes the exists branch and returns the opened database.
            fos.flush();
            fos.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            // The streams are closed and the partial file is removed, so that no later call opens
            // it as the database.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            dbFile.delete();
            return null;
        }
        // 返回打开的数据库文件
        return openDatabase(context);
    }
}
