package com.alnerex.karaoke_oned.bbdd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database that the app bundles in its assets. The tables are never created here: the
 * file is copied into the app's database path by createDataBase.
 */
public class dataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "karaoke_oned.db";
	private final Context context;

	public dataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	// Dice si la base de datos ya se ha copiado
	public boolean checkDataBase() {
		return context.getDatabasePath(DB_NAME).exists();
	}

	// Copia la base de datos de los assets, si aun no esta copiada
	public void createDataBase() throws IOException {
		if (checkDataBase()) {
			return;
		}
		File destino = context.getDatabasePath(DB_NAME);
		destino.getParentFile().mkdirs();
		InputStream entrada = context.getAssets().open(DB_NAME);
		OutputStream salida = new FileOutputStream(destino);
		try {
			byte[] buffer = new byte[8192];
			int leidos;
			while ((leidos = entrada.read(buffer)) > 0) {
				salida.write(buffer, 0, leidos);
			}
		} finally {
			entrada.close();
			salida.close();
		}
	}

	public void deleteDataBase() {
		close();
		context.deleteDatabase(DB_NAME);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
