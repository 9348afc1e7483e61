/*
 * Shows a splash screen while it decides whether to refresh the local branch database from a web
 * service, then always moves on to MainActivity. onCreate formats today's date and calls inicio,
 * which checks connectivity and the "VersPref" preferences. If the app is online and no refresh
 * has happened under today's date string, a ReadJSONFeedTask POSTs the stored version, upserts
 * categories and locations through SucursalesAdapter_BA, and records the new version and date.
 * Every path ends in timer, which opens MainActivity after a short delay.
 */
package com.drateVik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrono.SucursalesAdapter_BA;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

	//*** PROGRESS BAR VARIABLES ***//
	private ProgressBar progressBar;
	/**
	 * Public constant with no reader in this class.
	 */
	public static final int CUSTOM_PROGRESS_DIALOG = 0;
	
	private SucursalesAdapter_BA db;
	private TextView text;
	/**
	 * version holds the stored DB version and must be set by leerPreferencias before readJSONFeed
	 * sends it; time holds today's date formatted for the device locale.
	 */
	private String version, time;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.splash);
	    
	    text = (TextView) findViewById(R.id.textView1);
	    db = new SucursalesAdapter_BA(this);
	    progressBar = (ProgressBar) findViewById(R.id.splash_progressBar);
		progressBar.setIndeterminate(true);
		// Tints the indeterminate spinner by multiplying its drawable with a fixed colour.
		progressBar.getIndeterminateDrawable().setColorFilter(0xFFDDFC8F, android.graphics.PorterDuff.Mode.MULTIPLY);		
		
		Date date = new Date();
		// The locale date format has no time of day, so time changes only once per calendar day;
		// this is what limits downloads to one per day.
		java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getApplicationContext());
		time = dateFormat.format(date);
		
		inicio();
	}
	
	/**
	 * Counts a connecting network as online too, so the download may still fail later;
	 * readJSONFeed then returns an empty string.
	 */
	public boolean isOnline() {		
	    ConnectivityManager cm =
	        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}
	
	//*** espera el tiempo indicado y termina la activity ***//
	private void timer(int time){
	new Handler().postDelayed(new Runnable() {
	@Override
	 public void run() {
		 terminarActy();
		 	  
	  }
	 }, time);
	}
	
	// *** termina activity ***//
	public void terminarActy(){
	    // finish() removes the splash from the back stack, so Back from MainActivity does not
	    // return here.
	    Intent i = new Intent(this, MainActivity.class);
	    startActivity(i);
	    finish();
	}
	
	
	//*** verifia la conexión + lee el JSON ***/
	private void inicio() 
	{					
			if(isOnline() == true){								
					
					// Besides returning it, this call stores the version in the field that the
					// background POST sends, so it has to run before the task starts.
					String versionGuardada = leerPreferencias();
					// "0" is the default when nothing was ever saved, so it marks the first run
					// that must fill an empty database.
					if(versionGuardada.equals("0")){
						text.setText("Estamos descargando las locaciones... aguardá unos momentos, por favor. Este proceso se realiza una sola vez.");
					}
					
					// Example: a stored Time equal to today's string skips the network and waits
					// 2000 ms; any other value, including the default "0", starts the download.
					if(leerPrefTime().equals(time)){
						timer(2000);
					}else{
						new ReadJSONFeedTask().execute("http://api.example/ws/mascerca/getDataUpdate.0.2.php");
					}
					
					
			}else{
				text.setText("Mmm, parece que no tenés conexión a internet. No importa, la aplicación te marcará el lugar +Cerca aunque no podrá dibujar la ruta.");			
				timer(2500);
			}			    		
	}
	
	//*** lee y devuelve la prefencia SharedPreferences (la última versión de la DB) ***/
	private String leerPreferencias(){
		// Cargar las preferencias
		SharedPreferences prefs = 
			getSharedPreferences("VersPref", Context.MODE_PRIVATE);	
		// All preferences share the private "VersPref" file: "Vers" is the data version and "Time"
		// is the last refresh date.
		String ve = prefs.getString("Vers", "0");
		this.version = ve;
		   
		return ve;
	}
	
	//*** lee y devuelve la última fecha de reconexión de las preferencias ***//
	private String leerPrefTime(){
		// Cargar las preferencias
		SharedPreferences prefs = 
			getSharedPreferences("VersPref", Context.MODE_PRIVATE);	
		String t = prefs.getString("Time", "0");
		  
		return t;
	}
	
	//*** guarda la fecha de la última actualización de datos ***//	
	private void setearPrefTime(String time){
		SharedPreferences sp = 
				getSharedPreferences("VersPref", Activity.MODE_PRIVATE);	 
			SharedPreferences.Editor Ed = sp.edit();
			//Guardar la fecha en el SharedPreferences
			Ed.putString("Time", time);
			Ed.commit();	
	}
	
	//*** setea la prefencia SharedPreferences (última versión de la DB) ***//
	private void setearPref(String vers){
		SharedPreferences sp = 
		getSharedPreferences("VersPref", Activity.MODE_PRIVATE);	 
		SharedPreferences.Editor Ed = sp.edit();
		//Guardar la utlima version en el SharedPreferences
		Ed.putString("Vers", vers);
		Ed.commit();
	}
	
	//*** Lee el JSON desde el Webservice ***//
    private String readJSONFeed(String URL) {
    	// Sends {"version": <stored version>} and returns the body joined with its line breaks
    	// removed. The body is read only on HTTP 200; any other status or an exception gives
    	// whatever was read so far, often "", which makes the JSONObject constructor in
    	// doInBackground throw.
    	StringBuilder stringBuilder = new StringBuilder();
    	HttpClient httpClient = new DefaultHttpClient();
    	HttpPost post = new HttpPost(URL);
    	JSONObject json = new JSONObject();

    	try {
    		json.put("version", version);

    		StringEntity se = new StringEntity(json.toString());
    		se.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
    		post.setEntity(se);

    		HttpResponse response = httpClient.execute(post);
    		StatusLine statusLine = response.getStatusLine();
    		if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
    			HttpEntity entity = response.getEntity();
    			InputStream inputStream = entity.getContent();
    			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    			String line;
    			while ((line = reader.readLine()) != null) {
    				stringBuilder.append(line);
        		}
        		inputStream.close();	
        	} 
         
    	} catch (Exception e) {
    		e.printStackTrace();
        }
    	return stringBuilder.toString();
    }
    	    
    /**
     * Runs categories first and then locations, and each row is updated if it already exists and
     * inserted if not. resultado holds only the last action taken ("uCat", "iCat", "uLoc", "iLoc",
     * or "" when nothing was written), so any processed location overrides the category result.
     * The received version is saved at the end.
     */
    public String cargarBD(JSONObject jsonObject){
    	
    	String resultado = "";
    	JSONArray contacts=new JSONArray();
    	String version=null;
    	  
    	try {
	
    		version = jsonObject.getString("version");

			db.open();
			//**** Carga a la BD la tabla CATEGORIES ****//
			JSONArray categoriasArray = new JSONArray(jsonObject.getString("categorias"));
	
			JSONArray categoriasItem = null;
			for(int i = 0; i < categoriasArray.length(); i++) {
				try {
					categoriasItem = (JSONArray) categoriasArray.get(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
		
				int id_cat = Integer.parseInt(categoriasItem.getString(0));	
				String catName = categoriasItem.getString(1);
				String catLocu = categoriasItem.getString(2);
				String locCierreA = categoriasItem.getString(3);
				String locCierreB = categoriasItem.getString(4);
				String locCierreC = categoriasItem.getString(5);
		
				Cursor c = db.getContact_TAblCat(id_cat);
				  
				// Exactly one existing row means update; zero rows, or more than one, falls
				// through to insert.
				if (c.getCount() == 1){
					db.updateContactCateg(id_cat, id_cat, catName, catLocu, locCierreA, locCierreB, locCierreC);
					resultado="uCat";
				}else{
					db.insertContactCat(id_cat, catName, catLocu, locCierreA, locCierreB, locCierreC);
					resultado="iCat";
				}
				  
				c.close();
		
			}
			
    	} catch (JSONException e) {
    		e.printStackTrace();
    	} 
  
    	
    	//**** Carga a la BD la tabla LOCACIONES ****//
    	try {
    		// If "locaciones" is missing or malformed, contacts stays the empty array and the loop
    		// below does nothing.
    		contacts = new JSONArray(jsonObject.getString("locaciones"));
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
  
    	for(int i = 0; i < contacts.length(); i++) {
    		JSONObject sucursalesItem = null;
    		try {
    			sucursalesItem = contacts.getJSONObject(i);
    		} catch (JSONException e) {
	    		e.printStackTrace();
    		}
    		
    		// Every field arrives as a string and is parsed here; a JSONException skips only this
    		// location.
    		try {   		
    			int id = Integer.parseInt(sucursalesItem.getString("id"));
    			int cat = Integer.parseInt(sucursalesItem.getString("cat"));
    			String nom = sucursalesItem.getString("nom");
    			String dire = sucursalesItem.getString("dire");
    			String tel = sucursalesItem.getString("tel");
    			double lat = Double.parseDouble(sucursalesItem.getString("lat"));
    			double lng = Double.parseDouble(sucursalesItem.getString("lng"));
    			String descr = sucursalesItem.getString("descr");
    			int act = Integer.parseInt(sucursalesItem.getString("act"));

    			Cursor c = db.getContact(id);
    		
    			if (c.getCount() == 1){
    				int id_suc = c.getInt(0);
    				// Update happens only when column 0 of the cursor equals id; a single
    				// non-matching row is left untouched and resultado is not changed.
    				if (id_suc == id){
    					db.updateContact(id, id, cat, nom, dire, tel, lat, lng, descr, act);
    					resultado="uLoc";
    				}
    			}else{
					db.insertContact(id, cat, nom, dire, tel, lat, lng, descr, act);
					resultado="iLoc";
				}
	    		  
	    		 c.close();	
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
    		
    	}
    	
    	// The version is saved after all writes, so the next launch sends it with its request.
    	db.close();

    	//Guardar la utlima version en el SharedPreferences
    	setearPref(version);
    	
    	return resultado;
    }
	
	      
    private class ReadJSONFeedTask extends AsyncTask<String, Void, String>{
    	private String resultado; 
		protected String doInBackground(String... urls) {
			
			try {
				// Runs off the UI thread: both the network call and the database writes happen
				// here.
				JSONObject jsonObject = new JSONObject(readJSONFeed(urls[0]));
				resultado = cargarBD(jsonObject);
			} catch (JSONException e) {  
				e.printStackTrace();
				cancel(true);
				terminarActy(); 
			}
			
			return resultado;
		}
			
		protected void onPostExecute(String result) {
			
			// The last action decides the message, for example "uLoc" shows the update text and
			// "iCat" shows the ready text.
			if (result.equals("uCat") || result.equals("uLoc")){
				text.setText("Se actualizaron algunas locaciones.");				
			}
			if (result.equals("iCat") || result.equals("iLoc")){
				text.setText("Todo listo, ya podés comenzar a usar +Cerca/BA.");
			}

			//Guardar la fecha de la actualización en el SharedPreferences
			setearPrefTime(time);
							
			timer(1500);
			cancel(true);
		}
	}	
 
}
