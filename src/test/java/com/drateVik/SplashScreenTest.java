/*
 * Runs SplashScreen against the local HTTP server seeded from stubs/datos.txt, covering first
 * load, an update on a later day, the same-day skip, no connection, a non-JSON reply and a stopped
 * server. Each case sets VersPref and connectivity, launches through the launcher intent, and
 * waits for the status text or for finishing. It then checks the database, the stored version and
 * date, and when MainActivity starts. abrePrincipalA places that start within a 200 ms window on
 * the simulated clock.
 */
package com.drateVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;

import com.valrono.SucursalesAdapter_BA;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;

/** La pantalla de inicio contra el servidor stand-in. */
public class SplashScreenTest extends Base {

	private static final String LISTO = "Todo listo, ya podés comenzar a usar +Cerca/BA.";

	private int filas(String tabla) {
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(app).open();
		Cursor c = tabla.equals("Locaciones") ? db.getAllContacts() : db.getAllContacts_Cat();
		int n = c.getCount();
		c.close();
		db.close();
		return n;
	}

	private String direccion(int id) {
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(app).open();
		Cursor c = db.getContact(id);
		String nombreYDireccion = c.getString(3) + " / " + c.getString(4);
		c.close();
		db.close();
		return nombreYDireccion;
	}

	/** Hasta 100 ms antes de lo dicho no se abre nada; 100 ms después se abrió la principal. */
	private void abrePrincipalA(long ms) {
		correr(ms - 100);
		// Nothing has started 100 ms before the expected delay, measured from the clock at the
		// time of the call.
		assertNull(siguiente());
		correr(200);
		assertEquals(MainActivity.class.getName(), siguiente().getComponent().getClassName());
	}

	@Test
	public void primerInicioLlenaLaBase() throws Exception {
		// The executor is blocked before launch so the download text can be read before any data
		// arrives.
		CountDownLatch lenta = demorar();
		Activity splash = lanzar();
		// Real sleep plus a short clock run lets the splash show its progress text while the
		// download still waits.
		Thread.sleep(300);
		correr(10);
		String mientras = texto(splash, R.id.textView1);
		lenta.countDown();
		assertTrue(mientras.startsWith("Estamos descargando las locaciones"));
		assertTrue(esperar(() -> texto(splash, R.id.textView1).equals(LISTO)));
		// The server data yields 11 categories and 33 places, and row 5 is checked by name and
		// address.
		assertEquals(11, filas("Categorias"));
		assertEquals(33, filas("Locaciones"));
		assertEquals("Comisaría Palermo / Av. Santa Fe 4050", direccion(5));
		assertEquals("2", vers().getString("Vers", null));
		assertEquals(hoy(), vers().getString("Time", null));
		abrePrincipalA(1500);
	}

	@Test
	public void otroDiaActualizaSoloLasFilasNuevas() throws Exception {
		Activity primero = lanzar();
		assertTrue(esperar(() -> texto(primero, R.id.textView1).equals(LISTO)));
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(app).open();
		db.updateContact(1, 1, 1, "Cambiada aquí", "Calle 1", "0", 0, 0, "", 1);
		db.updateContact(5, 5, 2, "Comisaría Palermo", "Vieja 1", "0", 0, 0, "", 1);
		db.close();
		// An older version and a different day make the next launch ask the server for changes.
		vers().edit().putString("Vers", "1").putString("Time", "otro día").commit();

		Activity splash = lanzar();
		assertTrue(esperar(() -> texto(splash, R.id.textView1).equals("Se actualizaron algunas locaciones.")));
		// Row 1, changed only here, keeps its local name, while row 5 gets the server's address
		// back; the count stays at 33, so nothing is duplicated.
		assertEquals("Cambiada aquí / Calle 1", direccion(1));
		assertEquals("Comisaría Palermo / Av. Santa Fe 4050", direccion(5));
		assertEquals(33, filas("Locaciones"));
		assertEquals("2", vers().getString("Vers", null));
		abrePrincipalA(1500);
	}

	@Test
	public void mismoDiaNoPideNada() throws Exception {
		// On the same day there is no request and no rows; the version stays at 1, and
		// MainActivity opens after 2000 ms.
		vers().edit().putString("Vers", "1").putString("Time", hoy()).commit();
		lanzar();
		Thread.sleep(300);
		abrePrincipalA(2000);
		assertEquals(0, filas("Locaciones"));
		assertEquals("1", vers().getString("Vers", null));
	}

	@Test
	public void sinConexionSigueALaPrincipal() throws Exception {
		sinConexion();
		Activity splash = lanzar();
		assertTrue(texto(splash, R.id.textView1).startsWith("Mmm, parece que no tenés conexión a internet."));
		// Offline, the message is shown at once and MainActivity follows after 2500 ms.
		abrePrincipalA(2500);
	}

	@Test
	public void respuestaSinJsonSigueALaPrincipal() throws Exception {
		// El servidor rechaza una versión que no es un número y no contesta JSON.
		vers().edit().putString("Vers", "x").commit();
		Activity splash = lanzar();
		assertTrue(esperar(splash::isFinishing));
		assertEquals(MainActivity.class.getName(), siguiente().getComponent().getClassName());
		assertEquals(0, filas("Categorias"));
		// Time is not written on this path, so the default comes back.
		assertEquals("0", vers().getString("Time", "0"));
		// Una respuesta sin locaciones carga las categorías y no corta la app.
		assertEquals("iCat", ((SplashScreen) splash).cargarBD(new JSONObject("{\"version\":\"3\",\"categorias\":[[\"1\",\"Cat\",\"Loc\",\"a\",\"b\",\"c\"]]}")));
	}

	@Test
	public void servicioCaidoAbreLaPrincipalUnaVez() throws Exception {
		// With the server stopped, the request fails, yet the splash still finishes and starts
		// MainActivity.
		servidor.stop(0);
		try {
			Activity splash = lanzar();
			assertTrue(esperar(splash::isFinishing));
			Thread.sleep(300);
			assertEquals(MainActivity.class.getName(), siguiente().getComponent().getClassName());
			// A second null confirms that MainActivity was started exactly once.
			assertNull(siguiente());
		} finally {
			// Starts the server again for the tests that follow.
			servidor();
		}
	}
}
