/*
 * Exercises MainActivity after the real launch path: each test calls principal, which fills two
 * categories with places at known distances, then drives the screen through drawer rows, buttons,
 * the map's info-window hooks and the looper clock. The map object exposes what the activity
 * placed, including markers, camera, routes, the info-window adapter and its listener. The helpers
 * elegido and marcador find markers by snippet or by title prefix. Expected distances, spoken
 * texts and marker titles all follow from llenar's offsets around LAT, LNG.
 */
package com.drateVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.valrono.SucursalesAdapter_BA;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** La pantalla principal, abierta desde el lanzador con la base llena. */
public class MainActivityTest extends Base {

	private static Marker elegido(GoogleMap mapa) {
		for (Marker m : mapa.marcadores) {
			// Only the currently chosen place carries this snippet; the others read "Hacé click
			// para ver la ruta".
			if ("Destino seleccionado".equals(m.getSnippet())) {
				return m;
			}
		}
		return null;
	}

	private static Marker marcador(GoogleMap mapa, String nombre) {
		for (Marker m : mapa.marcadores) {
			// A title starts with the name followed by a space and a line break, so the trailing
			// space stops a name from matching a longer one that starts with it.
			if (m.getTitle().startsWith(nombre + " ")) {
				return m;
			}
		}
		return null;
	}

	@Test
	public void listaCategoriasYAbreElCajonConUbicacion() throws Exception {
		MainActivity a = principal(true).get();
		ListView lista = (ListView) a.findViewById(R.id.left_drawer);
		assertEquals(2, lista.getAdapter().getCount());
		View fila = lista.getAdapter().getView(1, null, lista);
		assertEquals("Lejanas", ((TextView) fila.findViewById(R.id.title)).getText().toString());
		assertEquals(R.drawable.cat_com, shadowOf(((android.widget.ImageView) fila.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
		// With a location already set, the camera is centred on it right after opening.
		LatLng centro = mapa(a).camara.posicion.target;
		assertEquals(LAT, centro.latitude, 1e-9);
		assertEquals(LNG, centro.longitude, 1e-9);
		correr(2900);
		// Un cuadro del cajón a los 2,9 s: si ya se hubiera pedido abrirlo, quedaría abierto.
		a.findViewById(R.id.drawer_layout).computeScroll();
		assertFalse(cajonAbierto(a));
		correr(100);
		moverCajon(a);
		assertTrue(cajonAbierto(a));
	}

	@Test
	public void sinUbicacionEsperaYHabilitar() throws Exception {
		MainActivity a = principal(false).get();
		Dialog espera = ShadowDialog.getLatestDialog();
		assertTrue(espera.isShowing());
		// Without a location, a wait dialog is shown at once.
		assertEquals(" Esperando ubicación  ", ((TextView) espera.findViewById(R.id.textView52)).getText().toString());
		// After 9 s of waiting, the dialog switches to the enable prompt, with the message shown
		// below.
		correr(9000);
		TextView habilitar = (TextView) espera.findViewById(R.id.cancel_ruta);
		assertEquals("Habilitar", habilitar.getText().toString());
		// El equipo tiene el GPS encendido y la ubicación por red apagada.
		assertEquals("¡Habilitá los Servicios de Google para mejorar la ubicación!",
				((TextView) espera.findViewById(R.id.textView52)).getText().toString());
		// A fix that arrives dismisses the dialog and centres the camera within 10 ms.
		ubicar(LAT, LNG);
		correr(10);
		assertFalse(espera.isShowing());
		assertEquals(LAT, mapa(a).camara.posicion.target.latitude, 1e-9);
		habilitar.performClick();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, siguiente().getAction());
	}

	@Test
	public void elegirCategoriaMarcaElMasCercano() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		GoogleMap mapa = mapa(a);
		// All three places of category 1 get markers, and Mar, in category 2, does not.
		assertEquals(3, mapa.marcadores.size());
		// The title lines are name, address, phone and a final number, which is 0 for Norte and 1
		// for Sur.
		assertEquals("Norte \nCalle 1 \n11112222 \n0", elegido(mapa).getTitle());
		assertEquals(R.drawable.marc_biblio, elegido(mapa).icono.recurso);
		assertEquals("Hacé click para ver la ruta", marcador(mapa, "Sur").getSnippet());
		// A phone stored as "0" shows as a blank line of two spaces.
		assertEquals("Sur \nCalle 2 \n  \n1", marcador(mapa, "Sur").getTitle());
		// Oeste, about 2000 m away, uses the far icon, while the chosen Norte uses the normal one.
		assertEquals(R.drawable.marc_biblio_lejos, marcador(mapa, "Oeste").icono.recurso);
		// The bounds run from the device (south edge LAT) to Norte (north edge LAT + 0.0045) and
		// leave out the farther places.
		assertEquals(LAT, mapa.camara.limites.southwest.latitude, 1e-9);
		assertEquals(LAT + 0.0045, mapa.camara.limites.northeast.latitude, 1e-9);
		assertEquals("Norte", texto(a, R.id.nom));
		assertEquals("Calle 1 / 11112222", texto(a, R.id.dire));
		assertEquals("11112222", texto(a, R.id.tel));
		assertEquals(View.VISIBLE, a.findViewById(R.id.rec).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.llamar).getVisibility());
		// For the nearest place {siguiente} is empty, which leaves a double space; 500 m is read
		// as 5 cuadras, and no closing is added.
		assertEquals("La biblioteca  está a 5 cuadras, en Calle 1.", voz().getLastSpokenText());
	}

	@Test
	public void rutaDibujadaDesdeElServicio() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		GoogleMap mapa = mapa(a);
		// The route comes back from a background task, so esperar sleeps in real time until a
		// polyline is added.
		assertTrue(esperar(() -> !mapa.rutas.isEmpty()));
		List<LatLng> puntos = mapa.rutas.get(0).getPoints();
		// Four points are two steps from the server's directions reply, each with a start and an
		// end, running from the device to Norte.
		assertEquals(4, puntos.size());
		assertEquals(LAT, puntos.get(0).latitude, 1e-9);
		assertEquals(LNG, puntos.get(0).longitude, 1e-9);
		assertEquals(LAT + 0.0045, puntos.get(3).latitude, 1e-9);
		assertEquals(LNG, puntos.get(3).longitude, 1e-9);
	}

	@Test
	public void rutaLentaSeCancela() throws Exception {
		MainActivity a = principal(true).get();
		// The blocked executor keeps the route request pending, as a slow connection would.
		CountDownLatch lenta = demorar();
		try {
			elegir(a, 0);
			// There is no dialog at 4400 ms, and by 4500 ms the slow-connection prompt is up.
			correr(4400);
			assertTrue(ShadowDialog.getShownDialogs().isEmpty());
			correr(100);
			Dialog dialogo = ShadowDialog.getLatestDialog();
			assertTrue(dialogo.isShowing());
			assertEquals("Tu conexión parece muy lenta.¿Querés cancelar este proceso?",
					((TextView) dialogo.findViewById(R.id.textView52)).getText().toString());
			TextView cancelar = (TextView) dialogo.findViewById(R.id.cancel_ruta);
			assertEquals("Cancelar", cancelar.getText().toString());
			cancelar.performClick();
			assertFalse(dialogo.isShowing());

			// Refreshing starts a new route request, which stalls the same way and shows another
			// prompt after 4500 ms.
			tocar(a, R.id.bt_ref);
			correr(4500);
			Dialog otro = ShadowDialog.getLatestDialog();
			// Pressing back on that prompt also cancels the drawing, which a toast announces.
			otro.onBackPressed();
			correr(0);
			assertFalse(otro.isShowing());
			assertEquals("¡Dibujo de ruta cancelado!", ShadowToast.getTextOfLatestToast());
		} finally {
			lenta.countDown();
		}
		// Real time lets the released tasks finish, and neither of them adds a polyline.
		Thread.sleep(300);
		correr(10);
		assertTrue(mapa(a).rutas.isEmpty());
	}

	@Test
	public void sinRutaLejosOSinConexion() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 1);
		// Row 1 is Lejanas, whose only place is over 100 km away, so no route is requested.
		assertEquals("Epa, estás a más de 100 km del lugar +Cerca y no se dibujarán las rutas.", ShadowToast.getTextOfLatestToast());
		sinConexion();
		elegir(a, 0);
		// Offline, the nearest place is still marked and only the route is skipped, as the last
		// check shows.
		assertEquals("Se requiere conexión a internet para dibujar la ruta al destino.", ShadowToast.getTextOfLatestToast());
		Thread.sleep(300);
		correr(10);
		assertTrue(mapa(a).rutas.isEmpty());
		assertEquals("Norte \nCalle 1 \n11112222 \n0", elegido(mapa(a)).getTitle());
	}

	@Test
	public void siguienteDiceCierreYVuelveAlPrimero() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		// bt_fwd walks the places in distance order, Norte, Sur, Oeste, and then wraps back to
		// Norte.
		tocar(a, R.id.bt_fwd);
		assertTrue(elegido(mapa(a)).getTitle().startsWith("Sur \n"));
		// Sur, at 1000 m, is spoken as 11 cuadras; the following places get the closings A. and
		// then B., and back on Norte the text has neither {siguiente} nor a closing.
		assertEquals("La biblioteca siguiente está a 11 cuadras, en Calle 2. A.", voz().getLastSpokenText());
		tocar(a, R.id.bt_fwd);
		assertTrue(elegido(mapa(a)).getTitle().startsWith("Oeste \n"));
		assertEquals("La biblioteca siguiente está a 22 cuadras, en Calle 3. B.", voz().getLastSpokenText());
		tocar(a, R.id.bt_fwd);
		assertTrue(elegido(mapa(a)).getTitle().startsWith("Norte \n"));
		assertEquals("La biblioteca  está a 5 cuadras, en Calle 1.", voz().getLastSpokenText());
	}

	@Test
	public void cierrePorColumna() throws Exception {
		MainActivity a = principal(true).get();
		// With category 1, the second argument selects columns 1, 2 and 3, giving A., B. and C.
		assertEquals(" A.", a.randomLocCierre(1, 1));
		assertEquals(" B.", a.randomLocCierre(1, 2));
		assertEquals(" C.", a.randomLocCierre(1, 3));
	}

	@Test
	public void refrescarVuelveAlMasCercano() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		tocar(a, R.id.bt_fwd);
		// Refreshing after moving forward returns both the marker and the info panel to the
		// nearest place.
		tocar(a, R.id.bt_ref);
		assertTrue(elegido(mapa(a)).getTitle().startsWith("Norte \n"));
		assertEquals("Norte", texto(a, R.id.nom));
	}

	@Test
	public void navegarAlElegido() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		tocar(a, R.id.bt_nav);
		Intent nav = siguiente();
		assertEquals(Intent.ACTION_VIEW, nav.getAction());
		// The query holds the chosen place's latitude and longitude in Java's default double
		// format.
		assertEquals("google.navigation:q=" + (LAT + 0.0045) + "," + LNG, nav.getDataString());
		sinConexion();
		tocar(a, R.id.bt_nav);
		// Offline, no navigation intent is started at all.
		assertNull(siguiente());
		assertEquals("¡No hay conexión disponible!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void llamarConYSinTelefono() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		tocar(a, R.id.llamar);
		Intent llamada = siguiente();
		assertEquals(Intent.ACTION_CALL, llamada.getAction());
		// The dialed URI is "tel:011" followed by the stored text.
		assertEquals("tel:01111112222", llamada.getDataString());
		tocar(a, R.id.bt_fwd);
		// Sur's phone of "0" hides the call button, and the address and phone texts fall back to
		// spaces.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.llamar).getVisibility());
		assertEquals("Calle 2  ", texto(a, R.id.dire));
		assertEquals(" ", texto(a, R.id.tel));
		tocar(a, R.id.llamar);
		assertNull(siguiente());
		assertEquals("¡No hay teléfono disponible!", ShadowToast.getTextOfLatestToast());
		// El teléfono se guarda como texto y se marca entero, con sus separadores.
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(a).open();
		// Row 2 is Norte; its phone becomes "4311-2222", and the refresh below reloads it.
		db.updateContact(2, 2, 1, "Norte", "Calle 1", "4311-2222", LAT + 0.0045, LNG, "", 1);
		db.close();
		tocar(a, R.id.bt_ref);
		tocar(a, R.id.llamar);
		// The separator is kept: "011" plus "4311-2222".
		assertEquals("tel:0114311-2222", siguiente().getDataString());
	}

	@Test
	public void sonidoSeApagaYSeRecuerda() throws Exception {
		MainActivity a = principal(true).get();
		tocar(a, R.id.bt_sonido);
		// Muting stops the current speech and saves Vol=false in Vol_Pref.
		assertTrue(voz().isStopped());
		assertFalse(app.getSharedPreferences("Vol_Pref", 0).getBoolean("Vol", true));
		elegir(a, 0);
		assertNull(voz().getLastSpokenText());
		// A new MainActivity reads Vol_Pref, so its toggle starts checked while muted; toggling it
		// again stores true and turns speech back on.
		MainActivity otra = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(((ToggleButton) otra.findViewById(R.id.bt_sonido)).isChecked());
		tocar(otra, R.id.bt_sonido);
		assertTrue(app.getSharedPreferences("Vol_Pref", 0).getBoolean("Vol", false));
		elegir(otra, 0);
		assertEquals("La biblioteca  está a 5 cuadras, en Calle 1.", voz().getLastSpokenText());
	}

	@Test
	public void sinCategoriaPideElegir() throws Exception {
		MainActivity a = principal(true).get();
		// Each button is tried on its own, with toasts reset first, so each one must produce its
		// own prompt.
		for (int boton : new int[] { R.id.bt_ref, R.id.bt_nav, R.id.bt_fwd }) {
			ShadowToast.reset();
			tocar(a, boton);
			assertEquals("Seleccioná una categoría", ShadowToast.getTextOfLatestToast());
		}
		assertNull(siguiente());
		// Without a category, no marker is placed and no activity starts.
		assertTrue(mapa(a).marcadores.isEmpty());
	}

	@Test
	public void cajonSeAbreYCierra() throws Exception {
		MainActivity a = principal(false).get();
		elegir(a, 0);
		// cat_back opens the drawer and shows the question while it is open; nav_drawer closes it
		// and restores the chosen category's name.
		tocar(a, R.id.cat_back);
		moverCajon(a);
		assertTrue(cajonAbierto(a));
		assertEquals("¿Qué buscás?", texto(a, R.id.cat_back));
		tocar(a, R.id.nav_drawer);
		moverCajon(a);
		assertFalse(cajonAbierto(a));
		assertEquals("Bibliotecas", texto(a, R.id.cat_back));
		// The home menu item toggles the drawer, and each change needs moverCajon to play the
		// animation.
		a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		moverCajon(a);
		assertTrue(cajonAbierto(a));
		a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		moverCajon(a);
		assertFalse(cajonAbierto(a));
	}

	@Test
	public void ventanaDelMarcadorYElegirOtro() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		GoogleMap mapa = mapa(a);
		// The info-window adapter builds the popup, with name, address and phone in mas_cerca and
		// the route hint in nom.
		View ventana = mapa.adaptador.getInfoWindow(marcador(mapa, "Oeste"));
		assertEquals("Oeste \nCalle 3 \n33334444", ((TextView) ventana.findViewById(R.id.mas_cerca)).getText().toString());
		assertEquals("Hacé click para ver la ruta", ((TextView) ventana.findViewById(R.id.nom)).getText().toString());
		// Clicking the window of a marker that is not chosen makes it the chosen one, fills the
		// panel and speaks the name, the address and the B. closing.
		mapa.oyenteVentana.onInfoWindowClick(marcador(mapa, "Oeste"));
		assertTrue(elegido(mapa).getTitle().startsWith("Oeste \n"));
		assertEquals("Oeste", texto(a, R.id.nom));
		assertEquals("33334444", texto(a, R.id.tel));
		assertEquals(View.VISIBLE, a.findViewById(R.id.llamar).getVisibility());
		assertEquals("Oeste  Calle 3  " + " B.", voz().getLastSpokenText());
	}

	@Test
	public void ventanaDelMasCercanoConOtroElegido() throws Exception {
		MainActivity a = principal(true).get();
		elegir(a, 0);
		tocar(a, R.id.bt_fwd);
		GoogleMap mapa = mapa(a);
		Marker sur = elegido(mapa);
		// Clicking the chosen marker's own window keeps the very same marker object, and clicking
		// Norte's window switches back.
		mapa.oyenteVentana.onInfoWindowClick(sur);
		assertSame(sur, elegido(mapa));
		mapa.oyenteVentana.onInfoWindowClick(marcador(mapa, "Norte"));
		assertTrue(elegido(mapa).getTitle().startsWith("Norte \n"));
		assertEquals("11112222", texto(a, R.id.tel));
	}

	@Test
	public void salirYVolver() throws Exception {
		ActivityController<MainActivity> c = principal(false);
		Dialog espera = ShadowDialog.getLatestDialog();
		// Pausing hides the wait dialog and stops speech.
		c.pause();
		assertFalse(espera.isShowing());
		assertTrue(voz().isStopped());
		ubicar(LAT, LNG);
		correr(10);
		// A fix that arrives while the activity is paused leaves the camera unset; after resume,
		// the current location centres it within 10 ms.
		assertNull(mapa(c.get()).camara);
		c.resume();
		correr(10);
		assertEquals(LAT, mapa(c.get()).camara.posicion.target.latitude, 1e-9);
	}
}
