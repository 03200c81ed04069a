/*
 * Runs read-only queries against the app's SQLite database, which dataBaseHelper provides. Every
 * query method follows the same steps: open a readable database, run one raw query, copy the
 * values out of the cursor, then close the cursor and the database before returning. Single-value
 * lookups read the first result row. List lookups collect every row, so a query with no matches
 * returns an empty list. Both VideoDiscoClase lists reuse the same two fields for different
 * columns.
 */
package com.alnerex.karaoke_oned.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alnerex.karaoke_oned.bbdd.dataBaseHelper;
import com.alnerex.karaoke_oned.clases.VideoDiscoClase;

import java.util.ArrayList;

public class ConsultaManager {

    /**
     * Reassigned by each query method and closed before that method returns, so no connection
     * stays open between calls.
     */
    private SQLiteDatabase db;
    private Context ctx;
    private dataBaseHelper dbhelper;

    public ConsultaManager(Context ctx) {

        this.ctx = ctx;

        dbhelper = new dataBaseHelper(this.ctx);
    }

    public int getVersion() {

        db = dbhelper.getReadableDatabase();

        String query = "select version " + "version " + "from " + "version";

        Cursor c = db.rawQuery(query, null);
        // If the table has no rows, moveToFirst leaves the cursor off any row, and the read below
        // throws instead of returning a default.
        c.moveToFirst();

        int version = c.getInt(c.getColumnIndex("version"));
        c.close();

        db.close();

        return version;
    }

    public String getNombreDisco(String disco_extra) {

        db = dbhelper.getReadableDatabase();

        String query = "select " + "distinct nombre_disco " +
                "from " + "canciones " + "where disco=" + "?";

        // Values are bound as parameters; String.valueOf keeps a null argument as the text "null"
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(disco_extra)});
        c.moveToFirst();

        // When a disco has several distinct names, only the first row returned is used.
        String nombre_disco = c.getString(c.getColumnIndex("nombre_disco"));

        c.close();

        db.close();

        return nombre_disco;
    }

    public String getUrlVideo(String disco, String nombre_cancion, String tipo) {

        db = dbhelper.getReadableDatabase();

        String query = "select " + "url_video " + "from " + "canciones " + "where disco=" + "?" +
                " and titulo_cancion=" + "?" + " and opcion=" + "?";

        // All three values must match. If several rows match, the first one wins. If none match,
        // the read below throws.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(disco), String.valueOf(nombre_cancion),
                String.valueOf(tipo)});
        c.moveToFirst();

        String url_video = c.getString(c.getColumnIndex("url_video"));

        c.close();

        db.close();

        return url_video;
    }

    public ArrayList<String> getVideosDisco(String disco_extra) {

        db = dbhelper.getReadableDatabase();

        String query = "select " + "distinct titulo_cancion " +
                "from " + "canciones " + "where disco=" + "?";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(disco_extra)});

        ArrayList<String> array_videos_disco = new ArrayList<String>();

        // The cursor starts before the first row, so this loop visits each row once. With no rows
        // it never runs.
        while (c.moveToNext()) {

            String t = c.getString(c.getColumnIndex("titulo_cancion"));

            array_videos_disco.add(t);
        }

        c.close();

        db.close();

        return array_videos_disco;
    }

    public ArrayList<VideoDiscoClase> getLetrasCanciones(String num_disco) {

        db = dbhelper.getReadableDatabase();

        String query = "select " + "nombre_cancion, url_letra_cancion " +
                "from " + "letras_canciones " + "where disco=" + "?";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(num_disco)});

        ArrayList<VideoDiscoClase> array_videos_disco = new ArrayList<VideoDiscoClase>();

        while (c.moveToNext()) {

            VideoDiscoClase t = new VideoDiscoClase();

            t.nombre_cancion = c.getString(c.getColumnIndex("nombre_cancion"));
            // The lyrics URL goes into url_video, so callers get lyrics and videos through the
            // same field.
            t.url_video = c.getString(c.getColumnIndex("url_letra_cancion"));

            array_videos_disco.add(t);
        }

        c.close();

        db.close();

        return array_videos_disco;
    }

    public ArrayList<VideoDiscoClase> getMomentosEspeciales() {

        db = dbhelper.getReadableDatabase();

        String query = "select " + "titulo, url_video " +
                "from " + "momentos_especiales";

        Cursor c = db.rawQuery(query, null);

        ArrayList<VideoDiscoClase> array_videos_disco = new ArrayList<VideoDiscoClase>();

        while (c.moveToNext()) {

            VideoDiscoClase t = new VideoDiscoClase();

            // The titulo column fills nombre_cancion, so special moments are listed like songs.
            t.nombre_cancion = c.getString(c.getColumnIndex("titulo"));
            t.url_video = c.getString(c.getColumnIndex("url_video"));

            array_videos_disco.add(t);
        }

        c.close();

        db.close();

        return array_videos_disco;
    }
}
