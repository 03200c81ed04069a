/*
 * Lets the user pick one of three versions of a chosen song: the video, the one with vocals, or
 * the one without. onCreate reads the album key and song title from the intent, sets the three
 * button images from the locale, and shows a banner ad. Each button asks
 * ConsultaManager.getUrlVideo for the URL that matches the upper-cased album key, the title and a
 * type string, then opens it with ACTION_VIEW. Every handler uses both extras, so they must be set
 * before any button is pressed.
 */
package com.alnerex.karaoke_oned;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.alnerex.karaoke_oned.manager.ConsultaManager;

import java.util.Locale;

public class SeleccionTipo extends Activity {

	Button button_video, button_con_voz, button_sin_voz;
	/**
	 * Set from the "nombre_disco" and "nombre_cancion" extras. nombre_disco arrives as the
	 * lower-case key, e.g. "disco 2", and becomes "DISCO 2" only when querying.
	 */
	String nombre_disco, nombre_cancion;
	String idioma_extra = "spanish";

	// Funcion que cambia los drawables de los botones
	public void cambia_textos(String idioma) {
		// Only the exact "Spanish" picks the _es drawables; every other value gets the _en set.
		if (idioma.equals("Spanish")) {
			button_video
					.setBackgroundResource(R.drawable.resource_button_video_es);
			button_con_voz
					.setBackgroundResource(R.drawable.resource_button_con_voz_es);
			button_sin_voz
					.setBackgroundResource(R.drawable.resource_button_sin_voz_es);
		} else {
			button_video
					.setBackgroundResource(R.drawable.resource_button_video_en);
			button_con_voz
					.setBackgroundResource(R.drawable.resource_button_con_voz_en);
			button_sin_voz
					.setBackgroundResource(R.drawable.resource_button_sin_voz_en);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.eleccion_tipo);

		// Para hacer visibles los anuncios
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		button_video = (Button) findViewById(R.id.button_video);
		button_con_voz = (Button) findViewById(R.id.button_con_voz);
		button_sin_voz = (Button) findViewById(R.id.button_sin_voz);

		// getExtras() must be non-null here; ActivityVideosDiscos puts both keys into the intent
		// it sends.
		Bundle extra = getIntent().getExtras();
		nombre_disco = extra.getString("nombre_disco");
		nombre_cancion = extra.getString("nombre_cancion");

		if (Locale.getDefault().toString().contains("es")) {
			cambia_textos("Spanish");
			idioma_extra = "spanish";
		} else {
			cambia_textos("English");
			idioma_extra = "english";
		}

		
		button_video.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url_video;
				ConsultaManager consulta_manager = new ConsultaManager(SeleccionTipo.this);
				// The third argument selects the variant: "VIDEO" here, with "CON VOZ" and "SIN
				// VOZ" in the other two handlers. The literals go straight to the query.
				url_video = consulta_manager.getUrlVideo(
						nombre_disco.toUpperCase(Locale.ROOT), nombre_cancion, "VIDEO");
				
				// Uri.parse takes whatever getUrlVideo returns. startActivity throws
				// ActivityNotFoundException if no installed app handles the resulting URI.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_video));
			    // The extra travels with the intent; what it does depends on the app that handles
			    // the URL.
			    intent.putExtra("force_fullscreen", true);
				startActivity(intent);
			}
		});
		
		button_con_voz.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url_video;
				ConsultaManager consulta_manager = new ConsultaManager(SeleccionTipo.this);
				url_video = consulta_manager.getUrlVideo(
						nombre_disco.toUpperCase(Locale.ROOT), nombre_cancion, "CON VOZ");
				
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_video));
			    intent.putExtra("force_fullscreen", true);
				startActivity(intent);
			}
		});
		
		button_sin_voz.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String url_video;
				ConsultaManager consulta_manager = new ConsultaManager(SeleccionTipo.this);
				url_video = consulta_manager.getUrlVideo(
						nombre_disco.toUpperCase(Locale.ROOT), nombre_cancion, "SIN VOZ");
				
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_video));
			    intent.putExtra("force_fullscreen", true);
				startActivity(intent);
			}
		});
		

	}
}
