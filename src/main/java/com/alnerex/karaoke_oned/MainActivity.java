/*
 * Entry screen that shows a localized start button and a banner ad, and places both by screen
 * height once layout runs. It also makes sure the local SQLite database exists at the expected
 * version before the user moves on. The database check runs synchronously in onCreate, so
 * ConsultaManager queries on later screens find a created database. The start button opens
 * ActivityDiscos.
 */
package com.alnerex.karaoke_oned;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alnerex.karaoke_oned.bbdd.dataBaseHelper;
import com.alnerex.karaoke_oned.manager.ConsultaManager;

import java.io.IOException;
import java.util.Locale;

public class MainActivity extends Activity {

	Button button_comenzar;
	String idioma_extra = "spanish";

	// Funcion que cambia los drawables de los botones
	public void cambia_textos(String idioma) {
		if (idioma.equals("Spanish")) {
			button_comenzar
					.setBackgroundResource(R.drawable.resource_button_comenzar_es);
		} else {
			button_comenzar
					.setBackgroundResource(R.drawable.resource_button_comenzar_en);
		}
	}

	/**
	 * Display.getSize is tried first. On a device whose API lacks it, the NoSuchMethodError is
	 * caught and the older getWidth and getHeight fill the point instead.
	 */
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main);

		// Para hacer visibles los anuncios
		// Look up the AdView as a resource and load a request.
		final AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		button_comenzar = (Button) findViewById(R.id.button_comenzar);

		if (Locale.getDefault().toString().contains("es")) {
			cambia_textos("Spanish");
			idioma_extra = "spanish";
		} else {
			cambia_textos("English");
			idioma_extra = "english";
		}

		// Get the display size
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		final Point size = getDisplaySize(display);


		// Division happens first in integers: a height of 1920 gives 1920 / 4 = 480, times 3 =
		// 1440, so the button's top sits three quarters down the screen.
		final int y = size.y/ 4 * 3;
		final int x = size.x / 2;

		final ViewTreeObserver observer = adView.getViewTreeObserver();
		// The listener runs after layout passes, when the button's measured height is known, so
		// the ad can sit directly beneath it. For example, y 1440 and a 120-pixel button put the
		// ad at 1560.
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				button_comenzar.setY(y);
				button_comenzar.setGravity(Gravity.CENTER_HORIZONTAL);
				adView.setY(y + button_comenzar.getHeight() );
			}
		});

		new dataBaseHelper(getBaseContext());

		dataBaseHelper db = new dataBaseHelper(this);
		// checkDataBase tells whether the database is already present; a missing one is created,
		// and an existing one is checked against the expected version.
		boolean existe_bbdd = db.checkDataBase();

		if (existe_bbdd == true) {
			ConsultaManager bbdd_manager = new ConsultaManager(MainActivity.this);
			int numero_version_sqlite = bbdd_manager.getVersion();
			// Any version other than 1, such as 0 or 2, deletes the stored database and creates it
			// again, so the expected version lives in this literal.
			if(numero_version_sqlite!=1){
				System.out.println("la versión es distinta");
				db.deleteDataBase();
				try {
					db.createDataBase();
				} catch (IOException e) {
					// An IOException while creating becomes an Error, which ends the app instead
					// of letting later screens query a missing database.
					throw new Error("Unable to sobreescribite database");
				}
			}else{
				System.out.println("la versión NO es distinta");
			}	
		}else{
			System.out.println("NO existe_bbdd");
			try {
				db.createDataBase();
			} catch (IOException e) {
				throw new Error("Unable to create database");
			}
		}

		button_comenzar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, ActivityDiscos.class);
				startActivity(intent);
			}
		});
	}
}
