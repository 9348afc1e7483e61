/*
 * Shared fixture for the Robolectric tests: it starts the local HTTP server once per class and
 * offers helpers that fake the device's location and connectivity, move the main looper's clock,
 * read preferences and started intents, and open the app through its launcher activity. The clock
 * helpers come in two kinds: correr advances simulated time only, while esperar also sleeps in
 * real time so background threads can finish. principal ties these into the usual starting point:
 * the database filled, the version marked current for today, SplashScreen launched and its
 * follow-up MainActivity built.
 */
package com.drateVik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.sun.net.httpserver.HttpServer;
import com.valrono.SucursalesAdapter_BA;

import java.net.BindException;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import servidor.Servidor;

/** Lo común a las pruebas: el servidor stand-in, la app abierta por su lanzador y el reloj. */
@RunWith(RobolectricTestRunner.class)
public abstract class Base {

	static final double LAT = -34.6037, LNG = -58.3816;

	final Application app = RuntimeEnvironment.getApplication();

	/** El servidor stand-in que levantaron las pruebas (null si ya corría uno de afuera). */
	static HttpServer servidor;

	@BeforeClass
	public static void servidor() throws Exception {
		try {
			// A BindException means the port is already taken, so the server already running is
			// used and the field keeps its previous value.
			servidor = Servidor.iniciar("stubs/datos.txt");
		} catch (BindException e) {
			// ya corre
		}
	}

	static void correr(long ms) {
		// Runs every main-looper task due within the next ms milliseconds of simulated time;
		// background threads get no real time here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Deja correr el trabajo de fondo y el hilo principal hasta que se cumpla la condición. */
	static boolean esperar(BooleanSupplier listo) throws InterruptedException {
		// Up to 500 rounds of 10 ms real sleep, about 5 s, each running tasks already due without
		// moving the clock; the result is the condition's final value, and a timeout does not
		// throw.
		for (int i = 0; i < 500 && !listo.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return listo.getAsBoolean();
	}

	/**
	 * Ocupa el ejecutor de AsyncTask hasta que se suelte el cerrojo: el trabajo de fondo de la app
	 * espera, como con una conexión lenta.
	 */
	static CountDownLatch demorar() {
		CountDownLatch cerrojo = new CountDownLatch(1);
		// The serial executor runs one task at a time, so this blocking task holds back every
		// AsyncTask queued after it until the caller counts down, usually in a finally block.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				cerrojo.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		return cerrojo;
	}

	SharedPreferences vers() {
		// Holds the keys Vers and Time, which SplashScreen reads and writes.
		return app.getSharedPreferences("VersPref", Context.MODE_PRIVATE);
	}

	String hoy() {
		return android.text.format.DateFormat.getDateFormat(app).format(new Date());
	}

	Intent siguiente() {
		// Removes and returns the next started intent, or null; each call consumes one, so a
		// second call checks for a second start.
		return shadowOf(app).getNextStartedActivity();
	}

	void sinConexion() {
		// With no active network the app behaves as offline, as the no-connection tests show.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	void ubicar(double lat, double lng) {
		Location fija = new Location(LocationManager.GPS_PROVIDER);
		fija.setLatitude(lat);
		fija.setLongitude(lng);
		fija.setTime(System.currentTimeMillis());
		// The fix comes from the GPS provider and carries the current wall-clock time.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fija);
	}

	/** Abre la app como el lanzador del teléfono: la actividad MAIN/LAUNCHER del manifiesto. */
	Activity lanzar() throws Exception {
		Intent intent = intentLanzador();
		// setup() runs create, start, resume and visible, in that order.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/** El intent MAIN/LAUNCHER, resuelto por el administrador de paquetes como lo hace un lanzador. */
	Intent intentLanzador() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		// Requires the manifest to declare a MAIN/LAUNCHER activity in this package, since
		// resolveActivity gives null otherwise.
		return intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
	}

	static String texto(Activity actividad, int id) {
		return ((TextView) actividad.findViewById(id)).getText().toString();
	}

	/**
	 * Llena la base como SplashScreen (ya actualizada hoy) y abre la pantalla principal desde el
	 * lanzador, con la ubicación del equipo en LAT, LNG si se pide.
	 */
	ActivityController<MainActivity> principal(boolean conUbicacion) throws Exception {
		llenar();
		// Vers 2 with today's Time is the same-day case, so SplashScreen does not contact the
		// server and only waits before opening MainActivity.
		vers().edit().putString("Vers", "2").putString("Time", hoy()).commit();
		if (conUbicacion) {
			ubicar(LAT, LNG);
		}
		lanzar();
		// 2000 ms is the delay that mismoDiaNoPideNada measures for that case; siguiente then
		// yields the MainActivity intent the splash started.
		correr(2000);
		return Robolectric.buildActivity(MainActivity.class, siguiente()).setup();
	}

	/** Dos categorías; la primera con tres lugares a unos 2000, 500 y 1000 m de LAT, LNG. */
	void llenar() {
		SucursalesAdapter_BA db = new SucursalesAdapter_BA(app).open();
		// The template placeholders and the three closings A., B. and C. are what the spoken-text
		// assertions expand.
		db.insertContactCat(1, "Bibliotecas", "La biblioteca {siguiente} está a {cuadras} cuadras, en {direccion}.", " A.", " B.", " C.");
		db.insertContactCat(2, "Lejanas", "La lejana está en {direccion}.", " A.", " B.", " C.");
		// The offsets give fixed distances: 0.0045 degrees of latitude is about 500 m (Norte),
		// 0.009 is about 1000 m (Sur), and 0.022 degrees of longitude at this latitude is about
		// 2000 m (Oeste); Mar, in category 2, is hundreds of km away. A phone of "0" marks a place
		// with no phone.
		db.insertContact(1, 1, "Oeste", "Calle 3", "33334444", LAT, LNG - 0.022, "", 1);
		db.insertContact(2, 1, "Norte", "Calle 1", "11112222", LAT + 0.0045, LNG, "", 1);
		db.insertContact(3, 1, "Sur", "Calle 2", "0", LAT - 0.009, LNG, "", 1);
		db.insertContact(4, 2, "Mar", "Costa 1", "0", -38.0, -57.55, "", 1);
		db.close();
	}

	static GoogleMap mapa(MainActivity actividad) {
		return ((SupportMapFragment) actividad.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	/** Elige la categoría de la fila dada en la lista del cajón. */
	static void elegir(MainActivity actividad, int fila) {
		ListView lista = (ListView) actividad.findViewById(R.id.left_drawer);
		// The row view is built fresh from the adapter, and the row index doubles as the item id.
		lista.performItemClick(lista.getAdapter().getView(fila, null, lista), fila, fila);
	}

	static void tocar(MainActivity actividad, int id) {
		actividad.findViewById(id).performClick();
	}

	static ShadowTextToSpeech voz() {
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		return shadowOf(tts);
	}

	/** El cajón sólo se mueve en computeScroll, que Robolectric no llama: se lo llama cuadro a cuadro. */
	static void moverCajon(MainActivity actividad) {
		DrawerLayout cajon = (DrawerLayout) actividad.findViewById(R.id.drawer_layout);
		// 60 frames of 16 ms, about 960 ms of clock, for an open or close animation to settle.
		for (int i = 0; i < 60; i++) {
			cajon.computeScroll();
			correr(16);
		}
	}

	static boolean cajonAbierto(MainActivity actividad) {
		return ((DrawerLayout) actividad.findViewById(R.id.drawer_layout)).isDrawerOpen(actividad.findViewById(R.id.left_drawer));
	}
}
