/*
 * Fetches a driving route between two points on a background task and passes it as a polyline to
 * an iRuta callback, offering a cancel dialog if the fetch is slow. The constructor builds the
 * dialog, schedules a delayed check and then starts GetRouteTask. The shared response field tells
 * the timer, the cancel listener and the post-execute step whether the fetch has finished.
 */
package seltaren;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.drateVik.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.interfaces.iRuta;

import java.util.ArrayList;

import org.w3c.dom.Document;

public class DibujaRuta {

	private GMapV2GetRouteDirection v2GetRouteDirection;
	private LatLng fromPosition;
	private LatLng toPosition;
	/**
	 * Stays empty until doInBackground sets it to "Success".
	 */
	private String response = "";
	private TextView textView52;
	private TextView dialog_cancel_ruta;
	private Context contexto;
	private iRuta interfaceRuta;
	private Dialog dialog;
	private AsyncTask<String, Void, String> ruta;
	/**
	 * Delay in milliseconds before the slow-connection dialog may appear.
	 */
	private static final int TIEMPO = 4500;

	public DibujaRuta(Context contexto, iRuta interfaz, LatLng fromPosition, LatLng toPosition) {
		
		this.contexto = contexto;
		this.fromPosition = fromPosition;
		this.toPosition = toPosition;
		this.interfaceRuta = interfaz;
		
        dialog = new Dialog(contexto,android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);  
        dialog.setCancelable(true);
        dialog.setContentView(com.drateVik.R.layout.custom_ruta);

        dialog_cancel_ruta = (TextView) dialog.findViewById(com.drateVik.R.id.cancel_ruta);
        dialog_cancel_ruta.setText("Cancelar");
        textView52 =(TextView) dialog.findViewById(com.drateVik.R.id.textView52);
                
        dialog_cancel_ruta.setOnClickListener(new MiListener());          
                
		dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialogInterface) {

				// Only a fetch that is still running is cancelled; after success, a back press
				// just closes the dialog.
				if(!response.equals("Success")){
					
					Toast.makeText(DibujaRuta.this.contexto , "¡Dibujo de ruta cancelado!",Toast.LENGTH_LONG).show();
					ruta.cancel(true);
				}
			}
		});
		
		// new Handler() and AsyncTask.execute need a thread with a Looper, so the constructor must
		// run on such a thread, normally the main one.
		timer(TIEMPO);		
		v2GetRouteDirection = new GMapV2GetRouteDirection();
		// doInBackground ignores these string arguments and reads the position fields directly.
		ruta = new GetRouteTask().execute(fromPosition.toString(), toPosition.toString());
	}
	
	// Shows the cancel dialog if the route has not been obtained after the given delay
	private void timer(int time){
		new Handler().postDelayed(
				new Runnable() {
					public void run() {
						if(!response.equals("Success")){
							
							dialog.show();
							textView52.setText("Tu conexión parece muy lenta." + "\u00BF" + "Querés cancelar este proceso?");
						}
					}
				}, time);
	}

	private class GetRouteTask extends AsyncTask<String, Void, String> {

		Document document;
		protected void onPreExecute() {
			
		}

		protected String doInBackground(String... urls) {
			document = v2GetRouteDirection.getDocument(fromPosition,toPosition, "driving");
			response = "Success";
			return response;
		}
		/**
		 * AsyncTask skips this method for a cancelled task, so no route is drawn after cancelling.
		 */
		protected void onPostExecute(String result) {
			
			if (response.equalsIgnoreCase("Success")) {
				ArrayList<LatLng> directionPoint = v2GetRouteDirection.getDirection(document);
				
				PolylineOptions rectLine = new PolylineOptions().width(3).color(
				        Color.parseColor("#3f809c"));

				// Points are added in the order getDirection returns them, so the line follows the
				// route.
				for (int i = 0; i < directionPoint.size(); i++) {
							
					rectLine.add(directionPoint.get(i));
				}
				interfaceRuta.dibujarRuta(rectLine);
				// dismiss closes the dialog without firing the cancel listener.
				dialog.dismiss();
			}
		}
	}
	
	public class MiListener implements View.OnClickListener {

		public void onClick(View v) {
			if ( v.getId() == com.drateVik.R.id.cancel_ruta) {
				
				dialog.dismiss();
				ruta.cancel(true);
			}
		}
	}

}
