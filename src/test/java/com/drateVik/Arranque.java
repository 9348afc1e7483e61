/*
 * Drives the whole app under Robolectric the way a phone launcher would, printing each screen's
 * visible texts whenever they change and saving a PNG of each screen under target/. Each pass of
 * the outer loop builds the activity named by the current intent and runs its clock in 16 ms
 * frames. The next started-activity intent becomes the following screen, and the run ends when
 * none appears within 10 s. mostrar returns the text it last saw, so frames with unchanged text
 * print nothing.
 */
package com.drateVik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * El arranque de la app en este equipo, donde Robolectric hace de Android (no es una prueba):
 * levanta el servidor stand-in si no corre, abre la app por su intent MAIN/LAUNCHER como un
 * lanzador, la deja correr cuadro a cuadro, abre cada actividad que la app pide y muestra los
 * textos de cada pantalla, con una imagen de cada una en target/.
 *
 * mvn -B test -Dtest=Arranque [-Dlat=-34.6037 -Dlng=-58.3816]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque extends Base {

	@Test
	public void arrancar() throws Exception {
		// La ubicación del equipo, si se la dio; si no, la app la espera.
		if (System.getProperty("lat") != null && System.getProperty("lng") != null) {
			ubicar(Double.parseDouble(System.getProperty("lat")), Double.parseDouble(System.getProperty("lng")));
		}
		Intent intent = intentLanzador();
		while (intent != null) {
			Class<? extends Activity> clase = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> controlador = Robolectric.buildActivity(clase, intent).create();
			View decor = controlador.get().getWindow().getDecorView();
			System.out.println("== " + clase.getSimpleName());
			// Printed once after create and before start, so the first block shows the layout as
			// inflated, at 0 ms.
			String mostrado = mostrar(decor, "", 0);
			controlador.start().postCreate(null).resume().visible();
			// Made after visible(), when the decor view has a size; every frame redraws into this
			// one bitmap, so the PNG holds the last frame.
			Bitmap imagen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			intent = null;
			// Cuadros de 16 ms, con tiempo real para el trabajo de fondo, hasta que la app abre otra
			// pantalla; se muestran los textos de la pantalla cada vez que cambian.
			for (int ms = 0; ms <= 10000; ms += 16) {
				// Texts are read before the intent check, so the frame that asked for a new screen
				// still gets printed; there are at most 626 frames, from 0 to 10000 ms in steps of
				// 16.
				mostrado = mostrar(decor, mostrado, ms);
				if (intent != null) {
					break;
				}
				// Real sleep gives background threads time to progress, since idleFor only moves
				// the main looper's clock.
				Thread.sleep(4);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				decor.draw(new Canvas(imagen));
				intent = siguiente();
			}
			String archivo = "target/pantalla-" + clase.getSimpleName() + ".png";
			FileOutputStream salida = new FileOutputStream(archivo);
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
			salida.close();
			System.out.println("(imagen: " + archivo + ")");
		}
	}

	//*** muestra los textos de la pantalla (y de un diálogo abierto) si cambiaron ***//
	private static String mostrar(View decor, String mostrado, int ms) {
		StringBuilder textos = new StringBuilder();
		textos(decor, textos);
		Dialog dialogo = ShadowDialog.getLatestDialog();
		// Only the most recent dialog is read, and only while it is showing; its texts follow the
		// window's.
		if (dialogo != null && dialogo.isShowing()) {
			textos(dialogo.getWindow().getDecorView(), textos);
		}
		if (!textos.toString().equals(mostrado)) {
			System.out.print("-- " + ms + " ms\n" + textos);
		}
		return textos.toString();
	}

	private static void textos(View vista, StringBuilder textos) {
		// INVISIBLE and GONE both cut off the whole subtree.
		if (vista.getVisibility() != View.VISIBLE) {
			return;
		}
		if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
			textos.append(((TextView) vista).getText()).append('\n');
		}
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				textos(((ViewGroup) vista).getChildAt(i), textos);
			}
		}
	}
}
