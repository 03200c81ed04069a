/*
 * Drives the app's screens under Robolectric, as a user would, and checks what each one shows and
 * which intent it sends. The helpers chain together: arranca starts the launcher, pulsa and
 * pulsaFila click and take the intent that was started, and abre builds the next activity from
 * that intent. The tests also call the query class directly, after arranca has prepared the
 * bundled database. Each test may change the default locale, and the @After method puts it back.
 */
package com.alnerex.karaoke_oned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnerex.karaoke_oned.clases.VideoDiscoClase;
import com.alnerex.karaoke_oned.manager.ConsultaManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Walks the app's jobs as a user does, each screen started from the intent the previous one sent.
 */
@RunWith(RobolectricTestRunner.class)
public class KaraokeTest {

	/**
	 * JUnit makes a new instance for each test method, so this holds the locale that test began
	 * with, whatever an earlier test set.
	 */
	private final Locale locale_inicial = Locale.getDefault();

	@After
	public void restauraLocale() {
		Locale.setDefault(locale_inicial);
	}

	/**
	 * setup() runs the activity up to resumed and visible, so its views can be read and clicked
	 * straight away.
	 */
	private static <T extends Activity> T abre(Class<T> clase, Intent intent) {
		return Robolectric.buildActivity(clase, intent).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent from the queue, so a later call sees only intents
	 * started after it. It gives null if the click started nothing, which would fail the next
	 * assert on that intent.
	 */
	private static Intent pulsa(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The row position starts at zero, so 1 is the second row shown.
	 */
	private static Intent pulsaFila(Activity activity, int posicion) {
		ListView listado = activity.findViewById(R.id.listado);
		shadowOf(listado).performItemClick(posicion);
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Reads only the rows the ListView has laid out as children, and casts each one to TextView; a
	 * row of another view type would throw ClassCastException.
	 */
	private static List<String> filas(Activity activity) {
		ListView listado = activity.findViewById(R.id.listado);
		List<String> textos = new ArrayList<String>();
		for (int i = 0; i < listado.getChildCount(); i++) {
			textos.add(((TextView) listado.getChildAt(i)).getText().toString());
		}
		return textos;
	}

	private static int recurso(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static MainActivity arranca() {
		return abre(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
	}

	private static ActivityDiscos abreMenu() {
		return abre(ActivityDiscos.class, pulsa(arranca(), R.id.button_comenzar));
	}

	private static ActivityVideosDiscos abreLista(int id_boton) {
		return abre(ActivityVideosDiscos.class, pulsa(abreMenu(), id_boton));
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void arranque_copiaLaBaseDeDatosYPoneElBannerBajoElBoton() {
		// A fresh Robolectric app has no database file yet, so this confirms that launching must
		// be what puts it in place.
		assertFalse(app().getDatabasePath("karaoke_oned.db").exists());
		MainActivity main = arranca();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, new ConsultaManager(app()).getVersion());
		View boton = main.findViewById(R.id.button_comenzar);
		View banner = main.findViewById(R.id.adView);
		Point size = new Point();
		main.getWindowManager().getDefaultDisplay().getSize(size);
		assertTrue(boton.isShown());
		// The division is done first: a height of 800 gives 800 / 4 = 200, times 3 = 600, and a
		// height of 470 gives 351, not 352.
		assertEquals(size.y / 4 * 3, boton.getY(), 0);
		// The banner must begin exactly where the button ends, with no gap.
		assertEquals(boton.getY() + boton.getHeight(), banner.getY(), 0);
	}

	@Test
	public void comenzar_abreElMenuDeDiscos() {
		Intent intent = pulsa(arranca(), R.id.button_comenzar);
		assertEquals(new ComponentName(app(), ActivityDiscos.class), intent.getComponent());
	}

	@Test
	public void menu_cadaBotonAbreSuLista() {
		ActivityDiscos menu = abreMenu();
		// The interstitial's loaded flag turns true only once its posted load has run on the main
		// looper, so this checks that the menu asked for an ad.
		assertTrue(menu.interstitial.isLoaded());
		int[] botones = {R.id.button_disco1, R.id.button_disco2, R.id.button_disco3, R.id.button_cont_extra};
		String[] extras = {"disco 1", "disco 2", "disco 3", "cont extra"};
		for (int i = 0; i < botones.length; i++) {
			Intent intent = pulsa(menu, botones[i]);
			assertEquals(new ComponentName(app(), ActivityVideosDiscos.class), intent.getComponent());
			// Each button sends a lower-case key as the extra, while the query methods are called
			// with upper-case keys such as "DISCO 1".
			assertEquals(extras[i], intent.getStringExtra("disco_extra"));
		}
	}

	@Test
	public void disco_muestraSusCancionesYAbreLaSeleccion() {
		ActivityVideosDiscos lista = abreLista(R.id.button_disco2);
		assertTrue(lista.interstitial.isLoaded());
		assertEquals("Segundo disco", lista.nombre_disco);
		ImageView imagen = lista.findViewById(R.id.imagen_disco);
		assertEquals(R.drawable.imagen_disco_2, shadowOf(imagen.getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList("Cancion A2", "Cancion B2"), filas(lista));

		// Clicking the second row must pass both the disc key and that row's song title on to
		// SeleccionTipo.
		Intent intent = pulsaFila(lista, 1);
		assertEquals(new ComponentName(app(), SeleccionTipo.class), intent.getComponent());
		assertEquals("disco 2", intent.getStringExtra("nombre_disco"));
		assertEquals("Cancion B2", intent.getStringExtra("nombre_cancion"));
	}

	@Test
	public void extra_muestraLosMomentosYAbreSuUrl() {
		ActivityVideosDiscos lista = abreLista(R.id.button_cont_extra);
		ImageView imagen = lista.findViewById(R.id.imagen_disco);
		assertEquals(R.drawable.imagen_contenido_extra, shadowOf(imagen.getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList("Ensayo general", "Entre bastidores"), filas(lista));

		// Rows of the extra content go straight to an ACTION_VIEW intent for their URL, not to
		// SeleccionTipo.
		Intent intent = pulsaFila(lista, 1);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/extra/bastidores", intent.getDataString());
	}

	@Test
	public void seleccion_cadaBotonAbreSuVersion() {
		SeleccionTipo seleccion = abre(SeleccionTipo.class, pulsaFila(abreLista(R.id.button_disco3), 0));
		int[] botones = {R.id.button_video, R.id.button_con_voz, R.id.button_sin_voz};
		String[] urls = {"d3-c1-video", "d3-c1-con-voz", "d3-c1-sin-voz"};
		for (int i = 0; i < botones.length; i++) {
			Intent intent = pulsa(seleccion, botones[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("https://example.com/videos/" + urls[i], intent.getDataString());
			// Every one of the three versions must ask for full screen through this boolean extra,
			// which defaults to false when missing.
			assertTrue(intent.getBooleanExtra("force_fullscreen", false));
		}

		// En turco, "disco 1" en mayusculas no debe volverse "DİSCO 1".
		Locale.setDefault(new Locale("tr", "TR"));
		// Under tr-TR the disc 1 lookups still have to find their name, rows and URLs, which fails
		// if the key no longer matches the stored one.
		ActivityVideosDiscos lista = abreLista(R.id.button_disco1);
		assertEquals("Primer disco", lista.nombre_disco);
		assertEquals(Arrays.asList("Cancion A1", "Cancion B1"), filas(lista));
		seleccion = abre(SeleccionTipo.class, pulsaFila(lista, 0));
		assertEquals("https://example.com/videos/d1-c1-con-voz", pulsa(seleccion, R.id.button_con_voz).getDataString());
	}

	@Test
	public void letras_devuelveLosEnlacesDelDisco() {
		arranca();
		// The key is passed in upper case here, the form the lookups take in the table.
		ArrayList<VideoDiscoClase> letras = new ConsultaManager(app()).getLetrasCanciones("DISCO 1");
		assertEquals(2, letras.size());
		assertEquals("Cancion A1", letras.get(0).nombre_cancion);
		assertEquals("https://example.com/letras/cancion-a1", letras.get(0).url_video);
		assertEquals("https://example.com/letras/cancion-b1", letras.get(1).url_video);
	}

	@Test
	public void idioma_elArteSigueAlLocale() {
		// A Spanish locale outside Spain must still pick the _es art, so the choice goes by
		// language and not by country.
		Locale.setDefault(new Locale("es", "MX"));
		MainActivity main = arranca();
		assertEquals(R.drawable.resource_button_comenzar_es, recurso(main.findViewById(R.id.button_comenzar)));
		ActivityDiscos menu = abre(ActivityDiscos.class, pulsa(main, R.id.button_comenzar));
		assertEquals(R.drawable.resource_button_disco1_es, recurso(menu.findViewById(R.id.button_disco1)));
		assertEquals(R.drawable.resource_button_cont_extra_es, recurso(menu.findViewById(R.id.button_cont_extra)));
		SeleccionTipo seleccion = abre(SeleccionTipo.class,
				pulsaFila(abre(ActivityVideosDiscos.class, pulsa(menu, R.id.button_disco1)), 0));
		assertEquals(R.drawable.resource_button_sin_voz_es, recurso(seleccion.findViewById(R.id.button_sin_voz)));

		// The UK locale must pick the _en art, on every screen of the same walk.
		Locale.setDefault(Locale.UK);
		assertEquals(R.drawable.resource_button_comenzar_en, recurso(arranca().findViewById(R.id.button_comenzar)));
		menu = abreMenu();
		assertEquals(R.drawable.resource_button_disco3_en, recurso(menu.findViewById(R.id.button_disco3)));
		seleccion = abre(SeleccionTipo.class, pulsaFila(abre(ActivityVideosDiscos.class, pulsa(menu, R.id.button_disco1)), 0));
		assertEquals(R.drawable.resource_button_video_en, recurso(seleccion.findViewById(R.id.button_video)));
	}

	@Test
	public void arranque_soloReemplazaUnaBaseDeDatosDeOtraVersion() {
		// A file already at the database path that reports version 2 must be replaced by the
		// bundled copy on launch.
		SQLiteDatabase vieja = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("karaoke_oned.db"), null);
		vieja.execSQL("create table version (version integer)");
		vieja.execSQL("insert into version values (2)");
		vieja.close();
		arranca();
		ConsultaManager consulta = new ConsultaManager(app());
		assertEquals(1, consulta.getVersion());
		assertEquals(Arrays.asList("Cancion A1", "Cancion B1"), consulta.getVideosDisco("DISCO 1"));

		// A flags value of 0 opens the file for reading and writing.
		SQLiteDatabase actual = SQLiteDatabase.openDatabase(app().getDatabasePath("karaoke_oned.db").getPath(), null, 0);
		actual.execSQL("delete from momentos_especiales");
		actual.close();
		// With version 1 already there, launching again must keep the file, so the deleted rows
		// stay gone.
		arranca();
		// The manager built before the second launch must see the change.
		assertTrue(consulta.getMomentosEspeciales().isEmpty());
	}

	@Test
	public void consultas_sinFilaQueCoincida() {
		arranca();
		ConsultaManager consulta = new ConsultaManager(app());
		assertTrue(consulta.getVideosDisco("DISCO 9").isEmpty());
		try {
			consulta.getNombreDisco("DISCO 9");
			fail("getNombreDisco sin filas");
		} catch (RuntimeException esperada) {
		}
		try {
			// No row of the "KARAOKE" type exists for this song, so getUrlVideo must throw, not
			// return a value.
			consulta.getUrlVideo("DISCO 1", "Cancion A1", "KARAOKE");
			fail("getUrlVideo sin filas");
		} catch (RuntimeException esperada) {
		}
	}
}
