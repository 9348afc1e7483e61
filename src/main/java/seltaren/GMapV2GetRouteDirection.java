/*
 * Fetches a route between two coordinates from the directions service as XML and flattens it into
 * an ordered list of points for a polyline. getDocument does the network request and the DOM
 * parse, and returns null on any failure. getDirection accepts that result directly and turns null
 * into an empty list, so the two calls chain without checks.
 */
package seltaren;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Pide la ruta al servicio de direcciones (respuesta XML) y la convierte en la lista de puntos a
 * dibujar.
 */
public class GMapV2GetRouteDirection {

	//*** pide la ruta entre dos puntos; null si no hay respuesta ***//
	public Document getDocument(LatLng start, LatLng end, String mode) {
		// Coordinates go in as raw decimal doubles, and mode is appended as given, so the caller
		// passes the service's own mode word.
		String url = "http://maps.googleapis.com/maps/api/directions/xml?"
				+ "origin=" + start.latitude + "," + start.longitude
				+ "&destination=" + end.latitude + "," + end.longitude
				+ "&sensor=false&units=metric&mode=" + mode;
		try {
			HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
			InputStream in = response.getEntity().getContent();
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			in.close();
			return doc;
		} catch (Exception e) {
			// Any failure lands here, whether from the network, the response entity or the XML
			// parse, and yields null, which getDirection treats as no route.
			e.printStackTrace();
			return null;
		}
	}

	//*** los puntos de la ruta en orden: el inicio y el fin de cada paso ***//
	public ArrayList<LatLng> getDirection(Document doc) {
		ArrayList<LatLng> puntos = new ArrayList<LatLng>();
		if (doc == null) {
			return puntos;
		}
		NodeList pasos = doc.getElementsByTagName("step");
		for (int i = 0; i < pasos.getLength(); i++) {
			Element paso = (Element) pasos.item(i);
			// Each step adds two points, start then end, so adjoining steps repeat their shared
			// point: two steps give four points, the first being the origin and the last the
			// destination.
			puntos.add(leerPunto(paso, "start_location"));
			puntos.add(leerPunto(paso, "end_location"));
		}
		return puntos;
	}

	private LatLng leerPunto(Element paso, String nombre) {
		// Takes the first element with that name inside the step and parses its lat and lng texts
		// as doubles.
		Element ubicacion = (Element) paso.getElementsByTagName(nombre).item(0);
		double lat = Double.parseDouble(ubicacion.getElementsByTagName("lat").item(0).getTextContent());
		double lng = Double.parseDouble(ubicacion.getElementsByTagName("lng").item(0).getTextContent());
		return new LatLng(lat, lng);
	}
}
