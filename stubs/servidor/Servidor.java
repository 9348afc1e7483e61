package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Servidor stand-in (stubs/) de los dos servicios que la app usa y que acá no se pueden tener: el
 * servicio de datos propio (POST /ws/mascerca/getDataUpdate.0.2.php) y el de direcciones (GET
 * /maps/api/directions/xml). Escucha en 127.0.0.1:80; stubs/hosts apunta los nombres de la app a
 * esta máquina. Los datos salen de un archivo (stubs/datos.txt, u otro que se pase como argumento).
 *
 * Arranque: java stubs/servidor/Servidor.java [archivo de datos]
 */
public class Servidor {

	public static void main(String[] args) throws IOException {
		iniciar(args.length > 0 ? args[0] : "stubs/datos.txt");
		System.out.println("Servidor stand-in escuchando en http://127.0.0.1:80");
	}

	/** Arranca el servidor; falla con BindException si el puerto ya está ocupado. */
	public static HttpServer iniciar(final String archivo) throws IOException {
		HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		servidor.createContext("/ws/mascerca/getDataUpdate.0.2.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange intercambio) throws IOException {
				datos(intercambio, archivo);
			}
		});
		servidor.createContext("/maps/api/directions/xml", new HttpHandler() {
			@Override
			public void handle(HttpExchange intercambio) throws IOException {
				direcciones(intercambio);
			}
		});
		servidor.start();
		return servidor;
	}

	//*** las filas cambiadas después de la versión pedida, con la última versión de los datos ***//
	private static void datos(HttpExchange intercambio, String archivo) throws IOException {
		String cuerpo = leer(intercambio.getRequestBody());
		Matcher pedido = Pattern.compile("\"version\"\\s*:\\s*\"(\\d+)\"").matcher(cuerpo);
		if (!"POST".equals(intercambio.getRequestMethod()) || !pedido.find()) {
			responder(intercambio, 400, "text/plain", "Se espera un POST con {\"version\":\"N\"}");
			return;
		}
		int version = Integer.parseInt(pedido.group(1));
		int ultima = 0;
		// Una fila que repite tipo e id reemplaza a la anterior, en el lugar de la primera.
		Map<String, String[]> filas = new LinkedHashMap<String, String[]>();
		List<String> lineas = Files.readAllLines(Paths.get(archivo), StandardCharsets.UTF_8);
		for (String linea : lineas) {
			if (linea.trim().isEmpty() || linea.startsWith("#")) {
				continue;
			}
			String[] campos = linea.split("\\|", -1);
			ultima = Math.max(ultima, Integer.parseInt(campos[0]));
			filas.put(campos[1] + campos[2], campos);
		}
		StringBuilder categorias = new StringBuilder();
		StringBuilder locaciones = new StringBuilder();
		String[] claves = { "id", "cat", "nom", "dire", "tel", "lat", "lng", "descr", "act" };
		for (String[] campos : filas.values()) {
			if (Integer.parseInt(campos[0]) <= version) {
				continue;
			}
			if (campos[1].equals("cat")) {
				categorias.append(categorias.length() == 0 ? "[" : ",[");
				for (int i = 2; i < campos.length; i++) {
					categorias.append(i == 2 ? "" : ",").append(texto(campos[i]));
				}
				categorias.append("]");
			} else {
				locaciones.append(locaciones.length() == 0 ? "{" : ",{");
				for (int i = 0; i < claves.length; i++) {
					locaciones.append(i == 0 ? "" : ",").append(texto(claves[i])).append(":").append(texto(campos[i + 2]));
				}
				locaciones.append("}");
			}
		}
		responder(intercambio, 200, "application/json", "{\"version\":" + texto(String.valueOf(ultima))
				+ ",\"categorias\":[" + categorias + "],\"locaciones\":[" + locaciones + "]}");
	}

	//*** una ruta por la cuadrícula de calles: primero a lo largo de la latitud, después de la longitud ***//
	private static void direcciones(HttpExchange intercambio) throws IOException {
		Map<String, String> parametros = new LinkedHashMap<String, String>();
		String consulta = intercambio.getRequestURI().getRawQuery();
		for (String par : (consulta == null ? "" : consulta).split("&")) {
			String[] claveValor = par.split("=", 2);
			if (claveValor.length == 2) {
				parametros.put(claveValor[0], URLDecoder.decode(claveValor[1], "UTF-8"));
			}
		}
		// Only "lat,lng" pairs are accepted; the real Directions service also geocodes place names
		// and addresses, where this returns INVALID_REQUEST.
		double[] origen = punto(parametros.get("origin"));
		double[] destino = punto(parametros.get("destination"));
		if (origen == null || destino == null) {
			responder(intercambio, 200, "text/xml",
					"<DirectionsResponse><status>INVALID_REQUEST</status></DirectionsResponse>");
			return;
		}
		// The real service follows the road network and returns many steps with distance,
		// duration, polyline and instructions; here the route is always two straight steps through
		// one corner.
		double[] esquina = { destino[0], origen[1] };
		// Leg and route hold no distance, duration, bounds or overview polyline, which real
		// responses include.
		responder(intercambio, 200, "text/xml", "<DirectionsResponse><status>OK</status><route><leg>"
				+ paso(origen, esquina) + paso(esquina, destino) + "</leg></route></DirectionsResponse>");
	}

	private static double[] punto(String valor) {
		try {
			String[] partes = valor.split(",");
			return new double[] { Double.parseDouble(partes[0]), Double.parseDouble(partes[1]) };
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String paso(double[] desde, double[] hasta) {
		return "<step>" + ubicacion("start_location", desde) + ubicacion("end_location", hasta) + "</step>";
	}

	private static String ubicacion(String nombre, double[] punto) {
		return "<" + nombre + "><lat>" + punto[0] + "</lat><lng>" + punto[1] + "</lng></" + nombre + ">";
	}

	//*** una cadena JSON; lo que no es ASCII va como \\uXXXX, así no depende de la codificación del cliente ***//
	private static String texto(String valor) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : valor.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 32 || c > 126) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	private static String leer(InputStream entrada) throws IOException {
		return new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
	}

	private static void responder(HttpExchange intercambio, int estado, String tipo, String cuerpo) throws IOException {
		byte[] bytes = cuerpo.getBytes(StandardCharsets.UTF_8);
		intercambio.getResponseHeaders().set("Content-Type", tipo + "; charset=utf-8");
		intercambio.sendResponseHeaders(estado, bytes.length);
		OutputStream salida = intercambio.getResponseBody();
		salida.write(bytes);
		salida.close();
	}
}
